/*
 * Holds an intro and a list of NewsList entries, each with a picture, a newstime and a head intro.
 * Here newstime is a long, so an absent value reads 0.
 */
package com.velralix.bean;

import java.util.List;

public class VoReporterMsg {

	private String intro;
	private List<NewsList> list;

	public String getIntro() {
		return intro;
	}

	public List<NewsList> getList() {
		return list;
	}

	public static class NewsList {

		private String titlepic;
		private long newstime;
		private String headintro;

		public String getTitlepic() {
			return titlepic;
		}

		public long getNewstime() {
			return newstime;
		}

		public String getHeadintro() {
			return headintro;
		}
	}
}
