/*
 * Binds the sixteen view fields of one list row (ShowActCheckListActivity.ActivityViewHolder) to
 * views found by id in that row's layout, and clears them again. The adapter in
 * ShowActCheckListActivity fills the five label/value TextView pairs in each row and toggles their
 * visibility by list type. That adapter also shows or hides the mLlTv12 container. The guidelines,
 * image, distance text and recall container are bound here as well, so the row layout must contain
 * all of these ids or binding fails.
 */
package com.biz.crm.ui.workcalender;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ShowActCheckListActivity$ActivityViewHolder$$ViewInjector<T extends ShowActCheckListActivity.ActivityViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every view is looked up through findRequiredView, so every one of these ids must be present in
   * the row layout. Each view is then cast to its field's type, and a wrong type also stops
   * binding for that row. The label text passed with each call only names the field in an error
   * message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ConstraintLayout guidelines are required views too, even though the adapter never
    // touches them.
    view = (View) finder.findRequiredView(source, R.id.guideline4, "field 'mGuideline4'");
    target.mGuideline4 = (Guideline) finder.castView(view, R.id.guideline4, "field 'mGuideline4'");
    view = (View) finder.findRequiredView(source, R.id.textView8, "field 'mTextView8'");
    target.mTextView8 = (TextView) finder.castView(view, R.id.textView8, "field 'mTextView8'");
    view = (View) finder.findRequiredView(source, R.id.tv_8, "field 'mTv8'");
    target.mTv8 = (TextView) finder.castView(view, R.id.tv_8, "field 'mTv8'");
    view = (View) finder.findRequiredView(source, R.id.textView9, "field 'mTextView9'");
    target.mTextView9 = (TextView) finder.castView(view, R.id.textView9, "field 'mTextView9'");
    view = (View) finder.findRequiredView(source, R.id.tv_9, "field 'mTv9'");
    target.mTv9 = (TextView) finder.castView(view, R.id.tv_9, "field 'mTv9'");
    view = (View) finder.findRequiredView(source, R.id.textView10, "field 'mTextView10'");
    target.mTextView10 = (TextView) finder.castView(view, R.id.textView10, "field 'mTextView10'");
    view = (View) finder.findRequiredView(source, R.id.tv_10, "field 'mTv10'");
    target.mTv10 = (TextView) finder.castView(view, R.id.tv_10, "field 'mTv10'");
    view = (View) finder.findRequiredView(source, R.id.textView11, "field 'mTextView11'");
    target.mTextView11 = (TextView) finder.castView(view, R.id.textView11, "field 'mTextView11'");
    view = (View) finder.findRequiredView(source, R.id.tv_11, "field 'mTv11'");
    target.mTv11 = (TextView) finder.castView(view, R.id.tv_11, "field 'mTv11'");
    view = (View) finder.findRequiredView(source, R.id.textView12, "field 'mTextView12'");
    target.mTextView12 = (TextView) finder.castView(view, R.id.textView12, "field 'mTextView12'");
    view = (View) finder.findRequiredView(source, R.id.tv_12, "field 'mTv12'");
    target.mTv12 = (TextView) finder.castView(view, R.id.tv_12, "field 'mTv12'");
    view = (View) finder.findRequiredView(source, R.id.guideline5, "field 'mGuideline5'");
    target.mGuideline5 = (Guideline) finder.castView(view, R.id.guideline5, "field 'mGuideline5'");
    view = (View) finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = (View) finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = (View) finder.findRequiredView(source, R.id.ll_recall, "field 'mLlRecall'");
    target.mLlRecall = (LinearLayout) finder.castView(view, R.id.ll_recall, "field 'mLlRecall'");
    // mLlTv12 wraps the fifth label/value pair. The adapter makes it visible only for list type
    // "1", where that pair shows the cost type name.
    view = (View) finder.findRequiredView(source, R.id.ll_tv_12, "field 'mLlTv12'");
    target.mLlTv12 = (LinearLayout) finder.castView(view, R.id.ll_tv_12, "field 'mLlTv12'");
  }

  /**
   * Clears all sixteen fields set by inject, in the same order. Any field added to inject needs a
   * matching line here.
   */
  @Override public void reset(T target) {
    target.mGuideline4 = null;
    target.mTextView8 = null;
    target.mTv8 = null;
    target.mTextView9 = null;
    target.mTv9 = null;
    target.mTextView10 = null;
    target.mTv10 = null;
    target.mTextView11 = null;
    target.mTv11 = null;
    target.mTextView12 = null;
    target.mTv12 = null;
    target.mGuideline5 = null;
    target.mImageView = null;
    target.mTvDistance = null;
    target.mLlRecall = null;
    target.mLlTv12 = null;
  }
}
