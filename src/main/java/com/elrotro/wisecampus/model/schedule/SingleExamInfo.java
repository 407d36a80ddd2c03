/*
 * Carries one exam's name, date, time and location, read only through getters; nothing here parses
 * or checks the text.
 */
package com.elrotro.wisecampus.model.schedule;

/**
 * One exam entry; every field is text as received.
 */
public class SingleExamInfo {
	private String name;
	private String date;
	private String time;
	private String location;

	public String getDate() {
		return date;
	}

	public String getLocation() {
		return location;
	}

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}
}
