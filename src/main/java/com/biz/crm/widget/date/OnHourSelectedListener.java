/*
 * Callback receiving the year, month, day and hour (0 to 23) confirmed in
 * DateWithHourSearchDialog.
 */
package com.biz.crm.widget.date;

public interface OnHourSelectedListener {
    void onSelected(int year, int month, int day, int hour);
}
