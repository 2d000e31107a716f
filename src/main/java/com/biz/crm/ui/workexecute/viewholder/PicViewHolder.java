/*
 * Row holder that exposes the LinearLayout hosting photos, bound from the row view when the holder
 * is constructed.
 */
package com.biz.crm.ui.workexecute.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 拍照，相机调用  界面
 */
public class PicViewHolder extends BaseViewHolder{
    @InjectView(R.id.viewPhoto)
    public LinearLayout mViewPhoto;
    public PicViewHolder(View view) {
        super(view);
        ButterKnife.inject(this,view);
    }
}
