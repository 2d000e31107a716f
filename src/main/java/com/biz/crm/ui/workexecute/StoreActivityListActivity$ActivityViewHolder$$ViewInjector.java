/*
 * Fills the seven TextView fields of StoreActivityListActivity.ActivityViewHolder from a row view,
 * and nulls them again in reset. The holder's constructor calls ButterKnife.inject(this, view),
 * which runs inject with that row view as source. Every id must therefore exist in
 * item_wait_store_activity, the layout the adapter inflates.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class StoreActivityListActivity$ActivityViewHolder$$ViewInjector<T extends StoreActivityListActivity.ActivityViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.tv_type1, "field 'mTvType1'");
    target.mTvType1 = finder.castView(view, R.id.tv_type1, "field 'mTvType1'");
    view = finder.findRequiredView(source, R.id.tv_type2, "field 'mTvType2'");
    target.mTvType2 = finder.castView(view, R.id.tv_type2, "field 'mTvType2'");
    // textView17 is looked up as a required view like the others, even though convert only hides
    // it. A row layout without this id still fails injection.
    view = finder.findRequiredView(source, R.id.textView17, "field 'textView17'");
    target.textView17 = finder.castView(view, R.id.textView17, "field 'textView17'");
    view = finder.findRequiredView(source, R.id.tv_terminal_name, "field 'mTvTerminalName'");
    target.mTvTerminalName = finder.castView(view, R.id.tv_terminal_name, "field 'mTvTerminalName'");
  }

  /**
   * Once reset runs, all seven fields are null, and any later setText through this holder would
   * fail.
   */
  @Override public void reset(T target) {
    target.mTvTitle = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mTvType1 = null;
    target.mTvType2 = null;
    target.textView17 = null;
    target.mTvTerminalName = null;
  }
}
