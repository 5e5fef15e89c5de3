package com.velralix.bean;

import java.util.List;

/**
 * Holds a discussion block: an int open value, an int num and a list of MessageBean comments. Each
 * comment has a time string, a long creation time, a poster URL, a nick name, its text, and up and
 * down counts held as strings. num is its own field and is not derived from the list size.
 */
public class VoNewsConentDicuss {

	private int open;
	private int num;
	private List<MessageBean> message;

	public int getOpen() {
		return open;
	}

	public int getNum() {
		return num;
	}

	public List<MessageBean> getMessage() {
		return message;
	}

	public static class MessageBean {

		private String time;
		/**
		 * time and createTime are independent, one a string and the other a long; nothing here
		 * keeps them in agreement.
		 */
		private long createTime;
		private String posterURL;
		private String nickName;
		private String message;
		private String up;
		private String down;

		public String getTime() {
			return time;
		}

		public long getCreateTime() {
			return createTime;
		}

		public String getPosterURL() {
			return posterURL;
		}

		public String getNickName() {
			return nickName;
		}

		public String getMessage() {
			return message;
		}

		public String getUp() {
			return up;
		}

		public String getDown() {
			return down;
		}
	}
}
