/*
 * Binds the three views of a photo grid cell onto ImageViewHolder through ButterKnife: img, title
 * and img_delete, in that order. Each lookup fails, naming its field, when the id is absent or the
 * view has the wrong type. reset nulls the same three fields, so the holder stops referencing the
 * views.
 */
package com.biz.core.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class NewPhotoActivity$ImageViewHolder$$ViewInjector<T extends NewPhotoActivity.ImageViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
        View view2 = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view2, R.id.title, "field 'title'");
        View view3 = (View) finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        target.imgDelete = (ImageView) finder.castView(view3, R.id.img_delete, "field 'imgDelete'");
    }

    @Override
    public void reset(T target) {
        target.img = null;
        target.title = null;
        target.imgDelete = null;
    }
}
