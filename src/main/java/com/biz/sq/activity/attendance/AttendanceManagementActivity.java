/*
 * Builds a menu of attendance actions and routes each tap by the item's tag: 0 sign in, 1 sign
 * out, 2 leave apply, 3 leave approval, 4 history. Each entry is added only when isAddMainField
 * allows its key, so the list can be shorter than five. On start it fetches today's sign-in and
 * sign-out flags into map and the leave approval count into mapApproval, and pushes both into the
 * adapter as per-title counts. AttendanceEvent and LeavelApprovalEvent re-run the matching fetch
 * so the counts follow changes made on other screens.
 */
package com.biz.sq.activity.attendance;

import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.adapter.Item;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.model.AttendanceModel;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.event.AttendanceEvent;
import com.biz.sq.event.LeavelApprovalEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 考勤管理
 */
public class AttendanceManagementActivity extends BaseLocationActivity {
    /**
     * Intent extra read by AttendanceActivity; it carries 0 when the sign-in entry is tapped and 1
     * for the sign-out entry.
     */
    public final static String ACTIVITY_KEY = "activity_key";
    private List<Item> dataList;
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    ImageItemAdapter mAdapter;
    /**
     * Today's flags from getWorkAttendance, where 0 in signInFlag or signOutFlag means that step
     * is not done yet; it stays null until the first response arrives, and until then the sign-in
     * and sign-out taps do nothing.
     */
    Map<String, Integer> map;
    /**
     * Holds approvalFlag from getLeaveApprovalCount, which is used as the count for the leave
     * approval entry.
     */
    Map<String, Integer> mapApproval;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.attendance_management));
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        // The item list and adapter are built once. The third Item argument is the tag onItemClick
        // switches on, so routing stays correct even when hidden entries shift the positions.
        if (mAdapter == null) {
            dataList = Lists.newArrayList();
            if (isAddMainField("singinOn")) {
                dataList.add(new Item(getString(R.string.sign_in), 0, 0));
            }
            if (isAddMainField("singinOff")) {
                dataList.add(new Item(getString(R.string.sing_out), 0, 1));
            }
            if (isAddMainField("leaveApply")) {
                dataList.add(new Item(getString(R.string.leave_app), 0, 2));
            }
            if (isAddMainField("leaveApproval")) {
                dataList.add(new Item(getString(R.string.leave_approval), 0, 3));
            }
            if (isAddMainField("historyCheckWork")) {
                dataList.add(new Item(getString(R.string.text_attendance_history), 0, 4));
            }
            mAdapter = new ImageItemAdapter(getActivity(), dataList);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addDefaultItemDecoration(2);
        // The click callback's third argument is the tapped Item, which is cast and passed on for
        // routing by its tag.
        mAdapter.setItemClickListener((v, pos, id) -> onItemClick((Item) id));
        // Each fetch updates only its own entries' counts when its response arrives.
        getWorkAttendance();
        getLeaveApprovalCount();
    }

    private void onItemClick(Item info) {
        Intent intent = null;
        switch (info.getTag()) {
            case 0:
                if (map != null) {
                    // Sign-in opens only while signInFlag is 0; any other value shows the
                    // already-signed-in toast.
                    if (map.get("signInFlag") == 0) {
                        intent = new Intent(this, AttendanceActivity.class);
                        intent.putExtra(ACTIVITY_KEY, 0);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(this, "今天已签到");
                    }
                }
                break;
            case 1:
                if (map != null) {
                    // Sign-out needs a prior sign-in. signInFlag 0 blocks it, and after that
                    // signOutFlag must still be 0 for the screen to open.
                    if (map.get("signInFlag") == 0) {
                        showToast("请先签到");
                    } else {
                        if (map.get("signOutFlag") == 0) {
                            intent = new Intent(this, AttendanceActivity.class);
                            intent.putExtra(ACTIVITY_KEY, 1);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(this, "今天已签退");
                        }
                    }
                }
                break;
            case 2:
                startActivity(LeaveApplyListActivity.class);
                break;
            case 3:
                startActivity(LeaveApprovalListActivity.class);
                break;
            case 4:
                startActivity(AttendanceHistoryActivity.class);
                break;
        }
    }

    private void getWorkAttendance() {
        RxUtil.bindNewThreadSendMainThread(getActivity(), AttendanceModel.getWorkAttendance()).subscribe(response -> {
            if (response.businessObject != null) {
                // Counts are keyed by the item's title text, so the strings here must match the
                // ones used to build dataList.
                map = response.businessObject;
                // 1 marks a step still to do and 0 a finished one. For example, signInFlag 1 and
                // signOutFlag 0 set the sign_in count to 0 and the sing_out count to 1.
                if (map.get("signInFlag") == 0) {
                    mAdapter.setCountMap(getString(R.string.sign_in), 1);
                } else {
                    mAdapter.setCountMap(getString(R.string.sign_in), 0);
                }
                if (map.get("signOutFlag") == 0) {
                    mAdapter.setCountMap(getString(R.string.sing_out), 1);
                } else {
                    mAdapter.setCountMap(getString(R.string.sing_out), 0);
                }
            }
        }, throwable -> showToast(throwable), () -> {
        });
    }


    @Override
    protected void onLocationRefresh() {
        // The attendance value is fetched once, on the first location refresh, and kept for later
        // refreshes.
        if (attendance == null) {
            attendance = getAttendance();
        }
    }

    private void getLeaveApprovalCount() {
        Request.<GsonResponseBean<Map<String, Integer>>>builder()
                .method("tsTravelLeaveController:calculateLeaveApprovalList")
                .actionType(ActionType.attendance_management)
                .addBody("userName", user.getUserName())
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Map<String, Integer>>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {
                        mapApproval = response.businessObject;
                        // Both branches end up storing approvalFlag as the count. A flag of 0
                        // stores 0, and a flag of 3 stores 3 for the leave approval entry.
                        if (mapApproval.get("approvalFlag") == 0) {
                            mAdapter.setCountMap(getString(R.string.leave_approval), 0);
                        } else {
                            mAdapter.setCountMap(getString(R.string.leave_approval), mapApproval.get("approvalFlag"));
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> showToast(throwable), () -> {
                });
    }

    /**
     * Fired when attendance changes elsewhere; it refetches the flags so the sign-in and sign-out
     * counts and the tap rules stay current.
     */
    public void onEventMainThread(AttendanceEvent event) {
        getWorkAttendance();
    }

    /**
     * Fired after an approval is submitted; it refetches the approval count.
     */
    public void onEventMainThread(LeavelApprovalEvent event) {
        getLeaveApprovalCount();
    }

}
