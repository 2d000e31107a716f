package com.biz.sq.activity.mobileapproval;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * RecyclerView 通用适配器: 每行用同一布局, 由构造时传入的 lambda 绑定数据,
 * 例如 new CommonAdapter<>(R.layout.item_x, (helper, item) -> helper.setText(R.id.text, item.name))。
 */
public class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public interface OnConvertListener<T> {
        void convert(BaseViewHolder helper, T item);
    }

    private final OnConvertListener<T> mOnConvertListener;

    public CommonAdapter(int layoutResId, OnConvertListener<T> onConvertListener) {
        super(layoutResId);
        this.mOnConvertListener = onConvertListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        mOnConvertListener.convert(helper, item);
    }
}
