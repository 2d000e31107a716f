/*
 * Binds and clears the single calendarView field of a WorkCalendarActivity. inject fails if the
 * source has no R.id.calendarView, and reset sets the field back to null.
 */
package com.biz.sq.activity.workcalender;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.calendar.CalendarView;

public class WorkCalendarActivity$$ViewInjector<T extends WorkCalendarActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
  }

  @Override public void reset(T target) {
    target.calendarView = null;
  }
}
