/*
 * Public-field holder for a channel with its links, the dates it is available on and its program
 * list.
 */
package com.velralix.bean;

import java.util.List;

public class Channel {

	public String id;
	public String title;
	public String live;
	public String advert;
	public String clickThroughURI;
	public List<Available> available;
	public List<Program> list;

	/**
	 * One available date paired with its week label.
	 */
	public static class Available {

		public String date;
		public String week;
	}
}
