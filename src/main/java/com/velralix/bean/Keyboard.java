/*
 * Serializable text and color pair read through getters; items carry it either as a single value
 * or as a list.
 */
package com.velralix.bean;

import java.io.Serializable;

public class Keyboard implements Serializable {

	private String text;
	private String color;

	public String getText() {
		return text;
	}

	public String getColor() {
		return color;
	}
}
