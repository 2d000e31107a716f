package com.biz.crm.ui.workexecute;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

/**
 * Binds each annotated view of the activity by id. Every lookup is required, so a layout lacking
 * any of these ids fails with the quoted field name in the message.
 */
public class WaitOutdoorActivityListActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.WaitOutdoorActivityListActivity>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.super_list, "field 'mSuperList'");
    target.mSuperList = finder.castView(view, R.id.super_list, "field 'mSuperList'");
  }

  @Override
  public void reset(T target) {

    // Nulls every bound field so the activity holds no view references after reset.
    target.mEditSearch = null;
    target.mBtnSearch = null;
    target.mLlSearch = null;
    target.mLayout = null;
    target.mList = null;
    target.mSuperList = null;
  }
}
