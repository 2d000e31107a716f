/*
 * Shows a work menu of up to five entries for the keys customerVisit, visitRecord, temporaryWork,
 * workPlanWithSummary and personalTask, and opens the matching screen on a tap. The adapter builds
 * the entries once, adding each one only when isAddMainField allows its key. Each entry gets a
 * fixed tag that decides both its click target and its badges. getVisitCount runs on resume and on
 * the two work events. It fetches today's sign-in and sign-out counts into mInfo and redraws the
 * list so the visit record row shows them.
 */
package com.biz.sq.activity.workexecute;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.db.PersonalTaskDaoHelper;
import com.biz.core.db.WorkplanSummaryDaoHelper;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseFooterViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.WorkVisitCount;
import com.biz.sq.event.WorkAddVisitEvent;
import com.biz.sq.event.WorkExecuteEvent;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

/**
 * 客户执行
 */
public class WorkExecuteActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    /**
     * Adapter holding the menu entries; it is built once in initView.
     */
    WorkExecutedapter mAdapter;
    /**
     * Latest counts from the server. It stays null until the first usable reply, and while it is
     * null no badges are shown.
     */
    private WorkVisitCount mInfo;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.job_administration));
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);

        mRecyclerView.addDefaultItemDecoration(2);
        mAdapter = new WorkExecutedapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Entries get tags 0 to 4 in array order, so the tag, not the adapter position, picks the
     * screen and the badges. If visitRecord is disabled, the temporary work entry sits at position
     * 1 but keeps tag 2.
     */
    private class WorkExecutedapter extends BaseFooterViewAdapter<Item> {

        protected WorkExecutedapter(Context context) {
            super(context);
            mList = Lists.newArrayList();
            // Entry texts come from this array at fixed indexes 0 to 4. An index is read only when
            // its key is enabled.
            List<String> temps = Arrays.asList(getResources().getStringArray(R.array.work_excute));
           if(isAddMainField("customerVisit")){
            Item item1 = new Item(temps.get(0), 0, 0);
            mList.add(item1);
            }
            if(isAddMainField("visitRecord")){
            Item item2 = new Item(temps.get(1), 0, 1);
            mList.add(item2);
        }
			 if(isAddMainField("temporaryWork")){
            Item item3 = new Item(temps.get(2), 0, 2);
            mList.add(item3);
            }
			 if(isAddMainField("workPlanWithSummary")){
            Item item5 = new Item(temps.get(3), 0, 3);
            mList.add(item5);
            }
				if(isAddMainField("personalTask")){
            Item item6 = new Item(temps.get(4), 0, 4);
            mList.add(item6);
           }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(inflater(parent, R.layout.item_work_next));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Item item = mList.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.title.setText(item.getText());
            // Badges are set by the item tag, so they stay on the visit record row even when
            // earlier rows are skipped.
            setItemData(item.getTag(), holder);
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(v -> {
                Item item1 = (Item) v.getTag();
                // Dispatches on the tag set in the constructor; a tag outside 0 to 4 does nothing.
                switch (item1.getTag()) {
                    case 0:
                        //客户拜访
                        startActivity(CustomerListActivity2.class);
                        break;
                    case 1:
                        //拜访记录
                        startActivity(VisitRecordActivity.class);
                        break;
                    case 2:
                        //临时工作
                        Intent intent1 = new Intent(WorkExecuteActivity.this, AddTemporaryWorkActivity.class);
                        intent1.putExtra("time", "");
                        startActivity(intent1);

                        break;
                    case 3:
                        // 工作计划与总结
                        String createDateStr = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
                        // Today's plan key is the position id followed by the date string with no
                        // separator, so P1 and the date give P1 followed by the date.
                        final String id = Global.getUser().getUserInfoEntity().getPosId() + createDateStr;
                        WorkplanSummaryDaoHelper summaryDaoHelper = new WorkplanSummaryDaoHelper(getActivity());

                        // If the local store already holds today's plan checked with 1, the screen
                        // opens with the isChecked flag, today's date and the position id.
                        // Otherwise it opens with no extras.
                        if (summaryDaoHelper.check(id, 1)) {

                            Intent intent = new Intent(WorkExecuteActivity.this, WorkPlanAndSummaryActivity.class);
                            intent.putExtra("check", "isChecked");
                            intent.putExtra("time", createDateStr);
                            intent.putExtra("posid", getUserInfoEntity().getPosId());
                            startActivity(intent);

                        } else {
                            startActivity(WorkPlanAndSummaryActivity.class);
                        }

                        break;
                    case 4:
                        // 个人任务
                        String createDateStr2 = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
                        final String id2 = Global.getUser().getUserInfoEntity().getPosId() + createDateStr2;
                        PersonalTaskDaoHelper taskDaoHelper = new PersonalTaskDaoHelper(getActivity());

                        // Same rule as the plan entry, applied to the personal task store under
                        // its own key.
                        if (taskDaoHelper.check(id2, 1)) {
                            Intent intent = new Intent(WorkExecuteActivity.this, PersonalTaskActivity.class);
                            intent.putExtra("check", "isChecked");
                            intent.putExtra("time", createDateStr2);
                            intent.putExtra("posid", getUserInfoEntity().getPosId());
                            startActivity(intent);

                        } else {
                            startActivity(PersonalTaskActivity.class);
                        }
                        break;
                }
            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are fetched on every resume so the badges follow changes made on other screens.
        getVisitCount();
    }

    /**
     * Asks the server for today's visit flags for this position. A usable reply replaces mInfo and
     * redraws the list. A non-effective reply shows its message and keeps the old counts. The
     * error and completion callbacks do nothing, so a failed call leaves the badges as they were.
     */
    private void getVisitCount() {
        String visitDate = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
        Request.builder()
                .method("tsVisitDetailController:getVisitDetailFlag")
                .actionType(ActionType.myCustomers)
                .addBody("visitDate", visitDate)
                .addBody("posId", getUserInfoEntity().getPosId())
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<WorkVisitCount>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {
                        if (response.businessObject != null) {
                            mInfo = (WorkVisitCount) response.businessObject;
                            // Redraws every row so the badges on the visit record row pick up
                            // the new counts.
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                }, () -> {
                });
    }


    /**
     * Receives an item tag, not a position. Only tag 1 with counts loaded shows badges: red for
     * the sign-out flag and green for the sign-in flag. Every other row hides both badges, because
     * holders are reused and could still show the visit record row's badges.
     */
    private void setItemData(int position, ViewHolder viewHolder) {
        if (position == 1 && mInfo != null) {
            viewHolder.setTxtRed(mInfo.getSignOutFlag());
            viewHolder.setTxtGeen(mInfo.getSignInFlag());
        } else {
            viewHolder.hide();
        }
    }


    class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.txtGeen)
        TextView txtGeen;
        @InjectView(R.id.txtRed)
        TextView txtRed;
        @InjectView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            initThemeItemView();
            hide();//默认隐藏
        }


        /**
         * The green badge shows any count from 0 up, so a zero still appears; only a negative
         * count hides it. Counts of 10 or more use 11sp text instead of 13sp, converted to pixels,
         * so 12 is drawn at 11sp and 7 at 13sp.
         */
        public void setTxtGeen(int count) {
            if (count >= 0) {
                txtGeen.setVisibility(View.VISIBLE);
                txtGeen.setText(count + "");
                if (count >= 10) {
                    txtGeen.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(txtGeen.getResources(), 11));
                } else {
                    txtGeen.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(txtGeen.getResources(), 13));
                }
            } else {
                txtGeen.setVisibility(View.GONE);
            }
        }


        /**
         * Unlike the green badge, a zero hides the red one. Only counts above 0 show it, sized by
         * the same 10-or-more rule.
         */
        public void setTxtRed(int count) {
            if (count > 0) {
                txtRed.setVisibility(View.VISIBLE);
                txtRed.setText(count + "");
                if (count >= 10) {
                    txtRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(txtRed.getResources(), 11));
                } else {
                    txtRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(txtRed.getResources(), 13));
                }
            } else {
                txtRed.setVisibility(View.GONE);
            }

        }

        /**
         * Hides both badges; it is used when a holder is created and for every row without counts.
         */
        public void hide() {
            txtGeen.setVisibility(View.GONE);
            txtRed.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null WorkAddVisitEvent refreshes the counts.
     */
    public void onEventMainThread(WorkAddVisitEvent event) {
        if (event != null) {
            getVisitCount();
        }
    }

    /**
     * Any WorkExecuteEvent refreshes the counts, without a null check.
     */
    public void onEventMainThread(WorkExecuteEvent event) {
        getVisitCount();
    }

}
