/*
 * Holder for the second environment section: after binding its views it sizes the three icons and
 * the video frame as equal squares, so about three fit across the screen.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.utils.Utils;
import com.biz.crm.App;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class EnvironmentViewHolder2 extends BaseViewHolder {

    @InjectView(R.id.text2)
    public TextView mText2;
    @InjectView(R.id.text3)
    public TextView mText3;
    @InjectView(R.id.icon1)
    public ImageView mIcon1;
    @InjectView(R.id.icon2)
    public ImageView mIcon2;
    @InjectView(R.id.icon3)
    public ImageView mIcon3;
    @InjectView(R.id.viewPhoto)
    public LinearLayout mViewPhoto;
    @InjectView(R.id.text)
    public TextView mText;
    @InjectView(R.id.text1)
    public TextView mText1;
    @InjectView(R.id.iv_video)
    public ImageView mIvVideo;
    @InjectView(R.id.img_delete)
    public ImageView mImgDelete;

    @InjectView(R.id.rl_video)
    public RelativeLayout mRlVideo;

    public EnvironmentViewHolder2(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        // Side length is a third of the screen width minus dip2px(20), in integer pixels: on a
        // 1080-pixel-wide screen where dip2px(20) gives 60, each side is 1080/3 - 60 = 300. The
        // LayoutParams objects are changed in place, so each view must already have params from
        // its parent layout or this throws.
        ViewGroup.LayoutParams params1 = mIcon1.getLayoutParams();
        params1.width = App.getScreenWidth() / 3 - Utils.dip2px(20);
        params1.height = App.getScreenWidth() / 3 - Utils.dip2px(20);

        ViewGroup.LayoutParams params2 = mIcon2.getLayoutParams();
        params2.width = App.getScreenWidth() / 3 - Utils.dip2px(20);
        params2.height = App.getScreenWidth() / 3 - Utils.dip2px(20);

        ViewGroup.LayoutParams params3 = mIcon3.getLayoutParams();
        params3.width = App.getScreenWidth() / 3 - Utils.dip2px(20);
        params3.height = App.getScreenWidth() / 3 - Utils.dip2px(20);

        // The video frame gets the same square so it lines up with the icons.
        ViewGroup.LayoutParams params4 = mRlVideo.getLayoutParams();
        params4.width = App.getScreenWidth() / 3 - Utils.dip2px(20);
        params4.height = App.getScreenWidth() / 3 - Utils.dip2px(20);
    }
}
