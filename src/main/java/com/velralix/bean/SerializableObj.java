package com.velralix.bean;

/**
 * Bundles a JSON text with an id, a class-type string and a save time. The four-argument
 * constructor sets all of them at once, and only the JSON text and the save time have getters.
 */
public class SerializableObj {

	private String id;
	private String jsonStr;
	private String classType;
	private long saveTime;

	public SerializableObj() {
	}

	public SerializableObj(String id, String jsonStr, String classType, long saveTime) {
		this.id = id;
		this.jsonStr = jsonStr;
		this.classType = classType;
		this.saveTime = saveTime;
	}

	public String getJsonStr() {
		return jsonStr;
	}

	public long getSaveTime() {
		return saveTime;
	}
}
