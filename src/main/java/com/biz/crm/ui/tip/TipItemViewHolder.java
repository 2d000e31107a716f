/*
 * Package-private holder for tip list rows that adds nothing beyond the adapter library's base
 * view holder.
 */
package com.biz.crm.ui.tip;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

class TipItemViewHolder extends BaseViewHolder {
    public TipItemViewHolder(View view) {
        super(view);
    }
}
