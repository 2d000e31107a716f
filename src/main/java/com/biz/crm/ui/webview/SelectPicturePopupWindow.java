package com.biz.crm.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.biz.crm.R;

/**
 * 底部弹出的选图菜单: 拍照(0)、从相册选择(1)、取消(2), 点击后把序号交给 OnSelectedListener。
 */
public class SelectPicturePopupWindow implements View.OnClickListener {

    public interface OnSelectedListener {
        void OnSelected(View selectView, int position);
    }

    private final PopupWindow popupWindow;
    private OnSelectedListener onSelectedListener;

    public SelectPicturePopupWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_select_picture, null);
        contentView.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_pick_photo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onSelectedListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_take_photo) {
            onSelectedListener.OnSelected(v, 0);
        } else if (id == R.id.tv_pick_photo) {
            onSelectedListener.OnSelected(v, 1);
        } else if (id == R.id.tv_cancel) {
            onSelectedListener.OnSelected(v, 2);
        }
    }

    public void showPopupWindow(Activity activity) {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismissPopupWindow() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
