/*
 * Serializable record of one curriculum entry: name, location and teacher name as strings, and
 * seq, lastTime, weekDay, month and day as ints, plus a color int and a xiaoqu string. The two
 * public constants SHAHE and XUEYUANLU give fixed text that can be compared with or passed to
 * setXiaoqu. Every field is read and written through a plain getter and setter pair, with no
 * checks on ranges or nulls.
 */
package com.elrotro.wisecampus.model.schedule;

import java.io.Serializable;

public class SingleCurriculumInfo implements Serializable {
	private String name;
	private String location;
	private int seq;
	private int lastTime;
	private int weekDay;
	private int month;
	private int day;
	private String teacherName;
	/**
	 * Set to 0 explicitly, the same as the int default; nothing in this class assigns another
	 * value, so it stays 0 until setColor is called.
	 */
	private int color = 0;
	private String xiaoqu;
	/**
	 * Fixed text only; setXiaoqu accepts any string, so xiaoqu is not required to equal either
	 * constant.
	 */
	public final static String SHAHE = "沙河校区";
	public final static String XUEYUANLU = "学院路校区";
	public int getColor() {
		return color;
	}

	public int getDay() {
		return day;
	}

	public int getLastTime() {
		return lastTime;
	}

	public String getLocation() {
		return location;
	}

	public int getMonth() {
		return month;
	}

	public String getName() {
		return name;
	}

	public int getSeq() {
		return seq;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public int getWeekDay() {
		return weekDay;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setLastTime(int lastTime) {
		this.lastTime = lastTime;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setWeekDay(int weekDay) {
		this.weekDay = weekDay;
	}
	
	public String getXiaoqu() {
		return xiaoqu;
	}

	public void setXiaoqu(String xiaoqu) {
		this.xiaoqu = xiaoqu;
	}

	@Override
	public String toString() {
		// String fields are wrapped in quotes and int fields are not; a null string field prints
		// as 'null'.
		return "SingleCurriculumInfo{name='" + name + "', location='" + location + "', seq=" + seq + ", lastTime=" + lastTime + ", weekDay=" + weekDay + ", month=" + month + ", day=" + day + ", teacherName='" + teacherName + "', color=" + color + ", xiaoqu='" + xiaoqu + "'}";
	}

}
