/*
 * Points the three fields of an ImgViewHolder at their child views under source, using a
 * find-then-cast pair for each, and nulls them again in reset.
 */
package com.biz.crm.ui.store.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ImgViewHolder$$ViewInjector<T extends com.biz.crm.ui.store.viewholder.ImgViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
    // The id text4 goes to mText1 and text5 to mText2, so the numbers in ids and field names
    // differ; the error text uses the field name.
    view = (View) finder.findRequiredView(source, R.id.text4, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.text4, "field 'mText1'");
    view = (View) finder.findRequiredView(source, R.id.text5, "field 'mText2'");
    target.mText2 = finder.castView(view, R.id.text5, "field 'mText2'");
    view = (View) finder.findRequiredView(source, R.id.photoLayout2, "field 'mPhotoLayout'");
    target.mPhotoLayout = finder.castView(view, R.id.photoLayout2, "field 'mPhotoLayout'");
  }

  /**
   * Clears exactly the three fields inject set.
   */
  @Override public void reset(T target) {
    target.mText1 = null;
    target.mText2 = null;
    target.mPhotoLayout = null;
  }
}
