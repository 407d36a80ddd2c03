/*
 * Mutable exam lookup parameters: a student id, with year and term either given together to the
 * three-argument constructor or set later through setters.
 */
package com.elrotro.wisecampus.model.schedule;

public class ExamQuery {
	private String student_id;
	private String year;
	private String term;
	
	/**
	 * Leaves year and term null; with no no-argument constructor, a student id argument is always
	 * passed at creation, though it may itself be null.
	 */
	public ExamQuery(String student_id) {
		super();
		this.student_id = student_id;
	}

	public ExamQuery(String student_id, String year, String term) {
		super();
		this.student_id = student_id;
		this.year = year;
		this.term = term;
	}

	public String getStudent_id() {
		return student_id;
	}

	public String getTerm() {
		return term;
	}

	public String getYear() {
		return year;
	}

	public void setStudent_id(String student_id) {
		this.student_id = student_id;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public void setYear(String year) {
		this.year = year;
	}

	@Override
	public String toString() {
		return "ExamQuery{student_id='" + student_id + "', year='" + year + "', term='" + term + "'}";
	}

}
