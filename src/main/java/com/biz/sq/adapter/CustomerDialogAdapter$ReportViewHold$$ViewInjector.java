/*
 * Fills the six text views of a report row holder from the source view, a name and a number for
 * each of day, month and year. Reset nulls all six.
 */
package com.biz.sq.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CustomerDialogAdapter$ReportViewHold$$ViewInjector<T extends CustomerDialogAdapter.ReportViewHold> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Names are bound before numbers. Every lookup is required, so the report row layout must
    // define all six ids, and injection stops at the first one that is missing.
    view = finder.findRequiredView(source, R.id.text_namesDayGj, "field 'text_namesDayGj'");
    target.text_namesDayGj = finder.castView(view, R.id.text_namesDayGj, "field 'text_namesDayGj'");
    view = finder.findRequiredView(source, R.id.text_namesMonGj, "field 'text_namesMonGj'");
    target.text_namesMonGj = finder.castView(view, R.id.text_namesMonGj, "field 'text_namesMonGj'");
    view = finder.findRequiredView(source, R.id.text_namesYeaGj, "field 'text_namesYeaGj'");
    target.text_namesYeaGj = finder.castView(view, R.id.text_namesYeaGj, "field 'text_namesYeaGj'");
    view = finder.findRequiredView(source, R.id.text_numsDayGj, "field 'text_numsDayGj'");
    target.text_numsDayGj = finder.castView(view, R.id.text_numsDayGj, "field 'text_numsDayGj'");
    view = finder.findRequiredView(source, R.id.text_numsMonGj, "field 'text_numsMonGj'");
    target.text_numsMonGj = finder.castView(view, R.id.text_numsMonGj, "field 'text_numsMonGj'");
    view = finder.findRequiredView(source, R.id.text_numsYeaGj, "field 'text_numsYeaGj'");
    target.text_numsYeaGj = finder.castView(view, R.id.text_numsYeaGj, "field 'text_numsYeaGj'");
  }

  /**
   * After reset the holder's fields are null, so putting data into it again needs a fresh inject
   * call first.
   */
  @Override public void reset(T target) {
    target.text_namesDayGj = null;
    target.text_namesMonGj = null;
    target.text_namesYeaGj = null;
    target.text_numsDayGj = null;
    target.text_numsMonGj = null;
    target.text_numsYeaGj = null;
  }
}
