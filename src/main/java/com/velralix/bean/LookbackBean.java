/*
 * Wraps the list of finished entries; each FinishBean is read-only and carries the entry's id,
 * title, link, pictures, review ids, timestamp and stream URL.
 */
package com.velralix.bean;

import java.util.List;

public class LookbackBean {

	/**
	 * Null when nothing was set, so callers should check it as well as its size.
	 */
	private List<FinishBean> finish;

	public List<FinishBean> getFinish() {
		return finish;
	}

	public static class FinishBean {

		private String id;
		private String title;
		private String titleurl;
		private String titlepic;
		private String sharepic;
		private String reviewids;
		/**
		 * Kept as a String, so ordering entries by it needs parsing first.
		 */
		private String timestamp;
		private String streamurl;

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getTitleurl() {
			return titleurl;
		}

		public String getTitlepic() {
			return titlepic;
		}

		public String getSharepic() {
			return sharepic;
		}

		public String getReviewids() {
			return reviewids;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public String getStreamurl() {
			return streamurl;
		}
	}
}
