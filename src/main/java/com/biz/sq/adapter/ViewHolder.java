/*
 * Wraps a row view that has a title, a green badge, a right-hand text, a red count badge and an
 * image, bound through ButterKnife. setTxtRed turns an integer count into the red badge's
 * visibility, text and size. hide clears both badges so a rebind starts from nothing.
 */
package com.biz.sq.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;

class ViewHolder extends BaseViewHolder {
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.txtGeen)
    TextView txtGeen;
    @InjectView(R.id.txtRight)
    TextView txtRight;
    @InjectView(R.id.txtRed)
    TextView txtRed;
    @InjectView(R.id.img)
    ImageView img;
    
    public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        // hide runs last, so a new row starts with both badges gone whatever the layout sets.
        initThemeItemView();
        hide();
    }
    
    /**
     * 显示红色数量角标，超过99显示"99+"，数量不大于0时隐藏
     */
    public void setTxtRed(int count) {
        if (count > 0) {
            txtRed.setVisibility(View.VISIBLE);
            if (count > 99) {
                txtRed.setText("99+");
            } else {
                txtRed.setText(count + "");
            }
            // Example: 150 shows "99+" and 12 shows "12", both at 10 sp, while 7 shows "7" at 13
            // sp. Unit 0 means raw pixels, which is why the sizes go through sp2px.
            if (count >= 10) {
                txtRed.setTextSize(0, Utils.sp2px(txtRed.getResources(), 10));
            } else {
                txtRed.setTextSize(0, Utils.sp2px(txtRed.getResources(), 13));
            }
        } else {
            txtRed.setVisibility(View.GONE);
        }
    }
    
    public void hide() {
        txtGeen.setVisibility(View.GONE);
        txtRed.setVisibility(View.GONE);
    }
    
}
