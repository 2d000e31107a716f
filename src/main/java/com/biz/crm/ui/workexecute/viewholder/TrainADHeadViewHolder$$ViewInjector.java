/*
 * Binds the four header TextViews of TrainADHeadViewHolder from the header view: two train-number
 * fields plus the activity name and type. reset nulls all four. Each id is required and each view
 * is cast to TextView, so a missing or wrongly typed view stops inject with that field's quoted
 * name.
 */
package com.biz.crm.ui.workexecute.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class TrainADHeadViewHolder$$ViewInjector<T extends com.biz.crm.ui.workexecute.viewholder.TrainADHeadViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // init R.id.trainNum
        View trainNum_id_trainNum = (View) finder.findRequiredView(source, R.id.trainNum,
                "field 'mTrainNum'");
        // The lookup is limited to source, the view the holder was built with.
        target.mTrainNum = (TextView) finder.castView(trainNum_id_trainNum, R.id.trainNum, "field 'mTrainNum'");
        // init R.id.trainBtNum
        View trainBtNum_id_trainBtNum = (View) finder.findRequiredView(source, R.id.trainBtNum,
                "field 'mTrainBtNum'");
        target.mTrainBtNum = (TextView) finder.castView(trainBtNum_id_trainBtNum, R.id.trainBtNum, "field 'mTrainBtNum'");
        // init R.id.act_name
        View act_name_id_act_name = (View) finder.findRequiredView(source, R.id.act_name,
                "field 'mActName'");
        target.mActName = (TextView) finder.castView(act_name_id_act_name, R.id.act_name, "field 'mActName'");
        // init R.id.act_type
        View act_type_id_act_type = (View) finder.findRequiredView(source, R.id.act_type,
                "field 'mActType'");
        target.mActType = (TextView) finder.castView(act_type_id_act_type, R.id.act_type, "field 'mActType'");
    }

    @Override
    public void reset(T target) {
        target.mTrainNum = null;
        target.mTrainBtNum = null;
        target.mActName = null;
        target.mActType = null;
    }
}
