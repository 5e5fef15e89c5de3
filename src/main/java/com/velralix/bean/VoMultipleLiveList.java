package com.velralix.bean;

public class VoMultipleLiveList {

	public static class VoMultipleLiveObj {
	}
}
