package com.velralix.bean;

import java.util.List;

/**
 * Holds the list of rooms, each a nested VoMultipleLiveObj with an id and a title; the getter
 * returns the list as stored.
 */
public class VoMultipleLiveList {

	private List<VoMultipleLiveObj> rooms;

	public List<VoMultipleLiveObj> getRooms() {
		return rooms;
	}

	public static class VoMultipleLiveObj {

		private String id;
		private String title;

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}
	}
}
