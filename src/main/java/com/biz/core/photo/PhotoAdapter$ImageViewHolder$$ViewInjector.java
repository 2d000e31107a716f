/*
 * Looks up the image, title and delete-icon views by id in the holder's item view and casts each
 * into its field, failing if any is missing. Reset nulls all three fields, so the holder holds no
 * view references afterwards.
 */
package com.biz.core.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class PhotoAdapter$ImageViewHolder$$ViewInjector<T extends PhotoAdapter.ImageViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The layout id img_delete maps to the camel-case field imgDelete.
        view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    }

    @Override public void reset(T target) {
        target.img = null;
        target.title = null;
        target.imgDelete = null;
    }
}
