/*
 * Binds the eight view fields of VisitInOutActivity to the views found by id in the given source,
 * and clears them again. inject looks up each id as a required view, so binding fails if the
 * layout lacks any of these ids, and the quoted field name appears in the failure message. It then
 * casts each view to the type of its field. reset sets every field back to null so the activity no
 * longer holds the views.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class VisitInOutActivity$$ViewInjector<T extends VisitInOutActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each find-then-cast pair below repeats this pattern. The third argument only labels the
    // field in failure messages.
    view = finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.etDescription, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
    target.viewPhoto = finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");
    view = finder.findRequiredView(source, R.id.reflush, "field 'reflush'");
    target.reflush = finder.castView(view, R.id.reflush, "field 'reflush'");
    view = finder.findRequiredView(source, R.id.last_summary, "field 'mLastSummary'");
    target.mLastSummary = finder.castView(view, R.id.last_summary, "field 'mLastSummary'");
    view = finder.findRequiredView(source, R.id.ll_last_summary, "field 'mLlLastSummary'");
    target.mLlLastSummary = finder.castView(view, R.id.ll_last_summary, "field 'mLlLastSummary'");
    view = finder.findRequiredView(source, R.id.tv_last_summary_time, "field 'mTvLastSummaryTime'");
    target.mTvLastSummaryTime = finder.castView(view, R.id.tv_last_summary_time, "field 'mTvLastSummaryTime'");
  }

  /**
   * Mirrors inject field by field, so a field added there needs a matching null assignment here.
   */
  @Override public void reset(T target) {
    target.etDescription = null;
    target.address = null;
    target.btnSubmit = null;
    target.viewPhoto = null;
    target.reflush = null;
    target.mLastSummary = null;
    target.mLlLastSummary = null;
    target.mTvLastSummaryTime = null;
  }
}
