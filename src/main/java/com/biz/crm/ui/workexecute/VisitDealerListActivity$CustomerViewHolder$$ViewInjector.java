/*
 * Binds the seven child views of one customer row into a CustomerViewHolder, using the row view as
 * the source. The adapter then fills name, address, status, distance and last visit time, and
 * wires the route area. reset clears the same seven fields.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class VisitDealerListActivity$CustomerViewHolder$$ViewInjector<T extends com.biz.crm.ui.workexecute.VisitDealerListActivity.CustomerViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so the row layout must contain every one of these ids, or binding
   * stops at the first missing one and reports that field's description.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = (View) finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = (View) finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    // ll_recall is the route planning area that the adapter subscribes clicks on, kept as a
    // LinearLayout.
    view = (View) finder.findRequiredView(source, R.id.ll_recall, "field 'mLlRecall'");
    target.mLlRecall = (LinearLayout) finder.castView(view, R.id.ll_recall, "field 'mLlRecall'");
    view = (View) finder.findRequiredView(source, R.id.tv_last_visit_time, "field 'mTvLastVisitTime'");
    target.mTvLastVisitTime = (TextView) finder.castView(view, R.id.tv_last_visit_time, "field 'mTvLastVisitTime'");
  }

  /**
   * Dropping the references here lets the row's views be released once the holder is reset.
   */
  @Override public void reset(T target) {
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvStatus = null;
    target.mImageView = null;
    target.mTvDistance = null;
    target.mLlRecall = null;
    target.mTvLastVisitTime = null;
  }
}
