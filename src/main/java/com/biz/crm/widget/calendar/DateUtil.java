/*
 * Provides Joda-Time helpers for the calendar. getOneMonth lays out a six-week, Sunday-first grid.
 * DayIsWeek finds a date's row in that grid, isThisMonth2 orders two dates by year and month, and
 * changeMonth moves a day of month into another month.
 */
package com.biz.crm.widget.calendar;

import org.joda.time.LocalDate;

public class DateUtil {

	/**
	 * 得到当月的 最后一天是周几
	 * 
	 * @param date
	 * @return int
	 */
	public int weekOfTheMonthLastDay(LocalDate date) {
		// Joda numbers weekdays 1 for Monday to 7 for Sunday.
		return date.dayOfMonth().withMaximumValue().getDayOfWeek();
	}

	/**
	 * 
	 * 根据时间获取当月的天数
	 * 
	 * @param date
	 * @return int
	 */
	public int numDayOfMonth(LocalDate date) {
		// Day number of the month's last day, which is its length, 28 to 31.
		return date.dayOfMonth().withMaximumValue().getDayOfMonth();
	}

	/**
	 * 
	 * 获得一个月的日历
	 * 
	 * @param date
	 * @return LocalDate[]
	 */
	public static LocalDate[] getOneMonth(LocalDate date) {
		// 那个月的第一天是周几
		int firstWeekDay = date.minusDays(date.getDayOfMonth() - 1).getDayOfWeek();
		// Sunday (7) starts the grid on the 1st; otherwise going back firstWeekDay days lands on
		// the preceding Sunday, so a 1st on Wednesday (3) starts three days earlier.
		LocalDate firstMonthDay = null;
		if (firstWeekDay == 7) {
			firstMonthDay = date.minusDays(date.getDayOfMonth() - 1);
		} else {
			firstMonthDay = date.minusDays(date.getDayOfMonth() - 1).minusDays(firstWeekDay);
		}

		// 42 cells cover six weeks of seven, enough for a 31-day month whose 1st falls on Saturday
		// (six leading days plus 31).
		LocalDate sevenOfMonth[] = new LocalDate[42];
		for (int i = 0; i < 42; i++) {
			sevenOfMonth[i] = firstMonthDay.plusDays(i);
		}

		return sevenOfMonth;
	}

	/**
	 * Same layout as the one-argument form, but it fills the caller's array, which needs at least
	 * 42 slots.
	 */
	public static LocalDate[] getOneMonth(LocalDate date, LocalDate[] days) {
		// 那个月的第一天是周几
		int firstWeekDay = date.minusDays(date.getDayOfMonth() - 1).getDayOfWeek();
		LocalDate firstMonthDay = null;
		if (firstWeekDay == 7) {
			firstMonthDay = date.minusDays(date.getDayOfMonth() - 1);
		} else {
			firstMonthDay = date.minusDays(date.getDayOfMonth() - 1).minusDays(firstWeekDay);
		}

		for (int i = 0; i < 42; i++) {
			days[i] = firstMonthDay.plusDays(i);
		}

		return days;
	}

	public static boolean isThisMonth(LocalDate date1, LocalDate date2) {
		return date2.getYear() == date1.getYear() && date2.getMonthOfYear() == date1.getMonthOfYear();
	}

	/**
	 * 
	 * 比较 日期的月份
	 * 
	 * @param date
	 * @param date2
	 * @return int
	 */
	public static int isThisMonth2(LocalDate date, LocalDate date2) {
		// Year times 100 plus month gives a sortable number: year Y, month 3 yields Y*100+3. The
		// result is -1 when date2's month is earlier, 1 when it is later.
		int now = date.getYear() * 100 + date.getMonthOfYear();
		int flag = date2.getYear() * 100 + date2.getMonthOfYear();
		if (now == flag) {
			return 0;
		} else if (now > flag) {
			return -1;
		} else {
			return 1;
		}
	}

	public static final String DBDateFormatStr = "yyyyMMdd";

	public static final String ADD_STORE_Format = "yyyy-MM-dd";

	/**
	 * Keeps date's day of month inside date2's month, clamping to its length: day 31 moved into a
	 * 30-day month becomes 30.
	 */
	public static LocalDate changeMonth(LocalDate date, LocalDate date2) {
		int day = date2.dayOfMonth().getMaximumValue();
		if (day >= date.getDayOfMonth()) {
			return LocalDate.parse(date2.getYear() + "-" + date2.getMonthOfYear() + "-" + date.getDayOfMonth());
		} else {
			return LocalDate.parse(date2.getYear() + "-" + date2.getMonthOfYear() + "-" + date2.dayOfMonth().getMaximumValue());
		}
	}

	/**
	 * 
	 * 日期 星期改变
	 * 
	 * @param date
	 * @return int 返回第几个星期
	 */
	public static int DayIsWeek(LocalDate date) {
		LocalDate[] days = getOneMonth(date);
		for (int i = 0; i < days.length; i++) {
			if (days[i].equals(date)) {
				// Row index is one-based: cell 15 gives 15 / 7 + 1 = 3.
				return i / 7 + 1;
			}
		}
		return 1;
	}

}
