package com.velralix.bean;

import java.util.ArrayList;

/**
 * Wraps an ArrayList of ScriptionSubList; the getter returns that list itself.
 */
public class ScriptionList {

	private ArrayList<ScriptionSubList> sublist;

	public ArrayList<ScriptionSubList> getSublist() {
		return sublist;
	}
}
