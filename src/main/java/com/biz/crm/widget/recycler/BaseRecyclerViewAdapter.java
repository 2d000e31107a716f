package com.biz.crm.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biz.core.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List adapter over mList. Without a context in the constructor, the context is taken from the
 * RecyclerView it is attached to.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> mList;
    protected Context mContext;

    public BaseRecyclerViewAdapter() {
    }

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
    }

    public Context getContext() {
        return mContext;
    }

    public BaseActivity getActivity() {
        return (BaseActivity) mContext;
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    public int getColor(int colorRes) {
        return mContext.getResources().getColor(colorRes);
    }

    public View inflater(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * 替换全部数据
     */
    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 用数组替换全部数据
     */
    public void setList(T[] array) {
        setList(array == null ? null : new ArrayList<>(Arrays.asList(array)));
    }

    /**
     * 追加数据
     */
    public void addList(List<T> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 条目位置对应的数据位置；有表头等额外条目的子类覆盖它
     */
    public int getListPosition(int position) {
        return position;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
