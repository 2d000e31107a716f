/*
 * Binds the four text views and the photo list of the visited-customer details screen onto the
 * activity's fields, and clears them on reset. ButterKnife calls inject when the activity binds
 * itself.
 */
package com.biz.sq.activity.workexecute;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class WorkVisitedDetailsActivity$$ViewInjector<T extends WorkVisitedDetailsActivity> implements ButterKnife.Injector<T>{
  /**
   * For each field, findRequiredView locates the id in source and castView converts the view to
   * the field's declared type. The quoted field name only labels the error raised when a view is
   * absent or mistyped.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_line_1_right, "field 'mTextline1right'");
    target.mTextline1right = (TextView) finder.castView(view, R.id.text_line_1_right, "field 'mTextline1right'");
    view = finder.findRequiredView(source, R.id.text_line_2_right, "field 'mTextline2right'");
    target.mTextline2right = (TextView) finder.castView(view, R.id.text_line_2_right, "field 'mTextline2right'");
    view = finder.findRequiredView(source, R.id.text_line_3_right, "field 'mTextline3right'");
    target.mTextline3right = (TextView) finder.castView(view, R.id.text_line_3_right, "field 'mTextline3right'");
    view = finder.findRequiredView(source, R.id.text_line_4_right, "field 'mTextline4right'");
    target.mTextline4right = (TextView) finder.castView(view, R.id.text_line_4_right, "field 'mTextline4right'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  /**
   * Sets every bound field back to null, so the target no longer references the views after reset.
   */
  @Override public void reset(T target) {
    target.mTextline1right = null;
    target.mTextline2right = null;
    target.mTextline3right = null;
    target.mTextline4right = null;
    target.mRecyclerView = null;
  }
}
