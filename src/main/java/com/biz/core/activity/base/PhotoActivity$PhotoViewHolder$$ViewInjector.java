/*
 * Fills a PhotoViewHolder's name, photo, list and imageCountTxt fields through ButterKnife's
 * finder. All four views are looked up as required by their matching ids and cast to TextView,
 * Button or RecyclerView.
 */
package com.biz.core.activity.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class PhotoActivity$PhotoViewHolder$$ViewInjector<T extends PhotoActivity.PhotoViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = (Button) finder.castView(view, R.id.photo, "field 'photo'");
    view = (View) finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
    view = (View) finder.findRequiredView(source, R.id.image_count_txt, "field 'imageCountTxt'");
    target.imageCountTxt = (TextView) finder.castView(view, R.id.image_count_txt, "field 'imageCountTxt'");
  }

  /**
   * Clears the four bound fields so the holder no longer references the views.
   */
  @Override public void reset(T target) {
    target.name = null;
    target.photo = null;
    target.list = null;
    target.imageCountTxt = null;
  }
}
