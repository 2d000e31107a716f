/*
 * Dropdown popup that lists strings in a single-column RecyclerView and reports the tapped row
 * through an OnItemClickRecyclerViewListener. The constructor inflates the layout, wires up
 * ItemAdapter and the row divider, and sizes the window to a third of the screen width plus 80 px.
 * setData passes lists to the adapter. showPopupWindow toggles the popup below an anchor, while
 * showOnContentBottom centres it horizontally on a parent view. Rows are drawn as white text on a
 * transparent background with their line view hidden.
 */
package com.biz.crm.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseActivity;
import com.biz.core.utils.OnItemClickRecyclerViewListener;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseFooterViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.FullyGridLayoutManager;
import com.biz.crm.widget.recycler.HorizontalDividerItemDecoration;

import java.util.List;

public class SelectPopupwindow extends PopupWindow {

    private View conentView;
    Activity mContext;
    ItemAdapter itemAdapter;
    private RecyclerView recyclerView;

    public SelectPopupwindow(Activity context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popupwindow_list, null);
        recyclerView = (RecyclerView) conentView.findViewById(R.id.recycleView);
        itemAdapter = new ItemAdapter(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(
                mContext, 1);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.getDefaultDecoration(mContext, 0, 1,
                R.color.color_white_transparent, true));

        // Screen size in pixels from the default display. Only the width is used, e.g. 1080 px
        // gives a popup width of 1080 / 3 + 80 = 440 px.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w / 3 +80);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Focusable and outside-touchable, so a touch outside the window or the back key dismisses
        // it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPopupwindow);
    }

    private List<String> mList;

    /**
     * A null list is ignored and the current rows stay.
     */
    public void setData(List<String> list) {
        if (list != null) {
            itemAdapter.setList(list);
        }
    }

    public List<String> getData() {
        return itemAdapter.getList();
    }

    public void setOnItemClickListener(OnItemClickRecyclerViewListener listener) {
        itemAdapter.setOnItemClickRecyclerViewListener(listener);
    }

    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // Toggles, so a call while the popup is showing dismisses it. The x offset shifts the
            // popup left by the anchor's layout width plus 90 px. With a wrap_content width (-2)
            // that is 2 - 90 = -88 px. The popup sits 16 px below the anchor.
            this.showAsDropDown(view, -view.getLayoutParams().width - 90, 16);
        } else {
            this.dismiss();
        }
    }

    /**
     * 显示在父View的下方
     */
    public void showOnContentBottom(View parent) {
        // 获取父View的x，y坐标
        int[] location = new int[2];
        // Screen coordinates of the parent's top-left corner go into location[0] and location[1].
        parent.getLocationOnScreen(location);

        // 获取PopuWindow坐标
        int viewCenterX = location[0] + parent.getWidth() / 2; // 以父View中心为中轴；
        int viewCenterY = location[1]; // popWindow的Y轴抛弃；
        // Centres the popup on the parent. With the parent at x 100 and 200 px wide, the centre is
        // 200, and a 440 px popup starts at 200 - 220 = -20. MeasureSpec.getSize keeps only the
        // size bits of the width.
        int x = viewCenterX - View.MeasureSpec.getSize(SelectPopupwindow.this.getWidth())
                / 2; // 计算popupWindow的中轴位置
        // The popup's top is placed 40 dp below the parent's top edge, converted to pixels for the
        // current density.
        int y = viewCenterY + Utils.dipToPixel(mContext, 40);

        showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Row holder whose fields are assigned by SelectPopupwindow$ItemViewHolder$$ViewInjector when
     * ButterKnife.inject runs. Renaming these fields or their ids must be mirrored there.
     */
    public class ItemViewHolder extends BaseViewHolder {

        @InjectView(R.id.text1)
        TextView textView;
        @InjectView(R.id.line)
        View line;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            initThemeItemView();
        }
    }

    /**
     * Adapter whose list is set by setData and read back by getData. It creates one ItemViewHolder
     * per row from custom_spinner_item.
     */
    class ItemAdapter extends BaseFooterViewAdapter {

        OnItemClickRecyclerViewListener onItemClickRecyclerViewListener;

        protected ItemAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            return new ItemViewHolder(
                    inflater(parent, R.layout.custom_spinner_item));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Row text is read from the popup's mList field, and the click handler below reports
            // that same mList entry.
            itemViewHolder.textView.setText("" + mList.get(position));
            itemViewHolder.textView.setBackgroundResource(android.R.color.transparent);
            itemViewHolder.textView.setTextColor(SelectPopupwindow.this.mContext.getResources().getColor(android.R.color.white));
            itemViewHolder.line.setBackgroundResource(android.R.color.white);
            itemViewHolder.line.setVisibility(View.GONE);

            // The listener gets the clicked view, the position captured at bind time and that
            // row's string.
            BaseActivity.addViewClick(itemViewHolder.textView, v -> {
                if (onItemClickRecyclerViewListener != null) {
                    onItemClickRecyclerViewListener.itemOnClick(v, position, mList.get(position));
                }
            });

        }

        public void setOnItemClickRecyclerViewListener(OnItemClickRecyclerViewListener listener) {
            this.onItemClickRecyclerViewListener = listener;
        }
    }

}
