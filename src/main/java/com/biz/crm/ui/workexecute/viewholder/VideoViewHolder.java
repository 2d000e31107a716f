package com.biz.crm.ui.workexecute.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 检查页的小视频项(item_video_layout): 标题、提示、视频缩略图及删除按钮、
 * 是否有瑕疵(rb1 有 / rb2 无)及瑕疵描述、"无广告"勾选。
 */
public class VideoViewHolder extends BaseViewHolder {
    public TextView mText;
    public TextView mText1;
    public ImageView mIvVideo;
    public ImageView mImgDelete;
    public RadioGroup mRadioGroup;
    public EditText etDescription;
    public CheckBox mCbHasAdv;

    public VideoViewHolder(View view) {
        super(view);
        mText = (TextView) view.findViewById(R.id.text);
        mText1 = (TextView) view.findViewById(R.id.text1);
        mIvVideo = (ImageView) view.findViewById(R.id.iv_video);
        mImgDelete = (ImageView) view.findViewById(R.id.img_delete);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        etDescription = (EditText) view.findViewById(R.id.etDescription);
        mCbHasAdv = (CheckBox) view.findViewById(R.id.cb_has_adv);
    }
}
