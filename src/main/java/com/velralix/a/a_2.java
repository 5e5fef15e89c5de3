package com.velralix.a;

public class a_2 {

	public static final String aR = "201";
	public static final String aS = "202";
	public static final String aT = "203";
	public static final String ba = "301";
}
