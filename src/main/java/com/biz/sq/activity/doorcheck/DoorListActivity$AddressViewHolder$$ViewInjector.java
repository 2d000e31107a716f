/*
 * Fills one list row's holder with its six text views: dealer, date, company, door address, status
 * and check date. The holder's constructor runs this, so every field is set before the adapter
 * binds data into it. Each id is a required lookup, so a row layout without any of these views
 * fails at inject time rather than leaving a field null. The id for the check-date label is not
 * bound here; the adapter reaches it only by id.
 */
package com.biz.sq.activity.doorcheck;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class DoorListActivity$AddressViewHolder$$ViewInjector <T extends DoorListActivity.AddressViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dealer, "field 'mTvDealer'");
    target.mTvDealer = finder.castView(view, R.id.tv_dealer, "field 'mTvDealer'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_door_address, "field 'mTvDoorAddress'");
    target.mTvDoorAddress = finder.castView(view, R.id.tv_door_address, "field 'mTvDoorAddress'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_check_date, "field 'mTvCheckDate'");
    target.mTvCheckDate = finder.castView(view, R.id.tv_check_date, "field 'mTvCheckDate'");
  }

  /**
   * Drops all six view references so a discarded holder stops pointing at its row views.
   */
  @Override public void reset(T target) {
    target.mTvDealer = null;
    target.mTvDate = null;
    target.mTvCompany = null;
    target.mTvDoorAddress = null;
    target.mTvStatus = null;
    target.mTvCheckDate = null;
  }
}
