/*
 * Holds four string result codes, three for nickname outcomes and one for an account that is
 * already bound.
 */
package com.velralix.a;

public class ResultCode {

	public static final String NICKNAME_REPEATED = "201";
	public static final String NICKNAME_TOO_LONG = "202";
	public static final String NICKNAME_IMPROPER = "203";
	public static final String ACCOUNT_BOUND = "301";
}
