/*
 * Builds the work tab of the main screen: a header with the user's name, post and department, a
 * status message and two scrolling strips for announcements and business updates, above one
 * shortcuts section of menu items. lazyLoad starts five independent requests: the approval counts
 * and attendance flags go to the adapter, the announcement and business-update results fill
 * parallel title and item lists that the header scrollers read, and the travel-block result is
 * kept in mMainStatusInfo for the header to show. onResume reads attendance again and restarts
 * scrolling, onPause stops it, and an ExchangePosEvent rebuilds the sections.
 */
package com.biz.crm.ui.fragment.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.bean.MenuInfo;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.bean.DynamicInfo;
import com.biz.crm.bean.MainStatusInfo;
import com.biz.crm.event.ExchangePosEvent;
import com.biz.crm.model.AttendanceModel;
import com.biz.crm.role.UserRole;
import com.biz.crm.ui.fragment.BaseMainFragment;
import com.biz.crm.ui.fragment.Section;
import com.biz.crm.ui.fragment.main.viewholder.MainNoticeHeaderViewHolder;
import com.biz.sq.activity.announcement.AnnouncementActivity;
import com.biz.sq.activity.announcement.AnnouncementDetailsActivity;
import com.biz.sq.activity.bizdynamicInfo.BizDynamicDetailActivity;
import com.biz.sq.activity.bizdynamicInfo.BizDynamicListActivity;
import com.biz.sq.bean.NoticeInfo;
import com.biz.sq.bean.UserInfoEntity;
import com.biz.sq.bean.UserMenu;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 工作
 */
public class MainTaskFragment extends BaseMainFragment {
    /**
     * Set in createHeaderViewHolder and shared with the lifecycle and fetch callbacks, which
     * null-check it because they can run before the header exists.
     */
    private MainNoticeHeaderViewHolder holder;
    /**
     * Last attendance result; a signInFlag or signOutFlag value of 1 means that step is done.
     */
    Map<String,Integer> map;
    /**
     * Last travel-block result; it stays null until getTravelBlock succeeds, and the header skips
     * the status text while it is null.
     */
    MainStatusInfo mMainStatusInfo;

    /**
     * Each item list is kept index-aligned with its title list below, so a scroller click position
     * selects the matching item.
     */
    private List<DynamicInfo> dynamicInfoList = new ArrayList<>();
    private List<NoticeInfo> noticeInfoList = new ArrayList<>();

    private ArrayList<String> dynamicTitleList = new ArrayList<>();
    private ArrayList<String> noticeTitleList = new ArrayList<>();

    /**
     * These keep the leave and birthday dialogs to one showing each per fragment instance, however
     * often getTravelBlock runs.
     */
    private boolean hasShowRelaxTips = false;
    private boolean hasShowBirthDayTips = false;


    public static BaseMainFragment getInstanse()
    {
        return new MainTaskFragment();
    }
    @Override
    public void initView() {
        super.initView();
    }

    /**
     * 轻量业务审批数量
     */
    private void getWorkNoticeVisitRefreshVo(){
        // Sends no body; the result map holds four pending counts as strings, which go to the
        // adapter in a fixed order. A failed or non-effective response changes nothing, and no
        // progress view is dismissed here.
        Request.builder()
                .method("workNoticeVisitController:getWorkNoticeVisitRefreshVo")
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Map<String,String>>>(){}.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        Map<String,String> map = (Map<String,String>)b.businessObject;
                        if(map != null){
                            String attendanceNum = map.get("singInNumber");//待考勤审批
                            String doorAuditNum = map.get("doorAuditNum");//待门头审核
                            String leaveAuditNum = map.get("leaveAuditNum");//待请假审批
                            String manageApporNum = map.get("managerApporNum");//待管理审批
                            // A missing key gives a null count for its slot.
                            adapter.setAttendanceNum(attendanceNum, doorAuditNum, leaveAuditNum, manageApporNum);
                        }
                    }
                }, throwable -> {
                }, () -> {
                });
    }

    @Override
    protected void updateBindHeaderHolder(BaseViewHolder mViewHolder) {
        MainNoticeHeaderViewHolder viewHolder = (MainNoticeHeaderViewHolder)mViewHolder;
        // The tip text is hidden on every bind.
        viewHolder.mTvTip.setVisibility(View.GONE);
        // User fields are filled only when a global user and its info entity exist; otherwise
        // these views are not set here.
        if (Global.getUser() != null && Global.getUser().getUserInfoEntity() != null) {
            UserInfoEntity userInfoEntity = Global.getUser().getUserInfoEntity();
            setText(viewHolder.mTvPosition1, userInfoEntity.getRealName());
            setText(viewHolder.mTvPosition2, userInfoEntity.getPosName());
            setText(viewHolder.mTvPosition3, userInfoEntity.getDepartName());
        }

        // The "more" views open the full announcement list and the full business-update list.
        RxUtil.clickQuick(viewHolder.mTvMoreNotice)
                .subscribe(o -> {
                    startActivity(AnnouncementActivity.class);
                });
        RxUtil.clickQuick(viewHolder.mTvMoreDynamic)
                .subscribe(o -> {
                    startActivity(BizDynamicListActivity.class);
                });
        // The status text is shown only after getTravelBlock has stored a result; getTravelBlock
        // calls notifyDataSetChanged after storing it.
        if(mMainStatusInfo != null) {
            setText(viewHolder.mTvStatus, mMainStatusInfo.pageShowMess);
        }
        // The header title shows the first section's name when that section has items; otherwise
        // it is hidden.
        if (!Lists.isEmpty(mSections) && !Lists.isEmpty(mSections.get(0).getChildItems())) {
            holder.tvHeader.setText(mSections.get(0).getName());
        } else {
            holder.tvHeader.setVisibility(View.GONE);
        }
    }


    @Override
    public BaseViewHolder createHeaderViewHolder() {
        // Both scrollers hold each title for 5000 ms and animate changes over 500 ms.
        holder = MainNoticeHeaderViewHolder.createMainNoticeHeaderViewHolder(getContext());
        holder.bizDynamicScrollTV.setTextStillTime(5000);
        holder.noticeScrollTV.setTextStillTime(5000);
        holder.bizDynamicScrollTV.setAnimTime(500);
        holder.noticeScrollTV.setAnimTime(500);
        // The title lists may still be empty here; the fetch callbacks refill them and set them
        // again once the header exists.
        holder.noticeScrollTV.setTextList(noticeTitleList);
        holder.bizDynamicScrollTV.setTextList(dynamicTitleList);
        //滚动消息栏点击跳转
        holder.noticeScrollTV.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), AnnouncementDetailsActivity.class);
            // The position indexes noticeInfoList, relying on it matching the order of
            // noticeTitleList.
            intent.putExtra("announcement_detail", noticeInfoList.get(position));
            startActivity(intent);
        });

        holder.bizDynamicScrollTV.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), BizDynamicDetailActivity.class);
            // The position indexes dynamicInfoList, relying on it matching the order of
            // dynamicTitleList.
            intent.putExtra("biz_dynamic", dynamicInfoList.get(position));
            startActivity(intent);
        });
        return holder;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both scrollers stop while the fragment is paused; onResume restarts them.
        if (holder != null) {
            if (holder.bizDynamicScrollTV != null) {
                holder.bizDynamicScrollTV.stopAutoScroll();
            }
            if (holder.noticeScrollTV != null) {
                holder.noticeScrollTV.stopAutoScroll();
            }
        }
    }

    @Override
    protected boolean isHasHeader() {
        return true;
    }

    @Override
    public List<Section> initData() {
        List<Section> sections = Lists.newArrayList();
        List<UserMenu> list = null;
        try {
            // Any exception leaves list null, which leads to the toast and a null result.
            list = getUser().getTpMenues();
        }catch (Exception e){}
        if (list != null && list.size() != 0) {
            UserRole userRole = new UserRole();
            // TYPE_TASK selects this tab's menus from the map.
            userRole.setMainIcon(UserMenu.toMap(list), UserRole.TYPE_TASK);
            List<MenuInfo> listMain = userRole.getListMain();
            Section section1 =new Section();
            section1.setName("快捷");
            // Only menus whose attr is one of the listed values are kept, in listMain order; all
            // others are dropped.
            for (MenuInfo menuInfo : listMain) {
                if (TextUtils.equals(menuInfo.getAttr(), "singinOn") ||
                        TextUtils.equals(menuInfo.getAttr(), "singinOff") ||
                        TextUtils.equals(menuInfo.getAttr(), "daysofattendance") ||
                        TextUtils.equals(menuInfo.getAttr(), "staffattendance") ||
                        TextUtils.equals(menuInfo.getAttr(), "leave") ||
                        TextUtils.equals(menuInfo.getAttr(), "leaveApproval") ||
                        TextUtils.equals(menuInfo.getAttr(), "historicaltrip") ||
                        TextUtils.equals(menuInfo.getAttr(), "reimbursement") ||
                        TextUtils.equals(menuInfo.getAttr(), "ActivityApproval") ||
                        TextUtils.equals(menuInfo.getAttr(), "addatrip") ||
                        TextUtils.equals(menuInfo.getAttr(), "quickvisit") ||
                        TextUtils.equals(menuInfo.getAttr(), "quickbookkeeping") ||
                        TextUtils.equals(menuInfo.getAttr(), "OAaccountnumber") ||
                        TextUtils.equals(menuInfo.getAttr(), "OAleavebriefing") ||
                        TextUtils.equals(menuInfo.getAttr(), "Doorheadconfirmation") ||
                        TextUtils.equals(menuInfo.getAttr(), "400workorder") ||
                        TextUtils.equals(menuInfo.getAttr(), "addTerminal2") ||
                        TextUtils.equals(menuInfo.getAttr(), "tgTerInfo")
                        ){
                    section1.addChildItems(menuInfo);
                }
            }
            // The single section is added even when no menu matched, so a user with menus always
            // gets one section, possibly empty.
            sections.add(section1);
        }else {
            showToast(R.string.error_not_setting_menu);
            // null marks a user with no menus.
            sections = null;
        }
        return sections;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attendance is read on every resume, besides the call in lazyLoad.
        getWorkAttendance();
        if (holder != null) {
            if (holder.bizDynamicScrollTV != null) {
                holder.bizDynamicScrollTV.startAutoScroll();
            }
            if (holder.noticeScrollTV != null) {
                holder.noticeScrollTV.startAutoScroll();
            }
        }
    }
    private void getWorkAttendance(){
        RxUtil.bindNewThreadSendMainThread(getActivity(),AttendanceModel.getWorkAttendance())
                .subscribe(b -> {
                    if(b.businessObject != null){
                        map = b.businessObject;
                        // A flag of 1 marks sign-in done and any other value marks it not done;
                        // signOutFlag works the same way for sign-out. Example: {signInFlag=1,
                        // signOutFlag=0} sets signon true and signoff false.
                        if(map.get("signInFlag") == 1){//签到
                            adapter.setSignon(true);
                        }else{
                            adapter.setSignon(false);
                        }
                        if(map.get("signOutFlag") == 1){//签退
                            adapter.setSignoff(true);
                        }else{
                            adapter.setSignoff(false);
                        }
                    }
                }, throwable -> {
                    // An error only shows a toast; the adapter flags keep their earlier values.
                    getBaseActivity().showToast(throwable);
                }, () -> {
                });
    }

    @Override
    public void lazyLoad() {
        // The five requests are independent, and their callbacks can finish in any order.
        getWorkNoticeVisitRefreshVo();//轻量业务审批数量
        getWorkAttendance();//获取员工考勤状态
        getAnnounce();//公告或公布
        getDynamicInfo();//业务动态
        getTravelBlock();//生日，请假提醒
    }

    public void onEventMainThread(ExchangePosEvent b){
        if(b != null && adapter != null){
            // On a position change the shortcuts section is rebuilt from the current user's menus.
            adapter.setList(initData());
        }
    }

    /**
     * 获取公告
     */
    private void getAnnounce(){
        // Requests page 1 with 3 rows and an empty title filter.
        Request.builder()
                .method("tsNoticeController:findNoticeList")
                .actionType(ActionType.myCustomers)
                .addBody("page", 1)
                .addBody("rows", 3) //返回3条数据
                .addBody("noticeTitle", "")
                .toJsonType(new TypeToken<GsonResponseBean<List<NoticeInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        List<NoticeInfo> list = (List<NoticeInfo>)b.businessObject;
                        // Both lists are cleared and refilled together to keep indexes aligned; a
                        // null or empty result leaves both empty and the scroller blank.
                        noticeTitleList.clear();
                        noticeInfoList.clear();
                        if (Lists.isNotEmpty(list)) {
                            for (NoticeInfo noticeInfo : list) {
                                noticeTitleList.add(Utils.replaceNull(noticeInfo.getNoticeTitle()));
                                noticeInfoList.add(noticeInfo);
                            }
                        }
                        // If the header is not created yet, createHeaderViewHolder later hands the
                        // filled list to the new scroller.
                        if (holder != null && holder.noticeScrollTV != null) {
                            holder.noticeScrollTV.setTextList(noticeTitleList);
                            holder.noticeScrollTV.startAutoScroll();
                        }
                    }else {
                        // On a non-effective response the previous titles stay in place.
                        showToast(b.getMsg());
                    }
                    // The progress view is dismissed on success, error and completion alike.
                    getBaseActivity().dissmissProgressView();
                }, throwable -> {
                    getBaseActivity().dissmissProgressView();
                    getBaseActivity().showToast(throwable);
                }, () -> {
                    getBaseActivity().dissmissProgressView();
                });
    }

    /**
     * 获取请假和生日提醒信息
     */
    private void getTravelBlock(){
        // Sends no body; the response carries one MainStatusInfo.
        Request.builder()
                .method("tsMainPageController:getTravelBlock")
                .actionType(ActionType.myCustomers)
                .toJsonType(new TypeToken<GsonResponseBean<MainStatusInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        mMainStatusInfo = (MainStatusInfo)b.businessObject;
                        // A status of 2 opens the leave dialog, at most once per fragment
                        // instance.
                        if (mMainStatusInfo.status == 2 && !hasShowRelaxTips){
                            hasShowRelaxTips = true;
                            //请假
                            DialogUtil.createCustomerSingleBtnDialog(getBaseActivity(), "提示", "亲，你今天请假，请注意休息！", "确定",
                                    v -> {
                                    }).show();
                        }
                        // A non-empty strList is shown in a list dialog, at most once per fragment
                        // instance.
                        if (Lists.isNotEmpty(mMainStatusInfo.strList) && !hasShowBirthDayTips){
                            hasShowBirthDayTips = true;
                            //可能是生日
                            DialogUtil.createSimpleListDialog(getBaseActivity(), "生日提醒", mMainStatusInfo.strList, "确定").show();
                        }
                        // Refreshes the list after mMainStatusInfo is stored, since the header
                        // binding reads pageShowMess from it.
                        adapter.notifyDataSetChanged();
                    }else {
                        showToast(b.getMsg());
                    }
                    getBaseActivity().dissmissProgressView();
                }, throwable -> {
                    getBaseActivity().dissmissProgressView();
                    getBaseActivity().showToast(throwable);
                }, () -> {
                    getBaseActivity().dissmissProgressView();
                });
    }

    /**
     * 获取业务动态
     */
    private void getDynamicInfo(){
        // Requests page 1 with 3 rows, with no title filter.
        Request.builder()
                .method("tsBusinessDynamicsController:findBusinessDynamicsList")
                .addBody("page", 1)
                .addBody("rows", 3) //返回3条数据
                .actionType(ActionType.myCustomers)
                .toJsonType(new TypeToken<GsonResponseBean<List<DynamicInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        List<DynamicInfo> list = (List<DynamicInfo>) b.businessObject;
                        // Both lists are cleared and refilled together to keep indexes aligned; a
                        // null or empty result leaves both empty.
                        dynamicTitleList.clear();
                        dynamicInfoList.clear();
                        if (Lists.isNotEmpty(list)) {
                            for (DynamicInfo info : list) {
                                dynamicTitleList.add(Utils.replaceNull(info.getBusTitle()));
                                dynamicInfoList.add(info);
                            }
                        }
                        // If the header is not created yet, createHeaderViewHolder later hands the
                        // filled list to the new scroller.
                        if (holder != null && holder.bizDynamicScrollTV != null) {
                            holder.bizDynamicScrollTV.setTextList(dynamicTitleList);
                            holder.bizDynamicScrollTV.startAutoScroll();
                        }
                    }else {
                        showToast(b.getMsg());
                    }
                    // The progress view is dismissed on success, error and completion alike.
                    getBaseActivity().dissmissProgressView();
                }, throwable -> {
                    getBaseActivity().dissmissProgressView();
                    getBaseActivity().showToast(throwable);
                }, () -> {
                    getBaseActivity().dissmissProgressView();
                });
    }

}
