/*
 * Nested response holder: an appclassids string plus a Response carrying a login flag, a total and
 * an array of MySubscriptionItem.
 */
package com.velralix.bean;

public class MyScriptionItem {

	private String appclassids;
	private Response response;

	public String getAppclassids() {
		return appclassids;
	}

	public Response getResponse() {
		return response;
	}

	public static class Response {

		private int isLogin;
		/**
		 * Stored separately from data, so it is not computed from the array's length.
		 */
		private int total;
		/**
		 * An array rather than a list; null when nothing was set.
		 */
		private MySubscriptionItem[] data;

		public int getIsLogin() {
			return isLogin;
		}

		public int getTotal() {
			return total;
		}

		public MySubscriptionItem[] getData() {
			return data;
		}
	}
}
