/*
 * Callback receiving the text and wheel index confirmed in StringsDialog.
 */
package com.biz.crm.widget.date;

public interface OnStringSelectedListener {
	void onSelected(String date,int index);
}
