/*
 * Plain public-field holder of a channel's id, title and two icon strings.
 */
package com.velralix.bean;

public class Channelsss {

	public String id;
	public String title;
	public String icon1;
	public String icon2;
}
