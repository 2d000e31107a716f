/*
 * Looks up four required views in a work row (title, txtGeen, txtRed and img) through
 * ButterKnife's Finder and casts each one into the matching holder field. reset sets all four back
 * to null. Each id is requested as a required view, so the row layout must contain every one of
 * them.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class WorkExecuteActivity$ViewHolder$$ViewInjector<T extends WorkExecuteActivity.ViewHolder> implements ButterKnife.Injector<T> {


  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");

    view = finder.findRequiredView(source, R.id.txtGeen, "field 'txtGeen'");
    target.txtGeen = finder.castView(view, R.id.txtGeen, "field 'txtGeen'");

    view = finder.findRequiredView(source, R.id.txtRed, "field 'txtRed'");
    target.txtRed = finder.castView(view, R.id.txtRed, "field 'txtRed'");

    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }


  @Override
  public void reset(T target) {
    target.title = null;
    target.txtGeen = null;
    target.txtRed = null;
    target.img = null;

  }
}
