/*
 * Adapts one MonthInfo's 42-day grid into day cells. The text is white for days of the page's own
 * month and grey for padding days. The background is layered so that later steps win: plain
 * colour, then the filter state drawable, then today's drawable, then the selection drawable from
 * StateInfo.
 */
package com.biz.crm.widget.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.biz.core.utils.ViewHolder;
import com.biz.crm.R;

import org.joda.time.LocalDate;

public class MonthAdapter extends BaseAdapter {
	private MonthInfo monthInfo;
	private StateInfo stateInfo;
	private Context context;

	/**
	 * stateInfo stays null until setStateInfo is called; getView tolerates that.
	 */
	public MonthAdapter(Context context, MonthInfo monthInfo) {
		this.monthInfo = monthInfo;
		this.context = context;
	}

	public void setStateInfo(StateInfo stateInfo) {
		this.stateInfo = stateInfo;
	}

	@Override
	public int getCount() {
		return monthInfo.getMonth().length;
	}

	@Override
	public LocalDate getItem(int position) {
		return monthInfo.getMonth()[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item, null);
		}
		TextView item = (TextView) ViewHolder.get(convertView, R.id.day);
		LocalDate localDate = monthInfo.getMonth()[position];
		item.setText(localDate.getDayOfMonth() + "");
		
		
		// Only the month number is compared, which is enough because the 42-day grid never reaches
		// the same month of another year.
		if (localDate.getMonthOfYear() == monthInfo.getDay().getMonthOfYear()) {
			item.setTextColor(context.getResources().getColor(R.color.color_white));
		} else {
			item.setTextColor(context.getResources().getColor(R.color.color_adadad));
		}
		
		item.setBackgroundColor(context.getResources().getColor(R.color.color_212224));
		 
		// The lookup runs date to status code to drawable; when stateInfo, either map or an entry
		// is absent, it throws and the exception is swallowed, leaving the plain background.
		try {
			item.setBackgroundResource(stateInfo.getStateMap().get(stateInfo.getFilterMap().get(localDate)));
		} catch (Exception e) {
		}
		
		// Today's mark overrides any state background, and the selection below overrides both.
		if(localDate.equals(LocalDate.now())){
			item.setBackgroundResource(R.drawable.calendar_1);
		}

		if (stateInfo != null && localDate.equals(stateInfo.getSelectDate())) {
			item.setBackgroundResource(stateInfo.getSelectDrawableId());
		}
		return convertView;
	}

}
