/*
 * Row layout that acts as a sort toggle: its second child, when it is an ImageView, shows an icon
 * for the current sort state. Each click first calls onClick on the listener, then moves NORMAL to
 * UP, UP to DOWN, and DOWN back to UP. NORMAL is therefore reached only through setSelectNormal or
 * setTypeSelect. Every state change goes through callBack, which swaps the icon and fires the
 * matching listener method.
 */
package com.biz.crm.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.biz.core.activity.base.BaseActivity;

public class SortLinearLayout extends LinearLayout {


    ImageView typeImage;

    /**
     * Current sort state. It starts as NORMAL and picks the icon that initView shows.
     */
    TypeSelect typeSelect = TypeSelect.NORMAL;

    private int normalImage;
    private int upImage;
    private int downImage;

    public SortLinearLayout(Context context) {
        this(context, null);
    }

    public SortLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call after the children exist, such as after inflation, since it reads child 1. It also
     * installs the click handler, so clicks have no effect here before this runs.
     */
    public void initView(@DrawableRes int upImage, @DrawableRes int downImage,@DrawableRes int normalImages) {
        this.upImage = upImage;
        this.downImage = downImage;
        this.normalImage = normalImages;
        if (getChildCount() >= 2) {
            View view1 = getChildAt(1);
            if (view1 instanceof ImageView) {
                typeImage = (ImageView) view1;
                typeImage.setImageResource(typeSelect == TypeSelect.UP ? upImage
                        : typeSelect == TypeSelect.DOWN ? downImage : normalImage);
            }
        }

        BaseActivity.addViewClick(this, v -> {

            if (onTypeSelectListener != null)
                onTypeSelectListener.onClick(this);

            // States are compared by index. For example, a first click from NORMAL (0) gives UP
            // (1) and a second gives DOWN (2).
            if (typeSelect.getIndex() == TypeSelect.NORMAL.getIndex()) {
                typeSelect = TypeSelect.UP;
                callBack();
            } else if (typeSelect.getIndex() == TypeSelect.UP.getIndex()) {
                typeSelect = TypeSelect.DOWN;
                callBack();
            } else if (typeSelect.getIndex() == TypeSelect.DOWN.getIndex()) {
                typeSelect = TypeSelect.UP;
                callBack();
            }
        });
    }

    public void setSelectNormal() {
        typeSelect = TypeSelect.NORMAL;
        callBack();
    }

    private void callBack() {
        // The icon is updated only here and only when a listener is set. typeImage is used
        // directly, so initView must have found the ImageView whenever a listener is set.
        if (onTypeSelectListener != null) {
            switch (typeSelect) {
                case NORMAL:
                    typeImage.setImageResource(normalImage);
                    onTypeSelectListener.onTypeNormal(this);
                    break;

                case UP:
                    typeImage.setImageResource(upImage);
                    onTypeSelectListener.onTypeUp(this);
                    break;
                case DOWN:
                    typeImage.setImageResource(downImage);
                    onTypeSelectListener.onTypeDown(this);
                    break;
            }
        }
    }

    OnTypeSelectListener onTypeSelectListener;

    public void setOnTypeSelectListener(
            OnTypeSelectListener onTypeSelectListener) {
        this.onTypeSelectListener = onTypeSelectListener;
    }

    /**
     * onClick fires on every tap before the state changes. The other three methods fire after the
     * new state is stored.
     */
    public interface OnTypeSelectListener {
        void onTypeNormal(View view);

        void onTypeUp(View view);

        void onTypeDown(View view);

        void onClick(View view);
    }

    public enum TypeSelect {
        NORMAL(0), UP(1), DOWN(2);
        private int index = 0;

        private TypeSelect(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

    }


    public TypeSelect getTypeSelect() {
        return typeSelect;
    }

    /**
     * Sets the state and refreshes the icon and listener as a click would, but without calling
     * onClick.
     */
    public void setTypeSelect(TypeSelect typeSelect) {
        this.typeSelect = typeSelect;
        callBack();
    }
}
