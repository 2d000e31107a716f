/*
 * Binds the eight views of a customer row to CustomerViewHolder: five text views, an ImageView and
 * a LinearLayout, each looked up by id in the row view and cast to its field's type; reset clears
 * them.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CustomerListActivity$CustomerViewHolder$$ViewInjector<T extends com.biz.crm.ui.workexecute.CustomerListActivity.CustomerViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The source is the row view that the holder's constructor passes in. Every lookup is required,
   * so item_work_excute_customer must hold all eight ids or binding fails with the quoted field
   * name.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_visit_type, "field 'mTvVisitType'");
    target.mTvVisitType = finder.castView(view, R.id.tv_visit_type, "field 'mTvVisitType'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    // Cast to ImageView, so a different widget under imageView fails the cast.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    // mLlRecall is the view that CustomerListAdapter wires to route planning.
    view = finder.findRequiredView(source, R.id.ll_recall, "field 'mLlRecall'");
    target.mLlRecall = finder.castView(view, R.id.ll_recall, "field 'mLlRecall'");
    view = finder.findRequiredView(source, R.id.tv_plan_type, "field 'mTvPlanType'");
    target.mTvPlanType = finder.castView(view, R.id.tv_plan_type, "field 'mTvPlanType'");
  }

  /**
   * Clears exactly the fields that inject set.
   */
  @Override public void reset(T target) {
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvVisitType = null;
    target.mTvStatus = null;
    target.mImageView = null;
    target.mTvDistance = null;
    target.mLlRecall = null;
    target.mTvPlanType = null;
  }
}
