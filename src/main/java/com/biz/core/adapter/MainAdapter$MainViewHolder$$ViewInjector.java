/*
 * Binds the title text, tip-count text and icon image of MainAdapter.MainViewHolder from a view
 * tree, and clears them. inject requires each id to be present in source and casts the found view
 * to the field's type; reset sets all three fields back to null.
 */
package com.biz.core.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class MainAdapter$MainViewHolder$$ViewInjector<T extends MainAdapter.MainViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tipNum, "field 'tipNum'");
        target.tipNum = finder.castView(view, R.id.tipNum, "field 'tipNum'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
    }

    @Override
    public void reset(T target) {
        target.title = null;
        target.tipNum = null;
        target.img = null;
    }
}
