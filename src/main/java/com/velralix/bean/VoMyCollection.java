package com.velralix.bean;

/**
 * The outer class has no members of its own and only groups the nested Collection. A Collection is
 * one collected item with an id, title, picture, type and a long time, each read and written
 * through its own getter and setter.
 */
public class VoMyCollection {

	public static class Collection {

		private String id;
		private String title;
		private String titlepic;
		private String type;
		/**
		 * A primitive long, so a Collection whose time was never set reads 0.
		 */
		private long time;

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getTitlepic() {
			return titlepic;
		}

		public String getType() {
			return type;
		}

		public long getTime() {
			return time;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTitlepic(String titlepic) {
			this.titlepic = titlepic;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setTime(long time) {
			this.time = time;
		}
	}
}
