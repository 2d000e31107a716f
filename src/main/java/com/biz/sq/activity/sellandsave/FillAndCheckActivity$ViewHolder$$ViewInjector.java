/*
 * Looks up the four row views (title, two text labels and an image) inside an item view and casts
 * each into the matching ViewHolder field. Reset nulls all four. Every lookup is required, so an
 * item layout missing any of these ids fails during inject instead of later at bind time.
 */
package com.biz.sq.activity.sellandsave;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class FillAndCheckActivity$ViewHolder$$ViewInjector<T extends com.biz.sq.activity.sellandsave.FillAndCheckActivity.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtGeen, "field 'txtGeen'");
    target.txtGeen = finder.castView(view, R.id.txtGeen, "field 'txtGeen'");
    view = finder.findRequiredView(source, R.id.txtRed, "field 'txtRed'");
    target.txtRed = finder.castView(view, R.id.txtRed, "field 'txtRed'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.txtGeen = null;
    target.txtRed = null;
    target.img = null;
  }
}
