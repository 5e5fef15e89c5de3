package com.velralix.bean;

import java.util.List;

/**
 * Holds the ScriptionItem list of one sub-list, returned as stored.
 */
public class ScriptionSubList {

	private List<ScriptionItem> modules;

	public List<ScriptionItem> getModules() {
		return modules;
	}
}
