/*
 * Binds the five views of CustomerSupportDetailActivity: the title, question and answer text views
 * plus the llt1 and container layouts. reset nulls all five, so the activity no longer holds them.
 */
package com.biz.crm.ui.customersupport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CustomerSupportDetailActivity$$ViewInjector<T extends CustomerSupportDetailActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    // et_title is cast to TextView here to match the field type, so any TextView subclass under
    // that id passes the cast.
    target.mEtTitle = (TextView) finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = (View) finder.findRequiredView(source, R.id.llt1, "field 'llt1'");
    target.llt1 = (LinearLayout) finder.castView(view, R.id.llt1, "field 'llt1'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_answer_content, "field 'mTvAnswerContent'");
    target.mTvAnswerContent = (TextView) finder.castView(view, R.id.tv_answer_content, "field 'mTvAnswerContent'");
    // findRequiredView throws when an id is missing, so all five ids must exist in the inflated
    // layout.
    view = (View) finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = (LinearLayout) finder.castView(view, R.id.container, "field 'mContainer'");
  }

  @Override public void reset(T target) {
    target.mEtTitle = null;
    target.llt1 = null;
    target.mTvContent = null;
    target.mTvAnswerContent = null;
    target.mContainer = null;
  }
}
