/*
 * Caches user info, per-week schedules and the current teaching week in three SharedPreferences
 * files opened with mode 0 (MODE_PRIVATE), named user_info, schedule and week. Objects are stored
 * as Base64 strings from SerializeUtil and read back by deserializing and casting, with failures
 * yielding null. Every write uses commit, so it finishes on disk before the method returns.
 * saveWeek and getWeekIfToday work as a pair: the week number is returned only on the same
 * calendar day it was saved.
 */
package com.elrotro.wisecampus.support.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrotro.wisecampus.model.account.UserInfo;
import com.elrotro.wisecampus.model.schedule.CurriculumQueryResult;

import java.util.Calendar;

public class CacheStore {

	public static void clearUserInfo(Context context) {
		// Clearing removes every key in the file, not just the user_info entry.
		SharedPreferences preferences = context.getSharedPreferences("user_info", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}


	public static void clearSchedule(Context context) {
		// Drops the cached schedules of all weeks at once.
		SharedPreferences preferences = context.getSharedPreferences("schedule", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	public static void saveUserInfo(Context context, UserInfo userInfo) {
		SharedPreferences preferences = context.getSharedPreferences("user_info", 0);
		SharedPreferences.Editor editor = preferences.edit();
		String s = SerializeUtil.serialize(userInfo);
		editor.putString("user_info", s);
		editor.commit();
	}

	/**
	 * Each week string is its own key, so saving the same week again overwrites only that week's
	 * entry.
	 */
	public static void saveSchedule(Context ctx, String week, CurriculumQueryResult result) {
		SharedPreferences preferences = ctx.getSharedPreferences("schedule", 0);
		SharedPreferences.Editor editor = preferences.edit();
		String s = SerializeUtil.serialize(result);
		editor.putString(week, s);
		editor.commit();
	}
	
	/** 
	    * 当前时间与数据保存时间相同时，得到周数 
	    */
	public static String getWeekIfToday(Context context) {
		// Example: saved late one evening and read just after midnight, the day of month differs
		// and null is returned even though the week may be unchanged.
		Calendar calendar = Calendar.getInstance();
		SharedPreferences preferences = context.getSharedPreferences("week", 0);
		// A missing today key gives null from deserialize, which ends the check before any field
		// is read.
		Calendar saved_calendar = (Calendar) SerializeUtil.deserialize(preferences.getString("today", null));
		if (saved_calendar == null) {
			return null;
		}
		// All three fields must match; comparing DAY_OF_MONTH alone would accept the same day of
		// another month.
		if(calendar.get(Calendar.YEAR)==saved_calendar.get(Calendar.YEAR)&&calendar.get(Calendar.MONTH)==saved_calendar.get(Calendar.MONTH)&&calendar.get(Calendar.DAY_OF_MONTH)==saved_calendar.get(Calendar.DAY_OF_MONTH)){
			return preferences.getString("week", null);
		}else{
			return null;
		}	
	}
	
	/** 
	    * 保存当前时间和当前学期第几周 
	    */  
	public static void saveWeek(Context context, String week) {
		Calendar calendar = Calendar.getInstance();
		SharedPreferences preferences = context.getSharedPreferences("week", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("week", week);
	    // The whole Calendar is stored, including its time, but only year, month and day are
	    // compared when it is read.
	    editor.putString("today", SerializeUtil.serialize(calendar));
		editor.commit();
	}

	public static UserInfo getUserInfo(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("user_info", 0);
		String value = preferences.getString("user_info", null);
		UserInfo u = null;
		if (value != null) {
			try {
				// A stored value that fails to decode or is not a UserInfo leaves u null, so
				// callers see the same result as an empty cache.
				u = (UserInfo) SerializeUtil.deserialize(value);
			} catch (Exception ignored) {

			}
		}
		return u;
	}

	public static CurriculumQueryResult getSchedule(Context ctx, String week) {

		SharedPreferences preferences = ctx.getSharedPreferences("schedule", 0);
		String value = preferences.getString(week, null);
		CurriculumQueryResult s = null;
		if (value != null) {
			try {
				// Same fallback as getUserInfo: decode or cast failures return null.
				s = (CurriculumQueryResult) SerializeUtil.deserialize(value);
			} catch (Exception ignored) {

			}
		}
		return s;
	}
}
