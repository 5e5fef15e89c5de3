/*
 * One programme entry held in public fields, three strings and three ints, read and written
 * directly.
 */
package com.velralix.bean;

public class Program {

	public String title;
	public String starttime;
	public String url;
	public int play;
	public int isLive;
	public int catchc;
}
