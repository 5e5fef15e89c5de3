package com.velralix.bean;

import java.util.List;

/**
 * Wraps the list of VoLiveRoomObj entries under trailer, returned as stored.
 */
public class VoLiveRoomList {

	private List<VoLiveRoomObj> trailer;

	public List<VoLiveRoomObj> getTrailer() {
		return trailer;
	}
}
