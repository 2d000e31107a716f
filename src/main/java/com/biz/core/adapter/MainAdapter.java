/*
 * Drives a grid-style RecyclerView of menu entries with an optional summary header row. When
 * isShow is true, row 0 is a header showing plan, finished and finished-rate strings held in the
 * adapter, and every menu row shifts down one, so getItemViewType, getItemCount and
 * onBindViewHolder must apply the same offset. Setters change those strings, the header flag or
 * the badge count of menus matched by id, then refresh the whole list. Icon size comes from the
 * screen width and the column count given to the constructor.
 */
package com.biz.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseActivity;
import com.biz.core.bean.MenuInfo;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseFooterViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class MainAdapter extends BaseFooterViewAdapter<MenuInfo> {

    private int rowCount = 3;
    /**
     * When true, position 0 is the header and menu rows start at position 1.
     */
    boolean isShow = true;

    public void setFinished(String mFinished) {
        tvFinished = mFinished;
        notifyDataSetChanged();
    }

    public void setFinishedRate(String mFinishedRate) {
        tvFinishedRate = mFinishedRate;
        notifyDataSetChanged();
    }

    public void setPlan(String mPlan) {
        tvPlan = mPlan;
        notifyDataSetChanged();
    }
    // 出勤管理
    public void setAttendanceManagementCount(int attendanceManagement) {
        initCount(1, attendanceManagement);
    }
    // 出差申请
    public void setTravelApprovalCount(int travelApprovalCount) {
        initCount(7, travelApprovalCount);
    }
    // 消息通知
    public void setInformationCount(int information) {
        initCount(6, information);
    }
    // 执行拜访
    public void setWorkExecuteCount(int workExecuteCount) {
        initCount(2, workExecuteCount);
    }
    // 移动审批
    public void setMobileApprovalCount(int mobileApprovalCount) {
        initCount(11, mobileApprovalCount);
    }
    // 计划拜访
    public void setWorkCount(int workCount) {
        initCount(2, workCount);
        notifyDataSetChanged();
    }
    // 联系人审批
    public void setTerminalApprovelCount(int terminalApprovelCout){
        initCount(4, terminalApprovelCout);
    }



    /**
     * Sets the badge count on every menu whose id equals menuId, so duplicate ids all get it and
     * an unknown id changes nothing, then redraws every row.
     */
    private void initCount(int menuId, int number) {
        for (int i = 0; i < mList.size(); i++) {
            MenuInfo info = mList.get(i);
            if (info.getMenuId() == menuId) {
                info.setTipNum(number);
            }
        }
        notifyDataSetChanged();
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public void setTitleVisit(boolean b) {
        isShow = b;
        notifyDataSetChanged();
    }

    private int maxImageWidth;

    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * size must be nonzero, since it divides the screen width. Example: a 1080 px wide screen with
     * size 3 gives 360, less whatever Utils.dp2px returns for 50f; if that is 150, icons become
     * 210 px square.
     */
    public MainAdapter(Context context, int size) {
        super(context);
        rowCount = size;
        maxImageWidth = context.getResources().getDisplayMetrics().widthPixels / rowCount;
        maxImageWidth -= (int) Utils.dp2px(context.getResources(), 50f);
    }

    /**
     * getItemViewType returns 1 only for the header at position 0; every other type gets a menu
     * cell.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new MainTitleHolder(inflater(parent, R.layout.layout_main_title));
        } else {
            return new MainViewHolder(inflater(parent, R.layout.layout_main_item));
        }

    }

    /**
     * Shows "0" when the header value is null or empty; a missing view is skipped.
     */
    private void setTextView(TextView mTextView, String txt) {
        if (null != mTextView) {
            if (TextUtils.isEmpty(txt)) {
                txt = "0";
            }
            mTextView.setText(txt);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            MainTitleHolder mainViewHolder = (MainTitleHolder) holder;
            if (isShow) {
                mainViewHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                mainViewHolder.itemView.setVisibility(View.GONE);
            }
            setTextView(mainViewHolder.tvFinished, tvFinished);
            setTextView(mainViewHolder.tvFinishedRate, tvFinishedRate);
            setTextView(mainViewHolder.tvPlan, tvPlan);
        } else {
            // Undo the header offset: with the header shown, position 3 reads mList.get(2).
            final MenuInfo info = mList.get(isShow ? position - 1 : position);
            MainViewHolder mainViewHolder = (MainViewHolder) holder;
            // A positive string resource id takes precedence over the plain title text.
            if (info.titleRes > 0) {
                mainViewHolder.title.setText(info.titleRes);
            } else {
                mainViewHolder.title.setText(info.getTitle());
            }

            int num = info.getTipNum();
            // Badge rule: zero or negative hides it, 1 to 99 shows the number, and 100 or more
            // shows "99+", e.g. 150 becomes "99+".
            if (num <= 0) {
                mainViewHolder.tipNum.setVisibility(View.GONE);
            } else {
                mainViewHolder.tipNum.setVisibility(View.VISIBLE);
                if (num < 100) {
                    mainViewHolder.tipNum.setText(num + "");
                } else {
                    mainViewHolder.tipNum.setText("99+");
                }
            }
            mainViewHolder.img.setImageResource(info.getIconResId());
            // The listener is read at click time, so setting it after binding still works. The
            // view is tagged with its MenuInfo, and onItemClick gets no parent, the list index
            // without header offset, and the menu id as id.
            BaseActivity.addViewClick(mainViewHolder.itemView, v -> {
                if (null != onItemClickListener) {
                    v.setTag(info);
                    onItemClickListener.onItemClick(null, v, isShow ? position - 1 : position, info.getMenuId());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && isShow) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header when shown, e.g. a base count of 6 gives 7 rows.
        return isShow ? super.getItemCount() + 1 : super.getItemCount();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MainViewHolder extends BaseViewHolder {

        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.tipNum)
        TextView tipNum;
        @InjectView(R.id.img)
        ImageView img;

        public MainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Resolves the theme's selectableItemBackground to a drawable id and uses it as the
            // cell background, giving touch feedback.
            TypedValue typedValue = new TypedValue();
            itemView.getContext().getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
            itemView.setBackgroundResource(typedValue.resourceId);


            // The icon's parent must be a RelativeLayout or this cast throws; width and height
            // both get maxImageWidth, so each icon is square.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
            layoutParams.width = maxImageWidth;
            layoutParams.height = maxImageWidth;
        }
    }

    /**
     * Header values kept in the adapter so they survive rebinding; each bind copies them into the
     * header views.
     */
    private String tvFinished;
    private String tvFinishedRate;
    private String tvPlan;

    class MainTitleHolder extends BaseViewHolder {

        @InjectView(R.id.tv_finshed)
        TextView tvFinished;
        @InjectView(R.id.tv_finsh_rate)
        TextView tvFinishedRate;
        @InjectView(R.id.tv_plan)
        TextView tvPlan;

        View itemView;

        public MainTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.itemView = itemView;
        }
    }
}
