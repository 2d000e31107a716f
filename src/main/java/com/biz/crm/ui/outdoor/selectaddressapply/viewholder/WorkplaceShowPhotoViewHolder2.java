/*
 * Holds a row of three square photo slots and their container, with the views bound by ButterKnife
 * in the constructor.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.utils.Utils;
import com.biz.crm.App;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class WorkplaceShowPhotoViewHolder2 extends BaseViewHolder {
    @InjectView(R.id.icon1)
    public ImageView mIcon1;
    @InjectView(R.id.icon2)
    public ImageView mIcon2;
    @InjectView(R.id.icon3)
    public ImageView mIcon3;
    @InjectView(R.id.viewPhoto)
    public LinearLayout mViewPhoto;

    public WorkplaceShowPhotoViewHolder2(final View view) {
        super(view);
        // Injection must come first, because the icon fields are still null before it and the
        // sizing below reads them.
        ButterKnife.inject(this, view);
        ViewGroup.LayoutParams ly = mIcon1.getLayoutParams();
        // Each side is a third of the screen width less 20dp, in integer pixels. On a 1080px
        // screen where dip2px(20) gives 60, that is 360 − 60 = 300px square.
        ly.width = App.getScreenWidth() / 3 - Utils.dip2px(20);
        ly.height = App.getScreenWidth() / 3 - Utils.dip2px(20);

        ViewGroup.LayoutParams ly2 = mIcon2.getLayoutParams();
        ly2.width = App.getScreenWidth() / 3 - Utils.dip2px(20);
        ly2.height = App.getScreenWidth() / 3 - Utils.dip2px(20);

        ViewGroup.LayoutParams ly3 = mIcon3.getLayoutParams();
        ly3.width = App.getScreenWidth() / 3 - Utils.dip2px(20);
        ly3.height = App.getScreenWidth() / 3 - Utils.dip2px(20);
    }


}
