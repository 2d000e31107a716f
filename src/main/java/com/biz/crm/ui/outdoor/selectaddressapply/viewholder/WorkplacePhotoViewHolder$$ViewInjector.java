/*
 * Binds the two text views and the photo container of a WorkplacePhotoViewHolder by id, each
 * required and cast to its field type, and reset nulls those three.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class WorkplacePhotoViewHolder$$ViewInjector<T extends WorkplacePhotoViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = (TextView) finder.castView(view, R.id.text, "field 'mText'");
        view = (View) finder.findRequiredView(source, R.id.text1, "field 'mText1'");
        target.mText1 = (TextView) finder.castView(view, R.id.text1, "field 'mText1'");
        // photoLayout must be present because the holder's constructor adds its PhotoView into it
        // straight after binding.
        view = (View) finder.findRequiredView(source, R.id.photoLayout, "field 'mPhotoLayout'");
        target.mPhotoLayout = (LinearLayout) finder.castView(view, R.id.photoLayout, "field 'mPhotoLayout'");
    }

    @Override
    public void reset(T target) {
        target.mText = null;
        target.mText1 = null;
        target.mPhotoLayout = null;
    }
}
