/*
 * Binds TrainCheckActivity's etTimesNum and etVehicleBottomNum inputs and its btnSearch button by
 * id, and nulls them in reset. The activity injects after setContentView(activity_train_check), so
 * all three ids must be present in that layout.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class TrainCheckActivity$$ViewInjector<T extends TrainCheckActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_times_num, "field 'etTimesNum'");
    target.etTimesNum = finder.castView(view, R.id.et_times_num, "field 'etTimesNum'");
    view = finder.findRequiredView(source, R.id.et_vehicle_bottom_num, "field 'etVehicleBottomNum'");
    target.etVehicleBottomNum = finder.castView(view, R.id.et_vehicle_bottom_num, "field 'etVehicleBottomNum'");
    // btn_search is cast to Button here, matching the field type declared in TrainCheckActivity.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
  }

  @Override public void reset(T target) {
    target.etTimesNum = null;
    target.etVehicleBottomNum = null;
    target.btnSearch = null;
  }
}
