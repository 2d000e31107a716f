/*
 * Flattens a list of Section objects into one RecyclerView list, where each section gives a group
 * row followed by its MenuInfo child tiles. initGroupPositions records the flat index of every
 * group row. getItemViewType, getGroupPosition and getChildPosition use that list to map a flat
 * position back to section and child indexes, so it must be rebuilt whenever sections change, as
 * append does. Group rows and the optional header at position 0 span the full grid width, while
 * each child takes one cell. Child tiles show a badge count, which the attendance strings override
 * for some menu ids, and the sign-in and sign-out tiles change icon and click result according to
 * isSignon and isSignoff.
 */
package com.biz.crm.ui.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseActivity;
import com.biz.core.bean.MenuInfo;
import com.biz.core.utils.Utils;
import com.biz.crm.App;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/***
 * 不规则、竖向分组展示，表格形式切换显示 GridLayoutManager。
 */
public class RecyclerTitleGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header type is only ever assigned to position 0, and only when hasHeader is true.
     */
    private final static int TYPE_GROUP = 1;
    private final static int TYPE_CHILD = 2;
    private final static int TYPE_HEADER = 3;

    protected OnChildItemClickListener mOnChildItemClickListener;

    private final List<Section> mSections;
    /**
     * One entry per section index, holding the flat adapter position of that section's group row,
     * kept in step with mSections by initGroupPositions.
     */
    private final List<Integer> mGroupPositions;

    /**
     * onCreateViewHolder returns this same instance for the header type, so it must be set before
     * the header row is created while hasHeader is true.
     */
    BaseViewHolder mHeaderViewHolder;

    //一行的模块数量
    private int rowCount = 4;


    //签到签退
    private boolean isSignon = false;
    private boolean isSignoff = false;

    //考勤提醒数
    private String attendanceNum = "0";
    /**
     * Counts are kept as strings and parsed only at bind time, so a non-numeric value simply
     * leaves the tile's own count in place.
     */
    private String doorHeadCheckNum = "0";
    private String leaveApprovalNum = "0";
    private String managerApporNum = "0";

    boolean hasHeader = true;

    public boolean isSignon() {
        return isSignon;
    }

    public void setSignon(boolean mSignon) {
        isSignon = mSignon;
        // Every setter here rebinds all rows, so the icons and badges pick up the new state.
        notifyDataSetChanged();
    }

    public boolean isSignoff() {
        return isSignoff;
    }

    public void setSignoff(boolean mSignoff) {
        isSignoff = mSignoff;
        notifyDataSetChanged();
    }

    public void setAttendanceNum(String attendanceNum, String doorHeadCheckNum, String leaveApprovalNum, String managerApporNum) {
        this.attendanceNum = attendanceNum;
        this.doorHeadCheckNum = doorHeadCheckNum;
        this.leaveApprovalNum = leaveApprovalNum;
        this.managerApporNum = managerApporNum;
        notifyDataSetChanged();
    }

    public void setmOnChildItemClickListener(RecyclerTitleGridAdapter.OnChildItemClickListener mOnChildItemClickListener) {
        this.mOnChildItemClickListener = mOnChildItemClickListener;
    }

    public void setList(List<Section> sections) {
        this.mSections.clear();
        // Clearing first makes setList a full replacement, whereas append keeps the existing
        // sections.
        append(sections);
    }

    public void append(List<Section> sections) {
        // A null list adds nothing, but the data change is still signalled and the positions are
        // still rebuilt.
        if (sections != null) {
            this.mSections.addAll(sections);
        }
        notifyDataSetChanged();
        // The positions are rebuilt in the same call, so any bind that follows sees a mapping that
        // matches the new sections.
        initGroupPositions();
    }

    Context context;
    private int maxImageWidth;

    /**
     * A rowCount of zero would make the width division below throw.
     */
    public RecyclerTitleGridAdapter(Context c, int rowCount) {
        this.rowCount = rowCount;
        context = c;
        mSections = new ArrayList<Section>();
        mGroupPositions = new ArrayList<Integer>();
        //按每行列数计算图片的最大宽度
        maxImageWidth = context.getResources().getDisplayMetrics().widthPixels / this.rowCount;
        maxImageWidth -= (int) Utils.dp2px(c.getResources(), 50);
    }


    /**
     * mSections is never null, so this returns null only when the section or its child list is
     * null; an out-of-range index throws from List.get.
     */
    public MenuInfo getChildItem(int groupPosition, int childPosition) {
        if (mSections != null) {
            Section section = mSections.get(groupPosition);
            if (section != null) {
                List<MenuInfo> childItems = section.getChildItems();
                if (childItems != null) {
                    return childItems.get(childPosition);
                }
            }
        }
        return null;
    }


    public boolean isHasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean mHasHeader) {
        this.hasHeader = mHasHeader;
    }

    /**
     * Each group row sits after the previous group row and that group's children. Example:
     * sections with 3, 2 and 4 children give positions 0, 0+3+1=4 and 4+2+1=7.
     */
    public void initGroupPositions() {
        mGroupPositions.clear();
        int groupPosition = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            if (i == 0) {
                groupPosition = 0;
            } else {
                groupPosition = groupPosition + getChildCount(i - 1) + 1;
            }
            mGroupPositions.add(groupPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = -1;
        if (mGroupPositions.contains(position)) {
            // With a header, position 0 shows the header holder in place of the first section's
            // group row, and that section's children still start at position 1.
            if (position == 0 && hasHeader) {
                type = TYPE_HEADER;
            } else {
                type = TYPE_GROUP;
            }
        } else {
            // Any position that is not a recorded group start is treated as a child.
            type = TYPE_CHILD;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            total += getChildCount(i);
        }
        // Groups plus children. With the 3/2/4 example that is 3 + 9 = 12, so the last valid
        // position is 11, the final child of the group at 7.
        return getGroupCount() + total;
    }

    public int getChildCount(int groupPosition) {
        List<MenuInfo> childItems = mSections.get(groupPosition).getChildItems();
        // A section with a null child list still produces its group row but no children.
        return childItems != null ? childItems.size() : 0;
    }

    public int getGroupCount() {
        return mSections.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The span lookup is installed only if the RecyclerView already has a GridLayoutManager
        // when this adapter is attached, so the layout manager must be set before the adapter.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // Group and header rows take the whole span count, and every child takes one
                    // cell.
                    return isFullSpanType(adapter.getItemViewType(position)) ?
                            gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so full-width rows are marked on their layout
        // params as they attach instead.
        final int position = holder.getLayoutPosition();
        final int type = getItemViewType(position);
        if (isFullSpanType(type)) {
            final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
            }
        }
    }

    private boolean isFullSpanType(int type) {
        return (type == TYPE_GROUP || type == TYPE_HEADER);
    }


    public <T extends BaseViewHolder> void setHeaderViewHolder(T mViewHolder) {
        mHeaderViewHolder = mViewHolder;
    }

    public BaseViewHolder getHeaderViewHolder() {
        return mHeaderViewHolder;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Group and child holders are inflated freshly each time, while the header reuses the
        // externally supplied holder.
        final RecyclerView.ViewHolder holder;
        switch (type) {
            case TYPE_GROUP:
                holder = new GroupHolder(inflate(viewGroup, R.layout.item_section));
                break;
            case TYPE_CHILD:
                holder = new MainViewHolder(inflate(viewGroup, R.layout.layout_tab_main_item));
                break;
            case TYPE_HEADER:
                holder = mHeaderViewHolder;
                break;
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
        return holder;
    }

    private View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the position so that the casts below match the holder that
        // was created for that type.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_GROUP:
                onBindGroupHolder((GroupHolder)viewHolder, getGroupPosition(position));
                break;
            case TYPE_CHILD:
                onBindChildHolder((MainViewHolder)viewHolder, getGroupPosition(position), getChildPosition(position));
                break;
            case TYPE_HEADER:
                if (mOnBindHeaderHolderListener != null) {
                    // The adapter does not bind the header itself; its content comes entirely from
                    // this listener.
                    mOnBindHeaderHolderListener.onBindHeaderHolder((BaseViewHolder)viewHolder);
                }
                break;
        }
    }

    private OnBindHeaderHolderListener mOnBindHeaderHolderListener;

    public OnBindHeaderHolderListener getOnBindHeaderHolderListener() {
        return mOnBindHeaderHolderListener;
    }

    public void setOnBindHeaderHolderListener(OnBindHeaderHolderListener mOnBindHeaderHolderListener) {
        this.mOnBindHeaderHolderListener = mOnBindHeaderHolderListener;
    }

    private void onBindGroupHolder(GroupHolder holder, int parentPosition) {
        holder.tvGroup.setText(mSections.get(parentPosition).getName());
    }

    private void onBindChildHolder(MainViewHolder holder, final int groupPosition, final int childPosition) {
        final MenuInfo childItem = getChildItem(groupPosition, childPosition);
        // A positive string resource id takes priority over the plain title text.
        if (childItem.titleRes > 0) {
            holder.title.setText(childItem.titleRes);
        } else {
            holder.title.setText(childItem.getTitle());
        }
        int tipNum = childItem.getTipNum();
        try {
            // For menu ids 30, 34, 40 and 92 the badge comes from the matching string instead. If
            // parsing fails, the exception is swallowed and the item's own count stays.
            if (childItem.getMenuId() == 30) {
                tipNum = Integer.parseInt(attendanceNum);
            } else if (childItem.getMenuId() == 34) {
                tipNum = Integer.parseInt(leaveApprovalNum);
            } else if (childItem.getMenuId() == 40) {
                tipNum = Integer.parseInt(doorHeadCheckNum);
            } else if (childItem.getMenuId() == 92) {
                tipNum = Integer.parseInt(managerApporNum);
            }
        } catch (Exception e) {
        }

        // Zero or negative counts hide the badge. Example: "150" parses to 150 and shows "99+",
        // while "7" shows "7".
        if (tipNum <= 0) {
            holder.tipNum.setVisibility(View.GONE);
        } else {
            holder.tipNum.setVisibility(View.VISIBLE);
            if (tipNum < 100) {
                holder.tipNum.setText(tipNum + "");
            } else {
                holder.tipNum.setText("99+");
            }
        }

        //签到、签退状态处理
        if (childItem.getMenuId() == 28) {
            // Ids 28 and 29 ignore the item's icon and choose between the two drawables based on
            // their own flag.
            if (!isSignon) {
                holder.img.setImageResource(R.drawable.vector_main_singinon);
            } else {
                holder.img.setImageResource(R.drawable.vector_main_singinoff);
            }
        } else if (childItem.getMenuId() == 29) {
            if (!isSignoff) {
                holder.img.setImageResource(R.drawable.vector_main_singinon);
            } else {
                holder.img.setImageResource(R.drawable.vector_main_singinoff);
            }
        } else {
            holder.img.setImageResource(childItem.getIconResId());
        }

        // The click captures the group and child indexes from bind time. Nothing happens, not even
        // the toasts, when no listener is set. Sign-out requires a prior sign-in, and the group
        // argument is always passed as null.
        BaseActivity.addViewClick(holder.itemView, v -> {
            if (mOnChildItemClickListener != null) {
                if (childItem.getMenuId() == 28 && isSignon) {
                    ToastUtil.showToast(App.getAppContext(), "你已签到");
                } else if (childItem.getMenuId() == 29 && !isSignon) {
                    ToastUtil.showToast(App.getAppContext(), "请先签到");
                } else if (childItem.getMenuId() == 29 && isSignoff) {
                    ToastUtil.showToast(App.getAppContext(), "你已签退");
                } else {
                    mOnChildItemClickListener.onChildItemClick(groupPosition, childPosition, null, childItem);
                }

            }
        });
    }


    /**
     * Scans from the last group backwards and returns the first group that starts at or before the
     * position. Example with 0/4/7: position 9 gives group 2, and position 5 gives group 1.
     */
    int getGroupPosition(int position) {
        for (int i = mGroupPositions.size() - 1; i >= 0; i--) {
            if (position >= mGroupPositions.get(i)) {
                return i;
            }
        }
        return 0;
    }

    int getChildPosition(int position) {
        final int groupPosition = getGroupPosition(position);
        final int absGroupPos = mGroupPositions.get(groupPosition);
        // Subtracts one for the group row itself. Example: position 9 in the group starting at 7
        // gives child 1.
        return position - absGroupPos - 1;
    }

    class GroupHolder extends RecyclerView.ViewHolder {
        TextView tvGroup;

        public GroupHolder(View itemView) {
            super(itemView);
            tvGroup = itemView.findViewById(R.id.tvHeader);
        }
    }

    /**
     * Holds one menu tile, with its views injected through ButterKnife.
     */
    class MainViewHolder extends com.biz.crm.widget.recycler.BaseViewHolder {

        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.tipNum)
        TextView tipNum;
        @InjectView(R.id.img)
        ImageView img;

        /**
         * Gives each tile a selectable background, square icon dimensions and a 20 dp badge. The
         * cast requires the img view to sit inside a RelativeLayout.
         */
        public MainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            final TypedValue value = new TypedValue();
            itemView.getContext()
                    .getTheme()
                    .resolveAttribute(R.attr.selectableItemBackground, value, true);

            itemView.setBackgroundResource(value.resourceId);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
            // Sized from the width computed in the constructor, so all icons in a row are the same
            // size.
            layoutParams.width = maxImageWidth;
            layoutParams.height = maxImageWidth;

            ViewGroup.LayoutParams tipnumLayoutParams = tipNum.getLayoutParams();
            tipnumLayoutParams.height = (int) Utils.dp2px(context.getResources(), 20f);
            tipnumLayoutParams.width = (int) Utils.dp2px(context.getResources(), 20f);
        }
    }


    public interface OnChildItemClickListener {
        /**
         * This adapter always passes null for group; use the indexes or the child to identify the
         * item.
         */
        void onChildItemClick(int groupPosition, int childPosition, Section group, MenuInfo child);
    }

    public interface OnBindHeaderHolderListener {
        /**
         * Receives the header holder on every bind of position 0 while hasHeader is true.
         */
        void onBindHeaderHolder(BaseViewHolder viewHolder);
    }
}
