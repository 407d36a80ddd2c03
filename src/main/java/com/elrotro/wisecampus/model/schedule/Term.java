/*
 * Pairs a school year with a term number, both read through getters, with no setters.
 */
package com.elrotro.wisecampus.model.schedule;

/**
 * One school term, for example year "2015-2016" with term "1"; both are kept as text.
 */
public class Term {
	private String year;
	private String term;

	public String getTerm() {
		return term;
	}

	public String getYear() {
		return year;
	}
}
