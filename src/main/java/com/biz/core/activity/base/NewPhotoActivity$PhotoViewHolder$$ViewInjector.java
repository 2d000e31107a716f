/*
 * Binds the list view onto PhotoViewHolder.list through ButterKnife, failing with the field name
 * if the id is missing or not a RecyclerView. reset clears the field.
 */
package com.biz.core.activity.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class NewPhotoActivity$PhotoViewHolder$$ViewInjector<T extends NewPhotoActivity.PhotoViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
    }

    @Override
    public void reset(T target) {
        target.list = null;
    }
}
