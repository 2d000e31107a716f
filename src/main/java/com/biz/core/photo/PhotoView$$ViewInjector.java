/*
 * Finds the RecyclerView with id list in the source and casts it into the target's recyclerView
 * field, failing if it is absent; reset sets the field back to null.
 */
package com.biz.core.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class PhotoView$$ViewInjector<T extends PhotoView> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.list, "field 'recyclerView'");
    }

    @Override public void reset(T target) {
        target.recyclerView = null;
    }
}
