package com.biz.crm.ui.workexecute;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * Binds the row holder's thirteen views. Each lookup is required, so the item layout must contain
 * every one of these ids, guideline4 and textView17 included.
 */
public class WaitStoreActivityListActivity$ActivityViewHolder$$ViewInjector<T extends com.biz.crm.ui.workexecute.WaitStoreActivityListActivity.ActivityViewHolder>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The string argument names the field in the failure message, so a missing or wrongly typed
    // view can be traced to its field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.textView25, "field 'mTvTerminalTitle'");
    target.mTvTerminalTitle = finder.castView(view, R.id.textView25, "field 'mTvTerminalTitle'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.ll_recall, "field 'mLlRecall'");
    target.mLlRecall = finder.castView(view, R.id.ll_recall, "field 'mLlRecall'");
    view = finder.findRequiredView(source, R.id.ll_type1, "field 'mLlType1'");
    target.mLlType1 = finder.castView(view, R.id.ll_type1, "field 'mLlType1'");
    view = finder.findRequiredView(source, R.id.tv_type1, "field 'mTvType1'");
    target.mTvType1 = finder.castView(view, R.id.tv_type1, "field 'mTvType1'");
    view = finder.findRequiredView(source, R.id.tv_type2, "field 'mTvType2'");
    target.mTvType2 = finder.castView(view, R.id.tv_type2, "field 'mTvType2'");
    view = finder.findRequiredView(source, R.id.tv_terminal_name, "field 'mTvTerminalName'");
    target.mTvTerminalName = finder.castView(view, R.id.tv_terminal_name, "field 'mTvTerminalName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mRefuse'");
    // mRefuse is bound to R.id.imageView. convert attaches the refusal-reason dialog to this view.
    target.mRefuse = finder.castView(view, R.id.imageView, "field 'mRefuse'");
    view = finder.findRequiredView(source, R.id.guideline4, "field 'mGuideline4'");
    target.mGuideline4 = finder.castView(view, R.id.guideline4, "field 'mGuideline4'");
    view = finder.findRequiredView(source, R.id.textView17, "field 'mTextView17'");
    target.mTextView17 = finder.castView(view, R.id.textView17, "field 'mTextView17'");
  }

  @Override
  public void reset(T target) {

    // Nulls all fields so the holder keeps no view references after reset.
    target.mTvTitle = null;
    target.mTvTerminalTitle = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mLlRecall = null;
    target.mLlType1 = null;
    target.mTvType1 = null;
    target.mTvType2 = null;
    target.mTvTerminalName = null;
    target.mTvStatus = null;
    target.mRefuse = null;
    target.mGuideline4 = null;
    target.mTextView17 = null;
  }
}
