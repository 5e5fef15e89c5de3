package com.velralix.bean;

/**
 * Holds a status code, a nick name and a channel ID; the two ints read 0 when never set.
 */
public class UserPermissionInfoModule {

	private int status;
	private String nickName;
	private int channelID;

	public int getStatus() {
		return status;
	}

	public String getNickName() {
		return nickName;
	}

	public int getChannelID() {
		return channelID;
	}
}
