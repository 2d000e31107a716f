/*
 * Copies views from a layout into VisitLogActivity's package-private fields and clears them again.
 * inject treats each of the fifteen fields in two steps. First, finder.findRequiredView finds the
 * view by id under source. Then finder.castView casts it to the field's declared type, and the
 * quoted field name goes into the error if either step fails. reset sets the same fifteen fields
 * back to null, so the activity holds no view references after reset.
 */
package com.biz.crm.ui.workcalender;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * The bound type T must be VisitLogActivity or a subclass, since the code writes that class's
 * fields directly; those fields must stay non-private for this to compile.
 */
public class VisitLogActivity$$ViewInjector<T extends VisitLogActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes injection fail at the
   * first missing one rather than leave a field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_localtion, "field 'mTvLocaltion'");
    target.mTvLocaltion = (TextView) finder.castView(view, R.id.tv_localtion, "field 'mTvLocaltion'");
    view = finder.findRequiredView(source, R.id.ll_localtion, "field 'mLlLocaltion'");
    target.mLlLocaltion = (LinearLayout) finder.castView(view, R.id.ll_localtion, "field 'mLlLocaltion'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
    target.mLlName = (LinearLayout) finder.castView(view, R.id.ll_name, "field 'mLlName'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
    target.mTvLinkman = (TextView) finder.castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
    view = finder.findRequiredView(source, R.id.ll_linkman, "field 'mLlLinkman'");
    target.mLlLinkman = (LinearLayout) finder.castView(view, R.id.ll_linkman, "field 'mLlLinkman'");
    view = finder.findRequiredView(source, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
    target.mTvLinkmanPhone = (TextView) finder.castView(view, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
    view = finder.findRequiredView(source, R.id.ll_linkman_phone, "field 'mLlLinkmanPhone'");
    target.mLlLinkmanPhone = (LinearLayout) finder.castView(view, R.id.ll_linkman_phone, "field 'mLlLinkmanPhone'");
    // viewPhoto is bound as a LinearLayout and the activity adds the photo grid into it as a
    // child, so declaring it as another view type in the layout makes this cast fail.
    view = finder.findRequiredView(source, R.id.viewPhoto, "field 'mViewPhoto'");
    target.mViewPhoto = (LinearLayout) finder.castView(view, R.id.viewPhoto, "field 'mViewPhoto'");
    view = finder.findRequiredView(source, R.id.tv_content_title, "field 'mTvContentTitle'");
    target.mTvContentTitle = (TextView) finder.castView(view, R.id.tv_content_title, "field 'mTvContentTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'mTvSummary'");
    target.mTvSummary = (TextView) finder.castView(view, R.id.tv_summary, "field 'mTvSummary'");
    view = finder.findRequiredView(source, R.id.ll_agent_only, "field 'mLlAgentOnly'");
    target.mLlAgentOnly = (LinearLayout) finder.castView(view, R.id.ll_agent_only, "field 'mLlAgentOnly'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.tv_summary_title, "field 'mTvSummaryTitle'");
    target.mTvSummaryTitle = (TextView) finder.castView(view, R.id.tv_summary_title, "field 'mTvSummaryTitle'");
  }

  /**
   * Must null the same fields that inject assigns; a field added to one method and not the other
   * stays referenced after reset.
   */
  @Override public void reset(T target) {
    target.mTvLocaltion = null;
    target.mLlLocaltion = null;
    target.mTvName = null;
    target.mLlName = null;
    target.mTvLinkman = null;
    target.mLlLinkman = null;
    target.mTvLinkmanPhone = null;
    target.mLlLinkmanPhone = null;
    target.mViewPhoto = null;
    target.mTvContentTitle = null;
    target.mTvContent = null;
    target.mTvSummary = null;
    target.mLlAgentOnly = null;
    target.mLlContent = null;
    target.mTvSummaryTitle = null;
  }
}
