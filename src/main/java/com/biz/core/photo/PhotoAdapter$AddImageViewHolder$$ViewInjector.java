/*
 * Finds the add-button view by id in the source, casts it into the holder's addButton field, and
 * fails if the view is missing; reset sets the field back to null.
 */
package com.biz.core.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class PhotoAdapter$AddImageViewHolder$$ViewInjector<T extends PhotoAdapter.AddImageViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string names the field in the failure message when the id is absent.
        view = finder.findRequiredView(source, R.id.addButton, "field 'addButton'");
        target.addButton = finder.castView(view, R.id.addButton, "field 'addButton'");
    }

    @Override public void reset(T target) {
        target.addButton = null;
    }
}
