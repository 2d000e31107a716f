/*
 * Binds the six views of WorkplaceVideoViewHolder from a view tree into its fields, and reset sets
 * each one back to null. The holder's constructor calls ButterKnife.inject, so the fields are
 * filled before any other method uses them.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class WorkplaceVideoViewHolder$$ViewInjector<T extends WorkplaceVideoViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every lookup is required, so the layout must carry all six ids. A missing id, or a view
        // of another type, makes injection fail with the quoted field name in the message.
        view = (View) finder.findRequiredView(source, R.id.iv_construct_video, "field 'ivConstructVideo'");
        target.ivConstructVideo = (ImageView) finder.castView(view, R.id.iv_construct_video, "field 'ivConstructVideo'");
        view = (View) finder.findRequiredView(source, R.id.iv_construct_del, "field 'ivConstructDel'");
        target.ivConstructDel = (ImageView) finder.castView(view, R.id.iv_construct_del, "field 'ivConstructDel'");
        view = (View) finder.findRequiredView(source, R.id.rl_construct, "field 'rlConstruct'");
        target.rlConstruct = (RelativeLayout) finder.castView(view, R.id.rl_construct, "field 'rlConstruct'");
        view = (View) finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = (EditText) finder.castView(view, R.id.et_remark, "field 'etRemark'");
        view = (View) finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
        target.tvPlace = (TextView) finder.castView(view, R.id.tv_place, "field 'tvPlace'");
        view = (View) finder.findRequiredView(source, R.id.ll_desc, "field 'llDesc'");
        // llDesc is package-private, and this class can still assign it because it sits in the
        // same package as the holder.
        target.llDesc = (LinearLayout) finder.castView(view, R.id.ll_desc, "field 'llDesc'");
    }

    @Override
    public void reset(T target) {
        target.ivConstructVideo = null;
        target.ivConstructDel = null;
        target.rlConstruct = null;
        target.etRemark = null;
        target.tvPlace = null;
        target.llDesc = null;
    }
}
