/*
 * Base for main-screen fragments that show a grid of menu tiles and open other screens when a tile
 * is tapped. Subclasses supply the tiles, grouped into sections. initView picks 3 or 4 columns
 * from the screen width, gets the sections from initData, and wires a RecyclerTitleGridAdapter and
 * a GridLayoutManager, both built with that column count, into the list view. Subclasses also
 * decide whether a header row exists and fill it through updateBindHeaderHolder whenever the
 * adapter binds it. A tile tap reaches onClickMainItem, which launches the screen matching the
 * tile's menu id and then reports the tap to the server through saveRecord.
 */
package com.biz.crm.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.bean.MenuInfo;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.ui.balance.BalaceSearchActivity;
import com.biz.crm.ui.customer.AddCustomerActivity;
import com.biz.crm.ui.customer.NetWorkMessageActivity;
import com.biz.crm.ui.customersupport.CustomerSupportListActivity;
import com.biz.crm.ui.enemyaction.EnemyactionListActivity;
import com.biz.crm.ui.enemyaction.EnemyactionShareListActivity;
import com.biz.crm.ui.journeyreimburse.JourneyListActivity;
import com.biz.crm.ui.journeyreimburse.JourneyReimburseActivity;
import com.biz.crm.ui.oa.OALeaveBriefingActivity;
import com.biz.crm.ui.oa.OAPasswordHandleActivity;
import com.biz.crm.ui.outdoor.selectaddress.SelectAddressActivity;
import com.biz.crm.ui.reimbursement.ReimbursementManagerActivity;
import com.biz.crm.ui.salereport.SalerReportActivity;
import com.biz.crm.ui.staffattendance.MyAttendanceActivity;
import com.biz.crm.ui.staffattendance.TeamAttendanceActivity;
import com.biz.crm.ui.travelmanager.AddTravelActivity;
import com.biz.crm.ui.travelmanager.TravelApplyListActivity;
import com.biz.crm.ui.travelmanager.TravelMangeActivity;
import com.biz.crm.ui.visit.MyVisitActivity;
import com.biz.crm.ui.visit.TeamVisitActivity;
import com.biz.crm.ui.visit.VisitWebActivity;
import com.biz.crm.ui.webview.SimpleWebActivity;
import com.biz.crm.ui.webview.TipWebActivity;
import com.biz.crm.ui.webview.UploadH5Activity;
import com.biz.crm.ui.workexecute.ActivityCheckActivity;
import com.biz.crm.ui.workexecute.AgentListActivity;
import com.biz.crm.ui.workexecute.OrderSearchActivity;
import com.biz.crm.ui.workexecute.VisitCustomerActivity;
import com.biz.crm.ui.workexecute.VisitDealerListActivity;
import com.biz.crm.ui.workexecute.VisitTerminalListActivity;
import com.biz.crm.ui.workexecute.WaitStoreActivityListActivity;
import com.biz.crm.ui.workexecute.WaitTrainActivityListActivity;
import com.biz.crm.ui.workexecute.WorkExecuteManagerActivity;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.announcement.AnnouncementActivity;
import com.biz.sq.activity.attendance.AttendanceActivity;
import com.biz.sq.activity.attendance.AttendanceManagementActivity;
import com.biz.sq.activity.attendance.LeaveApplyListActivity;
import com.biz.sq.activity.attendance.LeaveApprovalManagerActivity;
import com.biz.sq.activity.bizdynamicInfo.BizDynamicListActivity;
import com.biz.sq.activity.customer.CustomerCareListActivity;
import com.biz.sq.activity.customer.MyCustomerListActivity;
import com.biz.sq.activity.doorcheck.DoorCheckConfirmationActivity;
import com.biz.sq.activity.outdoorcheck.OutdoorCheckManagerActivity;
import com.biz.sq.activity.productknowledge.ProductKnowledgeActivity;
import com.biz.sq.activity.workcalender.WorkDeptUserListActivity;
import com.biz.sq.activity.workcalender.WorkMainActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.mabeijianxi.smallvideorecord2.Log;

import java.math.BigDecimal;
import java.util.List;

/**
 * 主页面Fragment基类
 * @see {@link Section}
 * @see {@link MenuInfo}
 */
public abstract class BaseMainFragment extends BaseFragment {

    /**
     * Fallback column count, used before initView runs and whenever columnCount is below 3.
     */
    private static final int COLUMN_COUNT = 4;//item列数
    /**
     * Tile width in dp; initView measures the screen against the same 85, written there as a
     * literal.
     */
    public static final int ITEM_SIZE = 85;// dp

    /**
     * Starts at COLUMN_COUNT and is overwritten with 3 or 4 in initView; read through
     * getColumnCount so the adapter and the layout manager get the same figure.
     */
    private int columnCount = COLUMN_COUNT;

    public int getColumnCount() {
        // Any value under 3 falls back to COLUMN_COUNT, so this never returns fewer than 3;
        // initView only ever writes 3 or 4 here.
        return columnCount >= 3 ? columnCount : COLUMN_COUNT;
    }

    /**
     * Assigned in initView from R.id.list and null until then.
     */
    public SuperRecyclerView superRecyclerView;

    /**
     * Built in initView with the column count; protected so subclasses can reach the grid's
     * adapter.
     */
    protected RecyclerTitleGridAdapter adapter;
    /**
     * The sections returned by initData, also handed to the adapter in initView.
     */
    protected List<Section> mSections;

    /**
     * A null TextView is ignored, and null text is shown as an empty string.
     */
    protected void setText(TextView tv, String text) {
        if (tv != null) {
            tv.setText(text != null ? text : "");
        }
    }


    /**
     * Adds nothing beyond the base class behavior.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initView() {

        // 按屏幕宽度估算一行可放下的item数
        BigDecimal bigDecimal = new BigDecimal(getResources().getDisplayMetrics().widthPixels);
        // Divides the screen width in pixels by the pixel width of an 85dp tile, rounded half-up
        // to one decimal place. For example, with a 1080px width and Utils.dp2px giving 255px,
        // 1080/255 = 4.235... becomes 4.2. With 600px and 170px, 3.529... becomes 3.5.
        bigDecimal = bigDecimal.divide(new BigDecimal(Utils.dp2px(getResources(), 85.0F)), 1, BigDecimal.ROUND_HALF_UP);
        // The quotient is scaled by 10 so it can be compared as an int. More than 38 means more
        // than 3.8 items fit in a row, as in the example above (42 > 38). At 38 or below,
        // columnCount is set to 3.
        if (bigDecimal.multiply(new BigDecimal(10)).intValue() > 38) {
            // 4.2 scales to 42, which is above 38, so the grid gets four columns.
            columnCount = 4;
        } else {
            // 3.5 scales to 35, so the grid gets three columns; a width that fits exactly 3.8
            // tiles also lands here.
            columnCount = 3;
        }

        // initData runs after the column count is fixed and before the adapter exists, so the
        // subclass's sections are ready when the adapter first receives its list.
        mSections = initData();
        // R.id.list comes from activity_vertical_recyclerview, the layout chosen in onCreateView,
        // so this lookup depends on that layout.
        superRecyclerView = (SuperRecyclerView) getView(R.id.list);
        superRecyclerView.getRecyclerView().setBackgroundColor(Color.WHITE);

        // The adapter and the layout manager below both receive getColumnCount(), so the adapter's
        // column figure equals the grid's span count.
        adapter = new RecyclerTitleGridAdapter(getActivity(), getColumnCount());
        adapter.setList(mSections);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), getColumnCount());
        superRecyclerView.setLayoutManager(mLayoutManager);
        superRecyclerView.setAdapter(adapter);


        // The header flag and holder are set after setAdapter. createHeaderViewHolder returns null
        // unless overridden, which by its contract means no header area.
        adapter.setHasHeader(isHasHeader());
        adapter.setHeaderViewHolder(createHeaderViewHolder());
        // Each header bind by the adapter is forwarded to the subclass's updateBindHeaderHolder.
        adapter.setOnBindHeaderHolderListener(holder -> updateBindHeaderHolder(holder));

        adapter.setmOnChildItemClickListener(
                (groupPosition, childPosition, section, childItem)
                        -> {
                    // Taps on positions without a menu item are dropped, so onClickMainItem,
                    // called only from here, never receives a null MenuInfo.
                    if (childItem != null) {
                        onClickMainItem(childItem);
                    }
                }
        );

        // Hides the load-more progress indicator of the list.
        superRecyclerView.hideMoreProgress();

        // 初始化ActionBar
        ActionBar mActionBar = getBaseActivity().getSupportActionBar();
        // getSupportActionBar returns null when the host activity has no action bar, so the
        // styling is skipped in that case.
        if (mActionBar != null) {
            // Red background, with no up arrow and no title text.
            mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_ff474e)));
            mActionBar.setDisplayHomeAsUpEnabled(false);
            mActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * @return 为空代表没有HeaderHolder, 否则会展示headerHolder区
     */
    public BaseViewHolder createHeaderViewHolder() {
        return null;
    }

    /**
     * Read once in initView and passed to adapter.setHasHeader.
     */
    protected abstract boolean isHasHeader();

    /**
     * Called by the adapter each time it binds the header holder.
     */
    protected abstract void updateBindHeaderHolder(BaseViewHolder holder);

    /**
     * @return 填充item数据
     */
    public abstract List<Section> initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before delegating to super.onCreateView, so the base class builds the view from
        // the vertical recycler layout that holds R.id.list.
        resRootViewId = R.layout.activity_vertical_recyclerview;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void onClickMainItem(MenuInfo menuInfo) {
        // A new Bundle is made for each tap. Only cases that launch with a Bundle fill it, and
        // case 45 passes it empty.
        Bundle bundle = new Bundle();
        // Routes on the menu id of the tapped tile. Ids with no case, such as 5, fall to the
        // default dialog.
        switch (menuInfo.getMenuId()) {
            //点击 考勤签到
            case 1:
                startActivity(AttendanceManagementActivity.class);
                break;
            // 当前执行
            case 2:
                startActivity(WorkExecuteManagerActivity.class);
                break;
            //  工作日历
            case 3:
                // The calendar screen receives the current user's id and the position id read from
                // the host activity as extras.
                Intent i = new Intent(getActivity(), WorkMainActivity.class);
                i.putExtra("KEY_USER_ID", getUser().getUserID());
                i.putExtra("KEY_POS_ID", getBaseActivity().getUserInfoEntity().getPosId());
                startActivity(i);
                break;
            // 我的客户
            case 4:
                startActivity(MyCustomerListActivity.class);
                break;
            //通知中心
            case 6:
                startActivity(AnnouncementActivity.class);
                break;
            //出差申请
            case 7:
                startActivity(TravelMangeActivity.class);
                break;
            case 12:
                startActivity(SelectAddressActivity.class);
                break;
            case 13:
                // Same screen as case 12, but with FLAG set to STORE.
                startActivity(SelectAddressActivity.class, "FLAG", "STORE");
                break;
            case 15:
                startActivity(SalerReportActivity.class);
                break;
            case 16:
                startActivity(ActivityCheckActivity.class);
                break;
            case 17:
                startActivity(ActivityCheckActivity.class, "FLAG", "WAIT_EXAMINE");
                break;
            case 18:
                startActivity(BalaceSearchActivity.class);
                break;
            case 19:
                // Cases 19 and 22 both open the address selector with FLAG STORE and differ only
                // in bpmKey and bpmStatus.
                bundle.putString("FLAG", "STORE");
                bundle.putString("bpmKey", "BPM006");
                bundle.putString("bpmStatus", "3");
                startActivity(SelectAddressActivity.class, bundle);
                break;
            case 20:
                startActivity(TipWebActivity.class, TipWebActivity.getBundle("2", "门头指南"));//门头指南
                break;
            case 22:
                bundle.putString("FLAG", "STORE");
                bundle.putString("bpmKey", "BPM005");
                bundle.putString("bpmStatus", "2");
                startActivity(SelectAddressActivity.class, bundle);
                break;
            case 23:
                startActivity(TipWebActivity.class, TipWebActivity.getBundle("1", "户外指南"));//户外指南
                break;
            case 24:
                startActivity(EnemyactionListActivity.class);// 市场敌情
                break;
            case 25:
                // Shows a single-button notice whose click handler is empty, the same dialog as
                // the default case.
                DialogUtil.createCustomerSingleBtnDialog(getActivity(), "提示", "开发中,敬请期待...", "确定", v -> {
                }).show();
                break;
            case 26:
                startActivity(ReimbursementManagerActivity.class);// 费用报销
                break;
            case 27:
                startActivity(CustomerSupportListActivity.class);
                break;
            case 28:
                // Cases 28 and 29 open the same attendance screen with activity_key 0 or 1.
                // Starting from a raw Intent skips the slide transition that startActivity(Class,
                // int) adds.
                Intent intent = new Intent(getActivity(), AttendanceActivity.class);
                intent.putExtra("activity_key", 0);
                startActivity(intent);
                break;
            case 29:
                Intent intent1 = new Intent(getActivity(), AttendanceActivity.class);
                intent1.putExtra("activity_key", 1);
                startActivity(intent1);
                break;
            case 30:
                startActivity(MyAttendanceActivity.class);
                break;
            case 31:
                startActivity(TeamAttendanceActivity.class);
                break;
            case 32:
                startActivity(TravelApplyListActivity.class, "title", getString(R.string.text_business_app));
                break;
            case 33:
                startActivity(LeaveApplyListActivity.class);
                break;
            case 34:
                startActivity(LeaveApprovalManagerActivity.class);
                break;
            case 38:
                startActivity(JourneyReimburseActivity.class);
                break;
            case 39:
                // The position id here comes from getUser().getUserInfoEntity(), while case 3
                // reads it from the host activity.
                startActivity(WorkDeptUserListActivity.class, "key_pos_id", getUser().getUserInfoEntity().getPosId());
                break;
            case 40:
                startActivity(OutdoorCheckManagerActivity.class);
                break;
            case 41:
                startActivity(BizDynamicListActivity.class);
                break;
            case 42:
                startActivity(ProductKnowledgeActivity.class);
                break;
            case 43:
                // Cases 43 and 44 pass a type value in the Bundle to their list screens.
                bundle.putString("type", "dealer");
                startActivity(VisitDealerListActivity.class, bundle);
                break;
            case 44:
                bundle.putString("type", "termial");
                startActivity(VisitTerminalListActivity.class, bundle);
                break;
            case 45:
                startActivity(AgentListActivity.class, bundle);
                break;
            case 46:
                startActivity(WaitStoreActivityListActivity.class, "title", "门头广告检查");
                break;
            case 47:
                startActivity(WaitStoreActivityListActivity.class, "title", "户外广告检查");
                break;
            case 48:
                startActivity(WaitTrainActivityListActivity.class);
                break;
            case 49:
                startActivity(CustomerCareListActivity.class);
                break;
            case 50:
                startActivity(EnemyactionShareListActivity.class);
                break;
            case 51:
                // The web report cases share one pattern. They put the tile title, resolved from
                // menuInfo.titleRes, and a URL string resource into the Bundle and open
                // SimpleWebActivity. Cases 51, 56 and 58 all resolve sales_volume_url.
                String url = getString(R.string.sales_volume_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", url);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            case 52:
                // Id 52 launches nothing but still reaches saveRecord after the switch.
                break;
            case 53:
                startActivity(AddTravelActivity.class);
                break;
            case 54:
                startActivity(VisitCustomerActivity.class);
                break;
            case 55:
                startActivity(JourneyListActivity.class);
                break;
            case 56:
                String customerUrl = getString(R.string.sales_volume_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", customerUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            case 57:
                String completeTaskCompareUrl = getString(R.string.task_completion_rate_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", completeTaskCompareUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            case 58:
                String topCompleteUrl = getString(R.string.sales_volume_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", topCompleteUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            case 59:    //订单查询
                startActivity(OrderSearchActivity.class);
                break;
            case 60://拜访管家
                startActivity(MyVisitActivity.class);
                break;
            case 61://拜访管家
                startActivity(TeamVisitActivity.class);
                break;
            case 62://客户创建
                Intent intents = new Intent(getActivity(), AddCustomerActivity.class);
                intents.putExtra("FLAG", "DEALER");
                // Resets the static AddCustomerActivity.info to null just before the create screen
                // is started with FLAG DEALER.
                AddCustomerActivity.info = null;
                startActivity(intents);
                break;
            //DMS
            case 63://netWork信息填写
                Intent inet = new Intent(getActivity(), NetWorkMessageActivity.class);
                startActivity(inet);

                break;
            //DMS查询功能
            case 81:
                String monthlyReportUrl = getString(R.string.monthly_report_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", monthlyReportUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            //model
            case 82:
                String modelReportUrl = getString(R.string.model_report_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", modelReportUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            //CUSTOMER REPROT
            case 83:
                String customerReportUrl = getString(R.string.customer_report_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", customerReportUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            //performance report
            case 84:
                String performanceReportUrl = getString(R.string.performance_report_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", performanceReportUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            //月度贡献度
            case 85:
                String monthlyDegreeReportUrl = getString(R.string.monthly_contribution_degree_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", monthlyDegreeReportUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            //月度达成比例
            case 86:
                String monthlyRateReportUrl = getString(R.string.monthly_rate_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", monthlyRateReportUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            //大区达成率
            case 87:
                String greatDistrictReachReportUrl = getString(R.string.great_district_reach_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", greatDistrictReachReportUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            //销售地图
            case 88:
                String salesMapReportUrl = getString(R.string.sales_map_url);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", salesMapReportUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            //特区走访日志
            case 89:
                // The URL is the default server head plus a controller query carrying the current
                // user's name. It is logged and opened in VisitWebActivity under a fixed title.
                String salesTableReportUrl = getString(R.string.api_url_head_default_server) +
                        "tsVisitDetailController.do?gotsCustVisitList&userName=" + Global.getUser().getUserName();
                Log.i("uel:", salesTableReportUrl);
                bundle.putString("WEB_URL", salesTableReportUrl);
                bundle.putString("WEB_TITLE", "特区走访日志");
                startActivity(VisitWebActivity.class, bundle);
                break;
            //OA
            case 90:
                startActivity(OAPasswordHandleActivity.class);
                break;
            case 91:
                startActivity(OALeaveBriefingActivity.class);
                break;
            case 92:
                startActivity(DoorCheckConfirmationActivity.class);
                break;
            // 310 sits among the lower ids, but a switch matches by value, so its position has no
            // effect.
            case 310:
                startActivity(UploadH5Activity.class);
                break;
            case 101:
                String doorHeadReportUrl = getString(R.string.DoorheadRepor);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", doorHeadReportUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;

            case 102:
                String doorHeadReportDUrl = getString(R.string.DoorheadReporD);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", doorHeadReportDUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            case 103:
                String dmsDataucleartestUrl = getString(R.string.Datanucleartest);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", dmsDataucleartestUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            case 104:
                String CustomerinventoryUrl = getString(R.string.Customerinventory);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", CustomerinventoryUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            case 105:
                String CustomerinformationsupplementUrl = getString(R.string.Customerinformationsupplement);
                bundle.putString("WEB_TITLE", getString(menuInfo.titleRes));
                bundle.putString("WEB_URL", CustomerinformationsupplementUrl);
                startActivity(SimpleWebActivity.class, bundle);
                break;
            //汽车走访日志
            case 106:
                // Same pattern as case 89, with the car visit list query and its own fixed title.
                String car_salesMapReportUrl = getString(R.string.api_url_head_default_server) +
                        "tsVisitDetailController.do?gotsCarVisitList&userName=" + Global.getUser().getUserName();
                Log.i("uel:", car_salesMapReportUrl);
                bundle.putString("WEB_URL", car_salesMapReportUrl);
                bundle.putString("WEB_TITLE", "汽车走访日志");
                startActivity(VisitWebActivity.class, bundle);
                break;

            // 其他 未处理的case
            default:
                // Every id without a case shows this notice instead of navigating.
                DialogUtil.createCustomerSingleBtnDialog(getActivity(), "提示", "开发中,敬请期待...", "确定", v -> {
                }).show();
                break;
        }

        // Runs after every branch, including the default and case 52, so each tap is recorded with
        // the tile's attr.
        saveRecord(menuInfo.getAttr());
    }

    /**
     * Like startActivity(Class, int) without extras, but waits for a result under requestCode; the
     * slide transition is applied right after the launch.
     */
    protected void startActivityWhitRequestCode(Class<?> cls, int requestCode) {
        Intent it = new Intent(getActivity(), cls);
        startActivityForResult(it, requestCode);
        getBaseActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Puts flagNum under activity_key, starts the screen, then applies the right-in/left-out
     * slide. overridePendingTransition is called right after the start, so the slide applies to
     * this launch.
     */
    protected void startActivity(Class<?> cls, int flagNum) {
        Intent it = new Intent(getActivity(), cls);
        it.putExtra("activity_key", flagNum);
        startActivity(it);
        getBaseActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * String variant of the activity_key extra, with the same slide transition.
     */
    protected void startActivity(Class<?> cls, String flagStr) {
        Intent it = new Intent(getActivity(), cls);
        it.putExtra("activity_key", flagStr);
        startActivity(it);
        getBaseActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Takes any key with a String value; the menu uses it for the FLAG and title extras.
     */
    protected void startActivity(Class<?> cls, String key, String flagStr) {
        Intent it = new Intent(getActivity(), cls);
        it.putExtra(key, flagStr);
        startActivity(it);
        getBaseActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    protected void startActivity(Class<?> cls, String key, int flagNum) {
        Intent it = new Intent(getActivity(), cls);
        it.putExtra(key, flagNum);
        startActivity(it);
        getBaseActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Copies every Bundle extra but applies no slide transition, unlike most other overloads. Most
     * menu launches that build a Bundle go through here.
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent it = new Intent(getActivity(), cls);
        it.putExtras(bundle);
        startActivity(it);
    }

    /**
     * Bundle extras with a result request code and no transition.
     */
    protected void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent it = new Intent(getActivity(), cls);
        it.putExtras(bundle);
        startActivityForResult(it, requestCode);
    }

    /**
     * The Bundle is copied first and activity_key is put afterwards. An activity_key already in
     * the Bundle is therefore overwritten by flagNum.
     */
    protected void startActivity(Class<?> cls, int flagNum, Bundle bundle) {
        Intent it = new Intent(getActivity(), cls);
        it.putExtras(bundle);
        it.putExtra("activity_key", flagNum);
        startActivity(it);
        getBaseActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void saveRecord(String attr) {
        // Posts the tile's attr as fnurl to saveTheDoRecord with immediate priority. The success,
        // error and completion handlers are all empty, so the result is ignored and a failed
        // request does not affect the launch that has already started.
        Request.builder().method("tsDoRecordController:saveTheDoRecord")
                .actionType(ActionType.myCustomers)
                .addBody("fnurl", attr)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(res -> {
                }, throwable -> {
                }, () -> {
                });
    }

}
