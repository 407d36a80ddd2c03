/*
 * Serializable container for a curriculum lookup's answer: a list of single curriculum entries
 * plus the int week they belong to.
 */
package com.elrotro.wisecampus.model.schedule;

import java.io.Serializable;
import java.util.List;

public class CurriculumQueryResult implements Serializable {
	/**
	 * Stays null until setCurriculums is called, since the class has no constructor that fills it.
	 */
	private List<SingleCurriculumInfo> curriculums;
	private int week;

	public List<SingleCurriculumInfo> getCurriculums() {
		return curriculums;
	}

	public int getWeek() {
		return week;
	}

	public void setCurriculums(List<SingleCurriculumInfo> curriculums) {
		this.curriculums = curriculums;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	@Override
	public String toString() {
		return "CurriculumQueryResult{curriculums=" + curriculums + ", week=" + week + "}";
	}

}
