/*
 * Holds a single status string, read through its getter.
 */
package com.velralix.bean;

public class LiveResult {

	private String status;

	public String getStatus() {
		return status;
	}
}
