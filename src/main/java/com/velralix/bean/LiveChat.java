/*
 * One live chat message. The message, nickname, poster URL and creation time can be both set and
 * read, while up, down, type, perform and progress have setters only.
 */
package com.velralix.bean;

public class LiveChat {

	private String message;
	private String nickName;
	private String posterURL;
	/**
	 * A long, unlike the String time fields in the other beans, so values compare numerically
	 * without parsing.
	 */
	private long createTime;
	private String up;
	private String down;
	private String type;
	private String perform;
	/**
	 * An int, 0 when not set.
	 */
	private int progress;

	public String getMessage() {
		return message;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPosterURL() {
		return posterURL;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPosterURL(String posterURL) {
		this.posterURL = posterURL;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setUp(String up) {
		this.up = up;
	}

	public void setDown(String down) {
		this.down = down;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPerform(String perform) {
		this.perform = perform;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}
}
