/*
 * Binds the photo container of PicViewHolder, the LinearLayout at R.id.viewPhoto, from the row
 * view. inject fails naming mViewPhoto if that id is missing, and reset nulls the field.
 */
package com.biz.crm.ui.workexecute.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class PicViewHolder$$ViewInjector<T extends com.biz.crm.ui.workexecute.viewholder.PicViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // init R.id.viewPhoto
        View viewPhoto_id_viewPhoto = (View) finder.findRequiredView(source, R.id.viewPhoto,
                "field 'mViewPhoto'");
        target.mViewPhoto = (LinearLayout) finder.castView(viewPhoto_id_viewPhoto, R.id.viewPhoto, "field 'mViewPhoto'");
    }

    @Override
    public void reset(T target) {
        target.mViewPhoto = null;
    }
}
