package com.biz.crm.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter over mList for holders of any type. getItemCount is taken from getAdapterItemCount, so
 * subclasses that add extra cells (an add tile, a header) override that or getItemCount.
 */
public abstract class BaseFooterViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mList;
    protected Context mContext;

    public BaseFooterViewAdapter(Context context) {
        this.mContext = context;
    }

    public View inflater(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Null for a position outside mList.
     */
    public T getItem(int position) {
        return mList != null && position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    /**
     * 删除一条数据并刷新
     */
    public void removeItem(Object obj) {
        if (mList != null && mList.remove(obj)) {
            notifyDataSetChanged();
        }
    }

    /**
     * 数据条数
     */
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }
}
