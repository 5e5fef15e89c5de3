package com.velralix.bean;

/**
 * Holds one user's data string, poster URL, nick name, phone, token and three bound-account flags,
 * all as strings. UserManager turns the whole object into JSON with Gson and keeps it in shared
 * preferences, so every field here is stored, the token included.
 */
public class User {

	private String dataStr;
	private String posterURL;
	private String nickName;
	private String tel;
	private String token;
	private String hasWeixin;
	private String hasQQ;
	private String hasSina;

	public String getDataStr() {
		return dataStr;
	}

	public String getPosterURL() {
		return posterURL;
	}

	public String getNickName() {
		return nickName;
	}

	public String getTel() {
		return tel;
	}

	public String getToken() {
		return token;
	}

	public String getHasWeixin() {
		return hasWeixin;
	}

	public String getHasQQ() {
		return hasQQ;
	}

	public String getHasSina() {
		return hasSina;
	}
}
