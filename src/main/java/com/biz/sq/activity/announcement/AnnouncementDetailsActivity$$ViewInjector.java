/*
 * Binds the notice detail screen's title and date text views, its web view and its attachment list
 * onto the target activity's fields by resource id, casting each view to its field's type. reset
 * nulls the same four fields.
 */
package com.biz.sq.activity.announcement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.X5WebView;

public class AnnouncementDetailsActivity$$ViewInjector<T extends com.biz.sq.activity.announcement.AnnouncementDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_line_1_left, "field 'mTextline1left'");
    target.mTextline1left = finder.castView(view, R.id.text_line_1_left, "field 'mTextline1left'");
    view = finder.findRequiredView(source, R.id.text_line_2_right, "field 'mTextline2right'");
    target.mTextline2right = finder.castView(view, R.id.text_line_2_right, "field 'mTextline2right'");
    view = finder.findRequiredView(source, R.id.x5WebView, "field 'webView'");
    target.webView = finder.castView(view, R.id.x5WebView, "field 'webView'");
    // findRequiredView fails when an id is absent, so the detail layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mTextline1left = null;
    target.mTextline2right = null;
    target.webView = null;
    target.mRecyclerView = null;
  }
}
