/*
 * Mutable holder for a curriculum lookup: a student id and an optional week, both kept as strings
 * and set through one of three constructors or through the setters afterwards.
 */
package com.elrotro.wisecampus.model.schedule;

public class CurriculumQuery {
	private String student_id;
	private String week;
	
	/**
	 * Leaves both fields null; toString then prints them as 'null' inside the quotes.
	 */
	public CurriculumQuery() {
		super();
	}

	public CurriculumQuery(String student_id) {
		super();
		this.student_id = student_id;
	}

	public CurriculumQuery(String student_id, String week) {
		super();
		this.student_id = student_id;
		this.week = week;
	}

	public String getStudent_id() {
		return student_id;
	}

	public String getWeek() {
		return week;
	}

	public void setStudent_id(String student_id) {
		this.student_id = student_id;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	@Override
	public String toString() {
		return "CurriculumQuery{student_id='" + student_id + "', week='" + week + "'}";
	}
	
}
