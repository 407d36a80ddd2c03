/*
 * Holds the exams found for one year and term as a list of single exam entries, with year and term
 * kept as strings.
 */
package com.elrotro.wisecampus.model.schedule;

import java.util.ArrayList;
import java.util.List;

public class ExamQueryResult {
	private List<SingleExamInfo> exams;
	private String year;
	private String term;

	/**
	 * Starts with an empty list, so getExams returns an empty list rather than null until setExams
	 * replaces it; year and term stay null.
	 */
	public ExamQueryResult() {
		this.exams = new ArrayList<SingleExamInfo>();
	}

	public ExamQueryResult(List<SingleExamInfo> exams, String year, String term) {
		super();
		// Stores the given list reference as is, so later changes made through either reference
		// are seen by both, and a null list stays null.
		this.exams = exams;
		this.year = year;
		this.term = term;
	}

	public List<SingleExamInfo> getExams() {
		return exams;
	}

	public String getTerm() {
		return term;
	}

	public String getYear() {
		return year;
	}

	public void setExams(List<SingleExamInfo> exams) {
		this.exams = exams;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public void setYear(String year) {
		this.year = year;
	}

	@Override
	public String toString() {
		return "ExamQueryResult{exams=" + exams + ", year='" + year + "', term='" + term + "'}";
	}

}
