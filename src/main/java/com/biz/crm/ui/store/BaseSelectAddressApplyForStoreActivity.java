package com.biz.crm.ui.store;

import android.view.View;

import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.ui.outdoor.selectaddressapply.BaseSelectAddressApplyActivity;
import com.biz.crm.ui.store.viewholder.ActivityViewHolder;
import com.biz.crm.ui.store.viewholder.RecyclerHolder;

/**
 * 门头选址申请基类: 与户外选址申请(BaseSelectAddressApplyActivity)相同的滚动表单、权限和定位,
 * 另加门头的活动信息区和门头列表区。
 */
public abstract class BaseSelectAddressApplyForStoreActivity extends BaseSelectAddressApplyActivity {

    protected ActivityViewHolder addActivityViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_activity_layout);
        mScrollContainer.addView(view);
        return new ActivityViewHolder(view);
    }

    /**
     * 门头列表的每一行都要录小视频, 所以这里先配置录像。
     */
    protected RecyclerHolder addRecyclerHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_recycerview_layout);
        mScrollContainer.addView(view);
        initSmallVideo();
        return new RecyclerHolder(view);
    }
}
