/*
 * Builds five 42-day month grids from a date, with the current month at 0, 2 and 4, the previous
 * month at 1 and the next at 3. setLocalDate changes only the stored date, not the grids.
 */
package com.biz.crm.widget.calendar;

import org.joda.time.LocalDate;

public class DataManager {
	private LocalDate[][] months = new LocalDate[5][42];
	private LocalDate mDate;

	public DataManager(LocalDate localDate) {
		mDate = localDate;
		months[0] = DateUtil.getOneMonth(mDate);
		months[1] = DateUtil.getOneMonth(mDate.minusMonths(1));
		months[2] = DateUtil.getOneMonth(mDate);
		months[3] = DateUtil.getOneMonth(mDate.plusMonths(1));
		months[4] = DateUtil.getOneMonth(mDate);
	}

	public void setLocalDate(LocalDate localDate) {
		this.mDate = localDate;
	}

	public LocalDate getLocalDate() {
		return mDate;
	}
}
