/*
 * Binds the add-cell layout's addButton view onto AddImageViewHolder.addButton through
 * ButterKnife's finder. The lookup fails with the field name if the id is missing or the view is
 * not an ImageView, and reset drops the reference again.
 */
package com.biz.core.activity.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class NewPhotoActivity$AddImageViewHolder$$ViewInjector<T extends NewPhotoActivity.AddImageViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.addButton, "field 'addButton'");
        target.addButton = (ImageView) finder.castView(view, R.id.addButton, "field 'addButton'");
    }

    @Override
    public void reset(T target) {
        target.addButton = null;
    }
}
