/*
 * Holds the calendar state shared by CalendarView and the month adapters: the selected date and
 * its drawable, a map from status codes to drawables, and a map from dates to status codes.
 * MonthAdapter chains the two maps, date to code to drawable, to pick a cell's background.
 */
package com.biz.crm.widget.calendar;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.LocalDate;

/**日历状态
 */
public class StateInfo implements Serializable {
	private LocalDate selectDate ;
	private int selectDrawableId;
	private HashMap<Integer, Integer> stateMap;// 对应过滤的状态背景
	/**
	 * Entries here need a matching code in stateMap to show any background.
	 */
	private HashMap<LocalDate, Integer> filterMap;
	
	public LocalDate getSelectDate() {
		return selectDate;
	}
	public void setSelectDate(LocalDate selectDate) {
		this.selectDate = selectDate;
	}
	public int getSelectDrawableId() {
		return selectDrawableId;
	}
	public void setSelectDrawableId(int selectDrawableId) {
		this.selectDrawableId = selectDrawableId;
	}
	public HashMap<Integer, Integer> getStateMap() {
		return stateMap;
	}
	public void setStateMap(HashMap<Integer, Integer> stateMap) {
		this.stateMap = stateMap;
	}
	public HashMap<LocalDate, Integer> getFilterMap() {
		return filterMap;
	}
	public void setFilterMap(HashMap<LocalDate, Integer> filterMap) {
		this.filterMap = filterMap;
	}
	
}
