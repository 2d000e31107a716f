/*
 * Binds thirteen views of a MainNoticeHeaderViewHolder, and reset nulls the same thirteen. They
 * are the mTvPosition and mTvQuick text views, the tip and status text views, two more labels with
 * their scrolling views, and the header title.
 */
package com.biz.crm.ui.fragment.main.viewholder;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class MainNoticeHeaderViewHolder$$ViewInjector<T extends MainNoticeHeaderViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // mTvPosition1 is bound to the id tv_full_name, not to a position id, so the layout needs
        // tv_full_name for this lookup to pass.
        target.mTvPosition1 = finder.castView(finder.findRequiredView(source, R.id.tv_full_name, "field 'mTvPosition1'"), R.id.tv_full_name, "field 'mTvPosition1'");
        target.mTvPosition2 = finder.castView(finder.findRequiredView(source, R.id.tv_position2, "field 'mTvPosition2'"), R.id.tv_position2, "field 'mTvPosition2'");
        target.mTvPosition3 = finder.castView(finder.findRequiredView(source, R.id.tv_position3, "field 'mTvPosition3'"), R.id.tv_position3, "field 'mTvPosition3'");
        target.mTvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'"), R.id.tv_tip, "field 'mTvTip'");
        // The three quick text views are bound one id each, with no list. Adding a fourth means a
        // new field and annotation, plus lines here and in reset.
        target.mTvQuick1 = finder.castView(finder.findRequiredView(source, R.id.tv_quick1, "field 'mTvQuick1'"), R.id.tv_quick1, "field 'mTvQuick1'");
        target.mTvQuick2 = finder.castView(finder.findRequiredView(source, R.id.tv_quick2, "field 'mTvQuick2'"), R.id.tv_quick2, "field 'mTvQuick2'");
        target.mTvQuick3 = finder.castView(finder.findRequiredView(source, R.id.tv_quick3, "field 'mTvQuick3'"), R.id.tv_quick3, "field 'mTvQuick3'");
        target.mTvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
        target.mTvMoreNotice = finder.castView(finder.findRequiredView(source, R.id.tv_more_notice, "field 'mTvMoreNotice'"), R.id.tv_more_notice, "field 'mTvMoreNotice'");
        // The view is cast to the field's type, MultiVerticalTextView here. So the view under this
        // id must be that class, even though the journey header binds a VerticalTextView under the
        // same id.
        target.noticeScrollTV = finder.castView(finder.findRequiredView(source, R.id.noticeScrollTV, "field 'noticeScrollTV'"), R.id.noticeScrollTV, "field 'noticeScrollTV'");
        target.mTvMoreDynamic = finder.castView(finder.findRequiredView(source, R.id.tv_more_dynamic, "field 'mTvMoreDynamic'"), R.id.tv_more_dynamic, "field 'mTvMoreDynamic'");
        target.bizDynamicScrollTV = finder.castView(finder.findRequiredView(source, R.id.bizDynamicScrollTV, "field 'bizDynamicScrollTV'"), R.id.bizDynamicScrollTV, "field 'bizDynamicScrollTV'");
        // tvHeader is bound last, so if any earlier lookup fails the title stays unset.
        target.tvHeader = finder.castView(finder.findRequiredView(source, R.id.tvHeader, "field 'tvHeader'"), R.id.tvHeader, "field 'tvHeader'");
    }

    @Override
    public void reset(T target) {
        // reset clears the fields in the same order that inject set them.
        target.mTvPosition1 = null;
        target.mTvPosition2 = null;
        target.mTvPosition3 = null;
        target.mTvTip = null;
        target.mTvQuick1 = null;
        target.mTvQuick2 = null;
        target.mTvQuick3 = null;
        target.mTvStatus = null;
        target.mTvMoreNotice = null;
        target.noticeScrollTV = null;
        target.mTvMoreDynamic = null;
        target.bizDynamicScrollTV = null;
        target.tvHeader = null;
    }
}
