/*
 * Binds the four views of WorkplaceShowPhotoViewHolder2 from a view tree into its public fields,
 * and reset clears them again. inject must run before the fields are read, and reset leaves them
 * all null.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class WorkplaceShowPhotoViewHolder2$$ViewInjector<T extends WorkplaceShowPhotoViewHolder2> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and castView fails when the view is not of
        // the field's type. The quoted field name goes into that error message.
        view = (View) finder.findRequiredView(source, R.id.icon1, "field 'mIcon1'");
        target.mIcon1 = (ImageView) finder.castView(view, R.id.icon1, "field 'mIcon1'");
        view = (View) finder.findRequiredView(source, R.id.icon2, "field 'mIcon2'");
        target.mIcon2 = (ImageView) finder.castView(view, R.id.icon2, "field 'mIcon2'");
        view = (View) finder.findRequiredView(source, R.id.icon3, "field 'mIcon3'");
        target.mIcon3 = (ImageView) finder.castView(view, R.id.icon3, "field 'mIcon3'");
        view = (View) finder.findRequiredView(source, R.id.viewPhoto, "field 'mViewPhoto'");
        target.mViewPhoto = (LinearLayout) finder.castView(view, R.id.viewPhoto, "field 'mViewPhoto'");
    }

    @Override
    public void reset(T target) {
        target.mIcon1 = null;
        target.mIcon2 = null;
        target.mIcon3 = null;
        target.mViewPhoto = null;
    }
}
