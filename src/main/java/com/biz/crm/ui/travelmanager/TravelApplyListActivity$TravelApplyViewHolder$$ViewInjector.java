/*
 * Binds the ten views of one travel-apply row to the view holder's fields by resource id, and
 * nulls each of them again on reset. The inject and reset sets must cover the same fields: a field
 * added to one and not the other either stays null or keeps a stale view. Every lookup is
 * required, so a row layout missing any of these ids fails as soon as a holder is created.
 */
package com.biz.crm.ui.travelmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class TravelApplyListActivity$TravelApplyViewHolder$$ViewInjector<T extends com.biz.crm.ui.travelmanager.TravelApplyListActivity.TravelApplyViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'mTvApplyTime'");
    target.mTvApplyTime = (TextView) finder.castView(view, R.id.tv_apply_time, "field 'mTvApplyTime'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.ll_recall, "field 'mLlRecall'");
    target.mLlRecall = (LinearLayout) finder.castView(view, R.id.ll_recall, "field 'mLlRecall'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");
    // textView10 feeds mTextView and textView5 feeds statusTagTV; the ids don't follow the field
    // names, so match them by the pairs written here.
    view = finder.findRequiredView(source, R.id.textView10, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.textView10, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'statusTagTV'");
    target.statusTagTV = (TextView) finder.castView(view, R.id.textView5, "field 'statusTagTV'");
    view = finder.findRequiredView(source, R.id.ll_re, "field 'layoutRe'");
    target.layoutRe = (LinearLayout) finder.castView(view, R.id.ll_re, "field 'layoutRe'");
    view = finder.findRequiredView(source, R.id.ll_del, "field 'layoutDel'");
    target.layoutDel = (LinearLayout) finder.castView(view, R.id.ll_del, "field 'layoutDel'");
  }

  /**
   * Reset only assigns null to the fields; it leaves alone any listeners or tags the adapter set
   * on these views.
   */
  @Override public void reset(T target) {
    target.mTvApplyTime = null;
    target.mTvStartTime = null;
    target.mTvAddress = null;
    target.mTvStatus = null;
    target.mLlRecall = null;
    target.imageView = null;
    target.mTextView = null;
    target.statusTagTV = null;
    target.layoutRe = null;
    target.layoutDel = null;
  }
}
