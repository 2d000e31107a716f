/*
 * Finds the notice holder's three count text views for day, month and year in the source view and
 * stores them on the holder; reset nulls all three.
 */
package com.biz.sq.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CustomerDialogAdapter$NoticeViewHold$$ViewInjector<T extends CustomerDialogAdapter.NoticeViewHold> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks any of the three ids fails here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.text_numsDay, "field 'text_numsDay'");
    target.text_numsDay = finder.castView(view, R.id.text_numsDay, "field 'text_numsDay'");
    view = finder.findRequiredView(source, R.id.text_numsMon, "field 'text_numsMon'");
    target.text_numsMon = finder.castView(view, R.id.text_numsMon, "field 'text_numsMon'");
    view = finder.findRequiredView(source, R.id.text_numsYea, "field 'text_numsYea'");
    target.text_numsYea = finder.castView(view, R.id.text_numsYea, "field 'text_numsYea'");
  }

  @Override public void reset(T target) {
    target.text_numsDay = null;
    target.text_numsMon = null;
    target.text_numsYea = null;
  }
}
