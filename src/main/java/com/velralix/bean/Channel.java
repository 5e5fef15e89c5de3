package com.velralix.bean;

import java.util.List;

public class Channel {

	public String live;
	public List<Available> available;

	public static class Available {

		public String date;
	}
}
