package com.biz.sq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.sq.bean.ContactBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 通讯录列表: 按姓名拼音首字母分组, 每组一个字母标题行, 联系人行显示姓名、岗位和手机号。
 */
public class ContactsAdapter extends IndexableAdapter<ContactBean> {

    private final LayoutInflater mInflater;

    public ContactsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new BaseViewHolder(mInflater.inflate(R.layout.item_contact_index, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new BaseViewHolder(mInflater.inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((BaseViewHolder) holder).setTextView(R.id.tv_index, indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ContactBean entity) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.setTextView(R.id.tv_name, entity.getRealName());
        viewHolder.setTextView(R.id.tv_pos_name, entity.getPosName());
        viewHolder.setTextView(R.id.tv_phone, entity.getMobilePhone());
    }
}
