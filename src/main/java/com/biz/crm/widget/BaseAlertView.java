package com.biz.crm.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Vertical layout shown in the middle of the screen in a popup window. Subclasses add their
 * content to this view and may size the popup through dialog (setWidth/setHeight). While the popup
 * height is wrap-content, dialog.getHeight() gives the height the content needs at the popup's
 * width. The context must be an Activity.
 */
public class BaseAlertView extends LinearLayout {

    protected PopupWindow dialog;

    public BaseAlertView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        dialog = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public int getHeight() {
                int height = super.getHeight();
                if (height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    return height;
                }
                int width = super.getWidth();
                int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                return getMeasuredHeight();
            }
        };
        // a background lets a tap outside or back close the popup
        dialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOutsideTouchable(true);
    }

    public void show() {
        dialog.showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
