/*
 * Callback receiving the year, month (1 to 12) and day confirmed in DateSearchDialog.
 */
package com.biz.crm.widget.date;

public interface OnDateSelectedListener {
    void onSelected(int year, int month, int day);
}
