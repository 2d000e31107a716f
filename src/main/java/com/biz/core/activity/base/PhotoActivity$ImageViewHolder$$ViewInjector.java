/*
 * Binds an ImageViewHolder's img, title and imgDelete fields through ButterKnife's finder. Each
 * view is looked up as required by its matching id under the given source and cast to its field
 * type. reset clears all three fields again.
 */
package com.biz.core.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class PhotoActivity$ImageViewHolder$$ViewInjector<T extends PhotoActivity.ImageViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = (ImageView) finder.castView(view, R.id.img_delete, "field 'imgDelete'");
  }

  @Override public void reset(T target) {
    target.img = null;
    target.title = null;
    target.imgDelete = null;
  }
}
