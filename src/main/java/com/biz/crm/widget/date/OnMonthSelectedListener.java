/*
 * Callback for DateMonthDialog; returning true closes the dialog, and returning false keeps it
 * open.
 */
package com.biz.crm.widget.date;

public interface OnMonthSelectedListener {
    boolean onSelected(int year, int month);
}
