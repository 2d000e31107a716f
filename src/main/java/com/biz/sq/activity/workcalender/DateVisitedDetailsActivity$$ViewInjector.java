/*
 * Binds the views of the visited-customer details screen into a DateVisitedDetailsActivity and
 * clears them again. inject looks up each view by resource id in the given source, casts it to the
 * field's declared type and assigns it, sixteen fields in all. reset sets the same sixteen fields
 * back to null. The activity must set its content layout before inject runs, because every lookup
 * here is required.
 */
package com.biz.sq.activity.workcalender;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * Generic over T so subclasses of the activity can use the same binder. The fields it writes are
 * package-private, which is why this class sits in the activity's package.
 */
public class DateVisitedDetailsActivity$$ViewInjector<T extends DateVisitedDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * ButterKnife's findRequiredView throws when the id is absent from source, quoting the field
   * description. A layout that lacks any of these ids therefore fails here, not later on a null
   * field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the one local: it finds the view, then castView converts it to the field's
    // type. castView fails with the same description if the view is of another kind.
    view = finder.findRequiredView(source, R.id.text_line_1_right, "field 'mTextline1right'");
    target.mTextline1right = finder.castView(view, R.id.text_line_1_right, "field 'mTextline1right'");
    view = finder.findRequiredView(source, R.id.text_line_2_right, "field 'mTextline2right'");
    target.mTextline2right = finder.castView(view, R.id.text_line_2_right, "field 'mTextline2right'");
    view = finder.findRequiredView(source, R.id.text_line_3_right, "field 'mTextline3right'");
    target.mTextline3right = finder.castView(view, R.id.text_line_3_right, "field 'mTextline3right'");
    view = finder.findRequiredView(source, R.id.text_line_4_right, "field 'mTextline4right'");
    target.mTextline4right = finder.castView(view, R.id.text_line_4_right, "field 'mTextline4right'");
    view = finder.findRequiredView(source, R.id.text_line_5_right, "field 'mTextline5right'");
    target.mTextline5right = finder.castView(view, R.id.text_line_5_right, "field 'mTextline5right'");
    view = finder.findRequiredView(source, R.id.text_line_6_right, "field 'mTextline6right'");
    target.mTextline6right = finder.castView(view, R.id.text_line_6_right, "field 'mTextline6right'");
    view = finder.findRequiredView(source, R.id.text_line_7_right, "field 'mTextline7right'");
    target.mTextline7right = finder.castView(view, R.id.text_line_7_right, "field 'mTextline7right'");
    view = finder.findRequiredView(source, R.id.text_line_8_right, "field 'mTextline8right'");
    target.mTextline8right = finder.castView(view, R.id.text_line_8_right, "field 'mTextline8right'");
    view = finder.findRequiredView(source, R.id.text_line_9_right, "field 'mTextline9right'");
    target.mTextline9right = finder.castView(view, R.id.text_line_9_right, "field 'mTextline9right'");
    view = finder.findRequiredView(source, R.id.text_line_10_right, "field 'mTextline10right'");
    target.mTextline10right = finder.castView(view, R.id.text_line_10_right, "field 'mTextline10right'");
    view = finder.findRequiredView(source, R.id.text_line_11_right, "field 'mTextline11right'");
    target.mTextline11right = finder.castView(view, R.id.text_line_11_right, "field 'mTextline11right'");
    view = finder.findRequiredView(source, R.id.text_line_12_right, "field 'mTextline12right'");
    target.mTextline12right = finder.castView(view, R.id.text_line_12_right, "field 'mTextline12right'");
    view = finder.findRequiredView(source, R.id.text_line_13_right, "field 'mTextline13right'");
    target.mTextline13right = finder.castView(view, R.id.text_line_13_right, "field 'mTextline13right'");
    view = finder.findRequiredView(source, R.id.text_line_14_right, "field 'mTextline14right'");
    target.mTextline14right = finder.castView(view, R.id.text_line_14_right, "field 'mTextline14right'");
    // R.id.list must resolve to a RecyclerView and R.id.layout to a LinearLayout, to match the
    // types of mRecyclerView and mLayout.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
  }

  /**
   * Drops every reference that inject stored, so the activity no longer holds these views; any of
   * these fields read afterward is null.
   */
  @Override public void reset(T target) {
    target.mTextline1right = null;
    target.mTextline2right = null;
    target.mTextline3right = null;
    target.mTextline4right = null;
    target.mTextline5right = null;
    target.mTextline6right = null;
    target.mTextline7right = null;
    target.mTextline8right = null;
    target.mTextline9right = null;
    target.mTextline10right = null;
    target.mTextline11right = null;
    target.mTextline12right = null;
    target.mTextline13right = null;
    target.mTextline14right = null;
    target.mRecyclerView = null;
    target.mLayout = null;
  }
}
