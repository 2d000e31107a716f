/*
 * Shows a month work calendar for a given user, or for the logged-in user when the intent carries
 * no user id. initView reads user name, user id and position id from the intent and falls back to
 * the logged-in user's position when none is given. It then loads a toolbar menu. initData fetches
 * the month's work items and posts them on EventBus as a WorkEvent. Day taps come back as
 * WorkItemClickEvent; a tap opens WorkItemActivity only for the same user and at least 2 seconds
 * after the last opened screen. A people menu item appears only when the position has department
 * users, and it opens WorkDeptUserListActivity.
 */
package com.biz.sq.activity.workcalender;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.biz.core.BaseApplication;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.model.UserModel;
import com.biz.crm.model.WorkModel;
import com.biz.crm.ui.workcalender.ShowActCheckActivity;
import com.biz.crm.ui.workcalender.WorkItemActivity;
import com.biz.crm.widget.workdate.CalendarActivity;
import com.biz.crm.widget.workdate.CalendarManager;
import com.biz.sq.bean.VisitInfo;
import com.biz.sq.event.WorkEvent;
import com.biz.sq.event.WorkItemClickEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WorkMainActivity extends CalendarActivity {

    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_POS_ID = "KEY_POS_ID";
    public static final String KEY_USER_NAME = "KEY_USER_NAME";
    /**
     * Replaced by the list from each effective month load.
     */
    List<VisitInfo> data;

    private String posId = "";
    private String userId;
    private String userName = "";
    /**
     * Time of the last screen opened from a day tap, used as a 2-second debounce. It starts at 0,
     * so the first tap always passes.
     */
    private long systime;

    @Override
    protected void initView() {
        toolbar.setPadding(0, 50, 0, 0);

        userName = getIntent().getStringExtra(KEY_USER_NAME);
        userId = getIntent().getStringExtra(KEY_USER_ID);
        posId = getIntent().getStringExtra(KEY_POS_ID);
        String string = getString(R.string.work_calendar);
        if (!TextUtils.isEmpty(userName)) {
            string += "-" + userName;
        }
        setToolbarTitle(string);

        // Null and empty both fall back to the logged-in user's position. initMenu and initData
        // both send posId, so this must run before them.
        if (posId == null || posId.equals("")) {
            posId = getUser_2().getUserInfoEntity().getPosId();
        }

        super.initView();
        initMenu();
    }

    @Override
    protected void initData(final int year, int month) {
        showProgressView("加载中...");
        // The request covers CalendarManager's begin and end dates for the month, plus today's
        // system date as yyyy-MM-dd. The user comes from getUserId_2 and the position from posId.
        RxUtil.bindNewThreadSendMainThread(getActivity(),
                WorkModel.getWork(CalendarManager.getInstance().getBeginDate(year, month),
                        CalendarManager.getInstance().getEndDate(year, month),
                        TimeUtil.format(SysTimeUtil.getSysTime(BaseApplication.getAppContext()),
                                "yyyy-MM-dd"), getUserId_2(), posId))
                .subscribe(response -> {
                    dissmissProgressView();
                    if (response.isEffective()) {
                        data = response.businessObject;
                        // Subscribers get year, month, user and position along with the items, so
                        // each one can tell which calendar the data belongs to.
                        EventBus.getDefault().post(new WorkEvent(response.businessObject, year, month, getUserId_2(), posId));
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                });
    }

    @Override
    public String getUserId_2() {
        // An empty or null intent user id means the logged-in user. For example, with no
        // KEY_USER_ID extra, the calendar and the click checks both use getUser_2().getUserID().
        return !TextUtils.isEmpty(userId) ? userId : getUser_2().getUserID();
    }

    public void startWorkItemActivity(WorkItemClickEvent event) {
        // Same guard as the event handler but without the 2-second check. It still records
        // systime, so a click event arriving within 2 seconds after this is ignored.
        if (event != null && event.year > 0 && event.month > 0 && event.day > 0 && getUserId_2().equals(event.userId)) {
            systime = System.currentTimeMillis();

            Bundle bundle = new Bundle();
            bundle.putString("activity_key", CalendarManager.formatDate(event.year, event.month, event.day));
            bundle.putString(KEY_USER_NAME, userName);
            startActivity(ShowActCheckActivity.class, bundle);
        }
    }

    public void onEventMainThread(WorkItemClickEvent event) {
        // Example: systime is 10000 and a tap arrives at 11500. The gap is 1500, below 2000, so
        // the tap is dropped.
        if (System.currentTimeMillis() - systime >= 2000) {
            // Year, month and day must all be positive. Events whose userId differs from this
            // calendar's user are ignored.
            if (event != null && event.year > 0 && event.month > 0 && event.day > 0 && getUserId_2().equals(event.userId)) {
                systime = System.currentTimeMillis();
                Intent intent = new Intent(getActivity(), WorkItemActivity.class);
                intent.putExtra("KEY_TYPE", event.status);
                intent.putExtra("KEY_TITLE", CalendarManager.formatDate(event.year, event.month, event.day));
                intent.putExtra(KEY_USER_ID, getUserId_2());
                intent.putExtra(KEY_POS_ID, posId);
                startActivity(intent);
            }
        }
    }

    private void initMenu() {
        RxUtil.bindNewThreadSendMainThread(getActivity(), UserModel.getWorkDeptUserList(posId))
                .subscribe(response -> {
                    // The people icon shows only when the position has at least one department
                    // user. A null list, an empty list or a failed request all leave the menu
                    // empty.
                    if (response.businessObject != null && response.businessObject.size() > 0) {
                        toolbar.getMenu().clear();
                        // Item id 1 is the one handled in onOptionsItemSelected.
                        toolbar.getMenu().add(0, 1, 0, "people").setIcon(R.drawable.user_info).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    } else {
                        toolbar.getMenu().clear();
                    }
                }, throwable -> toolbar.getMenu().clear());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                startActivity(WorkDeptUserListActivity.class, "key_pos_id", posId);
                break;
            default:
                break;
        }
        // After launching the user list, the item still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
