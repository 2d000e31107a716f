/*
 * ButterKnife binder for CalendarAdapter.ViewHolder. inject looks up the R.id.txt TextView and the
 * R.id.line view in source as required views and stores them in the holder's fields, and reset
 * sets both fields back to null.
 */
package com.biz.crm.widget.workdate;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CalendarAdapter$ViewHolder$$ViewInjector<T extends CalendarAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.txt, "field 'txt'");
        target.txt = (TextView) finder.castView(view, R.id.txt, "field 'txt'");
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
    }

    @Override
    public void reset(T target) {
        target.txt = null;
        target.line = null;
    }

}
