/*
 * Finds the banner holder's title text view in the source and stores it on the holder, then clears
 * it again on reset.
 */
package com.biz.sq.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CustomerDialogAdapter$BannerViewHold$$ViewInjector<T extends CustomerDialogAdapter.BannerViewHold> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so the banner layout must define this id or injection fails.
    view = finder.findRequiredView(source, R.id.register_report_title, "field 'register_report_title'");
    target.register_report_title = finder.castView(view, R.id.register_report_title, "field 'register_report_title'");
  }

  @Override public void reset(T target) {
    target.register_report_title = null;
  }
}
