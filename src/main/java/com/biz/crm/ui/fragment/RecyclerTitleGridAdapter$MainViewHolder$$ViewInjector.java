/*
 * Binds a MainViewHolder's title, tipNum and img fields by looking up each required view id in the
 * source, casting it to its widget type and storing it on the target. reset sets the same three
 * fields back to null.
 */
package com.biz.crm.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class RecyclerTitleGridAdapter$MainViewHolder$$ViewInjector<T extends RecyclerTitleGridAdapter.MainViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent, so the
        // item layout must contain all three ids.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tipNum, "field 'tipNum'");
        target.tipNum = (TextView) finder.castView(view, R.id.tipNum, "field 'tipNum'");
        view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
    }

    @Override
    public void reset(T target) {
        // Clearing the fields releases the holder's references to the views injected above.
        target.title = null;
        target.tipNum = null;
        target.img = null;
    }
}
