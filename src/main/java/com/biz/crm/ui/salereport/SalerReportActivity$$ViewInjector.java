/*
 * Binds the report screen's two date labels and six buttons to the matching fields of a
 * SalerReportActivity, and clears those fields again. inject looks each view up by id in the given
 * source through the ButterKnife Finder, whose findRequiredView fails when the id is not found,
 * and then casts the view to the field's declared type. reset nulls the same eight fields, so the
 * activity stops holding its views after teardown.
 */
package com.biz.crm.ui.salereport;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class SalerReportActivity$$ViewInjector<T extends com.biz.crm.ui.salereport.SalerReportActivity> implements butterknife.ButterKnife.Injector<T> {
    @Override

    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn, so every findRequiredView call must be
        // followed by a castView with the same id and field text; the text only names the field in
        // error messages.
        View view;
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
        view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
        target.mBtn = (Button) finder.castView(view, R.id.btn, "field 'mBtn'");
        view = finder.findRequiredView(source, R.id.btn1, "field 'mBtn1'");
        target.mBtn1 = (Button) finder.castView(view, R.id.btn1, "field 'mBtn1'");
        view = finder.findRequiredView(source, R.id.btn2, "field 'mBtn2'");
        target.mBtn2 = (Button) finder.castView(view, R.id.btn2, "field 'mBtn2'");
        view = finder.findRequiredView(source, R.id.btn3, "field 'mBtn3'");
        target.mBtn3 = (Button) finder.castView(view, R.id.btn3, "field 'mBtn3'");
        view = finder.findRequiredView(source, R.id.btn4, "field 'mBtn4'");
        target.mBtn4 = (Button) finder.castView(view, R.id.btn4, "field 'mBtn4'");
        view = finder.findRequiredView(source, R.id.btn5, "field 'mBtn5'");
        target.mBtn5 = (Button) finder.castView(view, R.id.btn5, "field 'mBtn5'");
    }

    @Override
    public void reset(T target) {
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mBtn = null;
        target.mBtn1 = null;
        target.mBtn2 = null;
        target.mBtn3 = null;
        target.mBtn4 = null;
        target.mBtn5 = null;
    }
}
