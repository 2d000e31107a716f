package com.biz.crm.role;

import com.biz.core.bean.MenuInfo;
import com.biz.core.role.RoleMain;
import com.biz.core.role.RoleMenu;
import com.biz.core.utils.Lists;
import com.biz.core.utils.SortList;
import com.biz.crm.Global;
import com.biz.crm.R;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

public class UserRole {

    private static UserRole userRole;

    /**
     * 协同（任务）
     */
    public static final int TYPE_TASK = 0x001;
    /**
     * 行程
     */
    public static final int TYPE_JOURNEY = 0x002;
    /**
     * 外勤
     */
    public static final int TYPE_ADV = 0x003;
    /**
     * 数据
     */
    public static final int TYPE_DATA = 0x004;

    public static final int TYPE_MANAGE = 0x005;

    /**
     * An entry declared with this type passes every type filter. As a filter value it equals the
     * unfiltered default of the type field.
     */
    public static final int TYPE_ALL = -1;

    /**
     * Filter applied by isTypeField; -1 means no filtering. Only the two-argument setMainIcon
     * changes it. The one-argument overload leaves it alone, so a filter set earlier still applies
     * after later one-argument calls. TYPE_ALL is also -1, so passing TYPE_ALL as the filter
     * removes filtering.
     */
    private int type = -1;

    /**
     * 个人文件夹是否显示
     */
    @RoleMenu(title = R.string.personal_file, icon = R.drawable.tubiao_dangan, sort = 4, id = 4)
    public boolean isPersonalFile;
    /**
     * 修改密码是否显示
     */
    @RoleMenu(title = R.string.change_pwd, icon = R.drawable.tubiao_setting, sort = 6, id = 6)
    public boolean isChangePwd;
    /**
     * 退出是否显示
     */
    @RoleMenu(title = R.string.exit, icon = R.drawable.iconfont_tuichu, sort = 8, id = 8)
    public boolean isExit;
    /**
     * 关于我们是否显示
     */
    @RoleMenu(title = R.string.about_us, icon = R.drawable.tubiao_message, sort = 9, id = 9)
    public boolean isAboutUs;
    /**
     * 离线数据是否显示
     */
    @RoleMenu(title = R.string.offline_data, icon = R.drawable.offlinedata, sort = 0, id = 0)
    public boolean isOfflineDate;
    /**
     * 离线数据列表是否显示
     */
    @RoleMenu(title = R.string.offline_list, icon = R.drawable.offlinequeue, sort = 1, id = 1)
    public boolean isOfflineList;
    /**
     * 通讯录是否显示
     */
    @RoleMenu(title = R.string.staff_book, icon = R.drawable.contact, sort = 5, id = 5)
    public boolean isStaffBook;
    /**
     * 换岗
     */
    @RoleMenu(title = R.string.change_pos, icon = R.drawable.tubiao_exchange_pos, sort = 7, id = 7)
    public boolean isChangePos;

    /**
     * 我的拜访是否显示
     */
    @RoleMain(title = R.string.my_visit, icon = R.drawable.vector_main_calendar, type = UserRole.TYPE_JOURNEY, sort = 118, id = 60, attr = "myvisit")
    public boolean isMyVisit;

    /**
     * 团队拜访是否显示
     */
    @RoleMain(title = R.string.team_visit, icon = R.drawable.vector_main_team_calendar, type = UserRole.TYPE_JOURNEY, sort = 119, id = 61, attr = "teamvisit")
    public boolean isTeamVisit;

    /**
     * 工作安排是否显示
     */
    @RoleMain(title = R.string.job_administration, icon = R.drawable.vector_main_workexecute, type = UserRole.TYPE_JOURNEY, sort = 112, id = 2, attr = "doWork")
    public boolean isJobAdministration;
    /**
     * 考勤管理是否显示
     */
    @RoleMain(title = R.string.attendance_management, icon = R.drawable.vector_main_checkwok, type = UserRole.TYPE_JOURNEY, sort = 101, id = 1, attr = "checkWok")
    public boolean isAttendanceManagement;
    /**
     * 工作日历是否显示
     */
    @RoleMain(title = R.string.work_calendar, icon = R.drawable.vector_main_calendar, type = UserRole.TYPE_JOURNEY, sort = 115, id = 3, attr = "calendar")
    public boolean isWorkCalendar;
    /**
     * 外地客户拜访是否显示
     */
    @RoleMain(title = R.string.customer_visit, icon = R.drawable.vector_main_customer_visit, type = UserRole.TYPE_JOURNEY, sort = 112, id = 43, attr = "customerVisit")
    public boolean isCustomerVisit;
    /**
     * 客户关怀拜访是否显示
     */
    @RoleMain(title = R.string.customer_care, icon = R.drawable.vector_main_customer_care, type = UserRole.TYPE_JOURNEY, sort = 106, id = 49, attr = "customercare")
    public boolean isCustomerCare;

    /**
     * 价值终端拜访是否显示
     */
    @RoleMain(title = R.string.value_terminal_visit, icon = R.drawable.vector_main_value_terminal, type = UserRole.TYPE_JOURNEY, sort = 113, id = 44, attr = "valueterminalvisit")
    public boolean isValueTerminalVisit;

    /**
     * 竞品拜访是否显示
     */
    @RoleMain(title = R.string.competitionagent_visits, icon = R.drawable.vector_main_competitionagent_visits, type = UserRole.TYPE_JOURNEY, sort = 114, id = 45, attr = "competitionagentvisits")
    public boolean isCompetitionagentVisits;
    /**
     * 团队工作日历是否显示
     */
    @RoleMain(title = R.string.team_work_calendar, icon = R.drawable.vector_main_team_calendar, type = UserRole.TYPE_JOURNEY, sort = 116, id = 39, attr = "teamcalendar")
    public boolean isTeamWorkCalendar;
    /**
     * 商圈动态是否显示
     */
    @RoleMain(title = R.string.business_dynamics, icon = R.drawable.vector_main_business_dynamics, type = UserRole.TYPE_JOURNEY, sort = 104, id = 41, attr = "businessdynamics")
    public boolean isBusinessDynamics;
    /**
     * 产品知识是否显示
     */
    @RoleMain(title = R.string.product_knowledge, icon = R.drawable.vector_main_product_knowledge, type = UserRole.TYPE_JOURNEY, sort = 103, id = 42, attr = "productknowledge")
    public boolean isProductKnowledge;
    /**
     * 市场活动信息是否显示
     */
    @RoleMain(title = R.string.information, icon = R.drawable.vector_main_notice, type = UserRole.TYPE_JOURNEY, sort = 102, id = 6, attr = "notice")
    public boolean isInformation;
    /**
     * 客户管理是否显示
     */
    @RoleMain(title = R.string.customer_management, icon = R.drawable.vector_main_customer, type = UserRole.TYPE_JOURNEY, sort = 105, id = 4, attr = "customerManager")
    public boolean isCustomerManagement;
    /**
     * 业务管理是否显示
     */
    @RoleMain(title = R.string.business_management, icon = R.drawable.vector_main_travel, type = UserRole.TYPE_JOURNEY, sort = 111, id = 7, attr = "travel")
    public boolean isBusinessManagement;
    /**
     * 外勤地图选址是否显示
     */
    @RoleMain(title = R.string.outdoor_choose_address, icon = R.drawable.vector_main_outdoor, type = UserRole.TYPE_ALL, sort = 7, id = 12, attr = "Outdoorsiteselection")
    public boolean isOutdoorChooseAddress;
    /**
     * 门店地图选址是否显示
     */
    @RoleMain(title = R.string.store_choose_address, icon = R.drawable.vector_main_storelist, type = UserRole.TYPE_ALL, sort = 81, id = 13, attr = "doorlocation")
    public boolean isStoreChooseAddress;

    /**
     * 活动列表是否显示
     */
    @RoleMain(title = R.string.activity_list, icon = R.drawable.vector_main_activitylist, type = UserRole.TYPE_JOURNEY, sort = 103, id = 17, attr = "activityList")
    public boolean isActivityList;
    /**
     * 活动审核是否显示
     */
    @RoleMain(title = R.string.activity_check, icon = R.drawable.vector_main_activitycheck, type = UserRole.TYPE_ADV, sort = 113, id = 16, attr = "activityCheck")
    public boolean isActivityCheck;
    /**
     * 销售报表是否显示
     */
    @RoleMain(title = R.string.sale_report, icon = R.drawable.vector_main_salesreports, type = UserRole.TYPE_DATA, sort = 301, id = 15, attr = "salesreports")
    public boolean isSaleReport;
    /**
     * 余额查询是否显示
     */
    @RoleMain(title = R.string.balance_query, icon = R.drawable.vector_main_balancequery, type = UserRole.TYPE_DATA, sort = 302, id = 18, attr = "balancequery")
    public boolean isBalanceQuery;
    /**
     * 门店地址选址报备是否显示
     */
    @RoleMain(title = R.string.store_select_address, icon = R.drawable.vector_main_store, type = UserRole.TYPE_ALL, sort = 8, id = 22, attr = "doorheadLocation")
    public boolean isStoreSelectAddress;
    /**
     * 门头拍照上传是否显示
     */
    @RoleMain(title = R.string.portal_construction_upload, icon = R.drawable.vector_main_construction, type = UserRole.TYPE_ALL, sort = 82, id = 19, attr = "portalConstructionUpload")
    public boolean isPortalConstructionUpload;
    /**
     * 门店广宣稽查是否显示
     */
    @RoleMain(title = R.string.store_advertising_guide, icon = R.drawable.vector_main_doorguide, type = UserRole.TYPE_ADV, sort = 202, id = 20, attr = "doorstopadvertisingguide")
    public boolean isStoreAdvertisingGuide;
    /**
     * 外勤广宣稽查是否显示
     */
    @RoleMain(title = R.string.outdoor_act_guide, icon = R.drawable.vector_main_outdooradvertisingguide, type = UserRole.TYPE_ADV, sort = 201, id = 23, attr = "outdoorAdvertisingGuide")
    public boolean isOutdoorActGuide;
    /**
     * 数据雷达是否显示
     */
    @RoleMain(title = R.string.dataradar, icon = R.drawable.vector_dataradar, type = UserRole.TYPE_DATA, sort = 13, id = 25, attr = "dataradar")
    public boolean isDataradar;
    /**
     * 敌情活动上报是否显示
     */
    @RoleMain(title = R.string.enemyaction, icon = R.drawable.vector_main_enemyaction, type = UserRole.TYPE_ADV, sort = 114, id = 24, attr = "enemyaction")
    public boolean isEnemyaction;
    /**
     * 敌情活动分享是否显示
     */
    @RoleMain(title = R.string.enemyaction_share, icon = R.drawable.vector_main_enemyaction_share, type = UserRole.TYPE_ADV, sort = 115, id = 50, attr = "sharetheenemy")
    public boolean isEnemyactionShare;
    /**
     * 费用报销是否显示
     */
    @RoleMain(title = R.string.reimbursement, icon = R.drawable.vector_main_reimbursement, type = UserRole.TYPE_TASK, sort = 7, id = 26, attr = "reimbursement")
    public boolean isReimbursement;
    /**
     * 客户服务是否显示
     */
    @RoleMain(title = R.string.customer_support, icon = R.drawable.vector_main_customersupport, type = UserRole.TYPE_JOURNEY, sort = 121, id = 27, attr = "customersupport")
    public boolean isCustomerSupport;
    /**
     * 上班签到是否显示
     */
    @RoleMain(title = R.string.singinOn, icon = R.drawable.vector_main_singinon, type = UserRole.TYPE_TASK, sort = 1, id = 28, attr = "singinOn")
    public boolean isSinginOn;
    /**
     * 下班签退是否显示
     */
    @RoleMain(title = R.string.singinOff, icon = R.drawable.vector_main_singinon, type = UserRole.TYPE_TASK, sort = 2, id = 29, attr = "singinOff")
    public boolean isSinginOff;
    /**
     * 考勤天数是否显示
     */
    @RoleMain(title = R.string.daysofattendance, icon = R.drawable.vector_main_daysofattendance, type = UserRole.TYPE_TASK, sort = 3, id = 30, attr = "daysofattendance")
    public boolean isDaysofattendance;
    /**
     * 考勤人数是否显示
     */
    @RoleMain(title = R.string.staffattendance, icon = R.drawable.vector_main_staffattendance, type = UserRole.TYPE_TASK, sort = 4, id = 31, attr = "staffattendance")
    public boolean isStaffattendance;

    /**
     * 历史出差审批
     */
    @RoleMain(title = R.string.travelApproval, icon = R.drawable.vector_main_travel_his, type = UserRole.TYPE_TASK, sort = 7, id = 32, attr = "historicaltrip")
    public boolean isTravelApproval;


    /**
     * 请假审批是否显示
     */
    @RoleMain(title = R.string.leaveApproval, icon = R.drawable.vector_main_leaveapproval, type = UserRole.TYPE_TASK, sort = 5, id = 34, attr = "leaveApproval")
    public boolean isLeaveApproval;

    /**
     * 请假申请是否显示
     */
    @RoleMain(title = R.string.leave, icon = R.drawable.vector_main_leave, type = UserRole.TYPE_TASK, sort = 5, id = 33, attr = "leave")
    public boolean isLeaveApply;

    /**
     * 个人行程轨迹
     */
    @RoleMain(title = R.string.personaltrajectory, icon = R.drawable.vector_main_personaltrajectory, type = UserRole.TYPE_DATA, sort = 303, id = 35, attr = "personaltrajectory")
    public boolean personaltrajectory;

    /**
     * 拜访统计
     */
    @RoleMain(title = R.string.visitstatistics, icon = R.drawable.vector_main_visitstatistics, type = UserRole.TYPE_DATA, sort = 304, id = 36, attr = "visitstatistics")
    public boolean visitstatistics;

    /**
     * 客户龙虎榜
     */
    @RoleMain(title = R.string.dragonandTigerList, icon = R.drawable.vector_main_dragonandtigerlist, type = UserRole.TYPE_DATA, sort = 305, id = 37, attr = "dragonandTigerList")
    public boolean dragonandTigerList;

    /**
     * 活动审批
     */
    @RoleMain(title = R.string.activityApproval, icon = R.drawable.vector_main_activity_approval, type = UserRole.TYPE_TASK, sort = 6, id = 40, attr = "ActivityApproval")
    public boolean isActivityApproval;

    /**
     * 订单查询
     */
    @RoleMain(title = R.string.order_search, icon = R.drawable.vector_main_workexecute, type = UserRole.TYPE_DATA, sort = 306, id = 59, attr = "orderSearch")
    public boolean isOrderSearch;

    /**
     * 我的报销
     */
    @RoleMain(title = R.string.my_reimbursement, icon = R.drawable.vector_main_travelapproval, type = UserRole.TYPE_TASK, sort = 122, id = 38, attr = "myreimbursement")
    public boolean isMyReimbursement;

    /**
     * Same sort value and icon as isMyReimbursement. The two are ordered only by field order.
     */
    @RoleMain(title = R.string.accounting, icon = R.drawable.vector_main_travelapproval, type = UserRole.TYPE_TASK, sort = 122, id = 52, attr = "accounting")
    public boolean isAccounting;

    /**
     * 新增行程
     */
    @RoleMain(title = R.string.trip_add, icon = R.drawable.vector_trip_add, type = UserRole.TYPE_ALL, sort = 801, id = 53, attr = "addatrip")
    public boolean isTripAdd;

    /**
     * 车行日志
     */
    @RoleMain(title = R.string.car_visit, icon = R.drawable.vector_car_calendar, type = UserRole.TYPE_JOURNEY, sort = 121, id = 106, attr = "carVisitLog")
    public boolean isCarVisitLog;

    /**
     * 极速记账
     */
    @RoleMain(title = R.string.quick_book_keeping, icon = R.drawable.vector_quick_book_keeping, type = UserRole.TYPE_ALL, sort = 803, id = 55, attr = "quickbookkeeping")
    public boolean isQuickBookKeeping;

    /**
     * 客户信息终端
     */
    @RoleMain(title = R.string.customer_information_network, icon = R.drawable.vector_customer_information_network, type = UserRole.TYPE_ALL, sort = 804, id = 62, attr = "addTerminal2")
    public boolean isCustomerinformationnetwork;

    /**
     * 客户网络信息
     */
    @RoleMain(title = R.string.customer_network_message, icon = R.drawable.vector_customer_network_message, type = UserRole.TYPE_ALL, sort = 805, id = 63, attr = "tgTerInfo")
    public boolean isCustomernetworkmessage;

    /**
     * 极速拜访
     */
    @RoleMain(title = R.string.quick_visit, icon = R.drawable.vector_quick_visit, type = UserRole.TYPE_ALL, sort = 802, id = 54, attr = "quickvisit")
    public boolean isQuickVisit;

    /**
     * 任务完成率
     */
    @RoleMain(title = R.string.task_completion_rate, icon = R.drawable.vector_main_task_complete_rate, type = UserRole.TYPE_DATA, sort = 304, id = 57, attr = "taskcompletionrate")
    public boolean isTaskCompletionRate;

    /**
     * 团队排名
     */
    @RoleMain(title = R.string.team_ranking, icon = R.drawable.vector_main_team_ranking, type = UserRole.TYPE_DATA, sort = 305, id = 58, attr = "teamranking")
    public boolean isTeamRanking;

    /**
     * 全国销量
     */
    @RoleMain(title = R.string.national_sales, icon = R.drawable.vector_main_nation_sales, type = UserRole.TYPE_DATA, sort = 303, id = 56, attr = "nationalsales")
    public boolean isNationalSales;

    /**
     * 400 工单管理
     */
    @RoleMain(title = R.string.workOrder, icon = R.drawable.vector_main_workorder, type = UserRole.TYPE_TASK, sort = 4, id = 310, attr = "400workorder")
    public boolean isWorkOrder;

    /**
     * 月度合同完成率
     */
    @RoleMain(title = R.string.monthly_report, icon = R.drawable.vector_monthly_report, type = UserRole.TYPE_DATA, sort = 307, id = 81, attr = "Monthlyreport")
    public boolean isMonthlyReport;

    /**
     * 车型完成报表
     */
    @RoleMain(title = R.string.model_report, icon = R.drawable.vector_model_report, type = UserRole.TYPE_DATA, sort = 308, id = 82, attr = "Modelreport")
    public boolean isModelReport;

    /**
     * 达成率统计（客户）
     */
    @RoleMain(title = R.string.customer_report, icon = R.drawable.vector_customer_report, type = UserRole.TYPE_DATA, sort = 309, id = 83, attr = "Customerreport")
    public boolean isCustomerReport;

    /**
     * 业绩贡献报表
     */
    @RoleMain(title = R.string.performance_report, icon = R.drawable.vector_performance_report, type = UserRole.TYPE_DATA, sort = 310, id = 84, attr = "Performancereport")
    public boolean isPerformanceReport;

    /**
     * 月度进店拜访
     */
    @RoleMain(title = R.string.monthly_contribution_degree, icon = R.drawable.vector_monthly_contribution_degree, type = UserRole.TYPE_DATA, sort = 311, id = 85, attr = "Monthlycontributiondegree")
    public boolean isMonthlyContributionDegree;

    /**
     * 月度进店拜访达成率
     */
    @RoleMain(title = R.string.monthly_rate, icon = R.drawable.vector_monthly_rate, type = UserRole.TYPE_DATA, sort = 312, id = 86, attr = "Monthlyrate")
    public boolean isMonthlyRate;

    /**
     * 大区达成率
     */
    @RoleMain(title = R.string.great_district_reach, icon = R.drawable.vector_great_district_reach, type = UserRole.TYPE_DATA, sort = 313, id = 87, attr = "Greatdistrictreach")
    public boolean isGreatDistrictReach;

    /**
     * 销售地图
     */
    @RoleMain(title = R.string.sales_map, icon = R.drawable.vector_sales_map, type = UserRole.TYPE_DATA, sort = 314, id = 88, attr = "Salesmap")
    public boolean isSalesMap;

    /**
     * 特勤拜访日志
     */
    @RoleMain(title = R.string.tq_visit, icon = R.drawable.vector_tq_calendar, type = UserRole.TYPE_JOURNEY, sort = 120, id = 89, attr = "tqVisitLog")
    public boolean isTqVisitLog;
    /**
     * OA账号填写
     */
    @RoleMain(title = R.string.oaAccountNumber, icon = R.drawable.vector_main_oa_account_number, type = UserRole.TYPE_TASK, sort = 8, id = 90, attr = "OAaccountnumber")
    public boolean isOAAccountNumber;
    /**
     * OA销假填写
     */
    @RoleMain(title = R.string.oaLeaveBriefing, icon = R.drawable.vector_main_oa_leave_briefinf, type = UserRole.TYPE_TASK, sort = 9, id = 91, attr = "OAleavebriefing")
    public boolean isOALeaveBriefing;

    /**
     * 门头确认是否显示
     */
    @RoleMain(title = R.string.Doorheadconfirmation, icon = R.drawable.vector_main_storelist, type = UserRole.TYPE_TASK, sort = 3, id = 92, attr = "Doorheadconfirmation")
    public boolean isDoorHeadConfirmation;

    /**
     * The sort values 7, 8 and 9 are compared against every other entry, not only TYPE_ADV ones.
     * With no filter, these entries mix in with the TYPE_TASK entries sorted 1 to 9 instead of
     * sitting next to the other TYPE_ADV entries sorted 113 and above.
     */
    @RoleMain(title = R.string.dooradvertising, icon = R.drawable.vector_main_dooradvertising, type = UserRole.TYPE_ADV, sort = 7, id = 46, attr = "dooradvertising")
    public boolean isDoorAdvertising;

    @RoleMain(title = R.string.outdooradvertising, icon = R.drawable.vector_main_outdooradvertising, type = UserRole.TYPE_ADV, sort = 8, id = 47, attr = "outdooradvertising")
    public boolean isOutdoorAdvertising;

    @RoleMain(title = R.string.trainadvertisement, icon = R.drawable.vector_main_trainadvertisement, type = UserRole.TYPE_ADV, sort = 9, id = 48, attr = "trainadvertisement")
    public boolean isTrainAdvertisement;

    /**
     * 销量统计是否显示
     */
    @RoleMain(title = R.string.sales_volume, icon = R.drawable.vector_main_sales_count, type = UserRole.TYPE_DATA, sort = 302, id = 51, attr = "salesvolume")
    public boolean isSalesVolume;

    /**
     * 门头上报
     */
    @RoleMain(title = R.string.door_head_repor, icon = R.drawable.vector_door_head_repor, type = UserRole.TYPE_DATA, sort = 315, id = 101, attr = "DoorheadRepor")
    public boolean isDoorheadRepor;

    /**
     * 门头装饰率
     */
    @RoleMain(title = R.string.door_head_repor_d, icon = R.drawable.vector_door_head_repor_d, type = UserRole.TYPE_DATA, sort = 316, id = 102, attr = "DoorheadReporD")
    public boolean isDoorheadReporD;

    /**
     * 数据核查
     */
    @RoleMain(title = R.string.data_nuclear_test, icon = R.drawable.vector_data_nuclear_test, type = UserRole.TYPE_DATA, sort = 317, id = 103, attr = "Datanucleartest")
    public boolean isDatanucleartest;

    /**
     * 客户信息盘点
     */
    @RoleMain(title = R.string.customer_inventory, icon = R.drawable.vector_customer_inventory, type = UserRole.TYPE_DATA, sort = 318, id = 104, attr = "Customerinventory")
    public boolean isCustomerinventory;

    /**
     * 客户信息补录
     */
    @RoleMain(title = R.string.customer_information_supplement, icon = R.drawable.vector_customer_information_supplement, type = UserRole.TYPE_DATA, sort = 319, id = 105, attr = "Customerinformationsupplement")
    public boolean isCustomerinformationsupplement;
    /**
     * 二维码
     */
    @RoleMain(title = R.string.qr_code, icon = R.drawable.vector_qr_code, type = UserRole.TYPE_ALL, sort = 901, id = 111, attr = "QRcode")
    public boolean isQRCode;

    /**
     * 离线队列
     */
    @RoleMain(title = R.string.offline_queue, icon = R.drawable.vector_offline_queue, type = UserRole.TYPE_ALL, sort = 902, id = 112, attr = "Offlinequeue")
    public boolean isOfflinequeue;

    /**
     * 门店注册
     */
    @RoleMain(title = R.string.shop_registration, icon = R.drawable.vector_main_storelist, type = UserRole.TYPE_ALL, sort = 83, id = 113, attr = "Shopregistration")
    public boolean isShopRegistration;

    /**
     * 主页面Role
     */
    private Map<String, Boolean> mapMain;
    /**
     * Home entries after enabled-flag, type and map filtering, sorted by sort value. setMainIcon
     * assigns a new list here rather than changing the old one. A list a caller got earlier from
     * getListMain keeps its old contents.
     */
    private List<MenuInfo> listMain;
    /**
     * 功能模块Role
     */
    private List<MenuInfo> listMenu;

    /**
     * initRole must run before getMainRole because boolean fields default to false and false
     * entries are skipped. At construction mapMain is null and type is -1, so the first home list
     * holds every enabled entry of every type.
     */
    public UserRole() {
        initRole();
        if (listMain == null) {
            listMain = getMainRole();
            if (listMain.size() > 0) {
                SortMenuList sortMenuList = new SortMenuList();
                sortMenuList.Sort(listMain);
            }
        }
        if (listMain == null) {
            listMain = Lists.newArrayList();
        }

        // The side-menu flags are set and the menu list is built only here. No other method
        // rebuilds listMenu.
        initMenuRole();
        if (listMenu == null) {
            listMenu = getMenuRole();
            if (listMenu.size() > 0) {
                SortList<MenuInfo> sortList = new SortList<MenuInfo>();
                sortList.Sort(listMenu, "getSort", "asc");
            }
        }
        if (listMenu == null) {
            listMenu = Lists.newArrayList();
        }
    }

    /**
     * Created lazily on the first call; later calls return the same instance. Its lists change
     * only through setMainIcon.
     */
    public static UserRole getInstance() {
        if (userRole == null) {
            synchronized (UserRole.class) {
                if (userRole == null) {
                    userRole = new UserRole();
                }
            }
        }
        return userRole;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made by the caller are visible to every
     * other holder until the next setMainIcon call.
     */
    public List<MenuInfo> getListMain() {
        return listMain;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<MenuInfo> getListMenu() {
        return listMenu;
    }

    private List<MenuInfo> getMainRole() {
        return getMainField(this);
    }

    private List<MenuInfo> getMenuRole() {
        return getMenuFiled(this);
    }

    private void initRole() {
        isMyVisit = true;
        isTeamVisit = true;
        isJobAdministration = true;
        isAttendanceManagement = true;
        isWorkCalendar = true;
        isLeaveApply = true;
        isCustomerVisit = true;
        isCustomerCare = true;
        isValueTerminalVisit = true;
        isCompetitionagentVisits = true;
        isTeamWorkCalendar = true;
        isBusinessDynamics = true;
        isProductKnowledge = true;
        isInformation = true;
        isCustomerManagement = true;
        isBusinessManagement = true;
        isOutdoorChooseAddress = true;
        isStoreChooseAddress = true;
        isActivityList = true;
        isActivityCheck = true;
        isSaleReport = true;
        isSalesVolume = true;
        isBalanceQuery = true;
        isStoreSelectAddress = true;
        isPortalConstructionUpload = true;
        isStoreAdvertisingGuide = true;
        isOutdoorActGuide = true;
        isDataradar = true;
        isEnemyaction = true;
        isEnemyactionShare = true;
        isReimbursement = true;
        isCustomerSupport = true;
        isSinginOn = true;
        isSinginOff = true;
        isDaysofattendance = true;
        isStaffattendance = true;
        isDoorAdvertising = true;
        isOutdoorAdvertising = true;
        isTrainAdvertisement = true;
        isLeaveApproval = true;
        isTravelApproval = true;
        personaltrajectory = true;
        visitstatistics = true;
        dragonandTigerList = true;
        isActivityApproval = true;
        isOrderSearch = true;
        isMyReimbursement = true;
        isAccounting = true;
        isTripAdd = true;
        isCarVisitLog = true;
        isQuickBookKeeping = true;
        isCustomerinformationnetwork = true;
        isCustomernetworkmessage = true;
        isQuickVisit = true;
        isTaskCompletionRate = true;
        isTeamRanking = true;
        isNationalSales = true;
        isWorkOrder = true;
        isMonthlyReport = true;
        isModelReport = true;
        isCustomerReport = true;
        isPerformanceReport = true;
        isMonthlyContributionDegree = true;
        isMonthlyRate = true;
        isGreatDistrictReach = true;
        isSalesMap = true;
        isOAAccountNumber = true;
        isOALeaveBriefing = true;
        isDoorHeadConfirmation = true;
        isDoorheadRepor = true;
        isDoorheadReporD = true;
        isDatanucleartest = true;
        isCustomerinventory = true;
        isCustomerinformationsupplement = true;
        isQRCode = true;
        isOfflinequeue = true;
        isShopRegistration = true;
        isTqVisitLog = true;
    }

    /**
     * Rebuilds the home list from a map of attr keys to visibility. initRole runs first and sets
     * every home flag back to true, so flags cleared from outside are restored. After that, the
     * map alone decides which entries show. The current type filter is kept.
     */
    public void setMainIcon(Map<String, Boolean> map) {
        initRole();
        mapMain = map;
        try {
            Global.getUser().getUserInfoEntity().getDepartName();
        } catch (Exception e) {

        }
        listMain = getMainRole();
        if (listMain.size() > 0) {
            SortMenuList sortMenuList = new SortMenuList();
            sortMenuList.Sort(listMain);
        }
    }

    /**
     * Same as the one-argument overload, but also sets the type filter before the list is rebuilt.
     * This overload sorts with SortList by "getSort" in "asc" order instead of SortMenuList.
     */
    public void setMainIcon(Map<String, Boolean> map, int type) {
        initRole();
        this.type = type;
        mapMain = map;
        try {
            Global.getUser().getUserInfoEntity().getDepartName();
        } catch (Exception e) {

        }
        listMain = getMainRole();
        if (listMain.size() > 0) {
            SortList<MenuInfo> sortList = new SortList<MenuInfo>();
            sortList.Sort(listMain, "getSort", "asc");
        }
    }

    /**
     * Defaults for the side-menu flags; only the constructor calls this. isStaffBook is not set
     * here, so it keeps the Java default of false and never appears in listMenu.
     */
    private void initMenuRole() {
        isOfflineDate = true;
        isOfflineList = true;
        isPersonalFile = true;
        // This false value keeps the change-password entry out of listMenu. getMenuRole runs only
        // in the constructor, so changing this flag later does not rebuild the menu.
        isChangePwd = false;
        isExit = true;
        isAboutUs = true;
        isChangePos = true;
    }

    /**
     * Checks an entry's attr key against the map given to setMainIcon. A null or empty map applies
     * no filter, so every enabled entry passes. Once the map has content, it works as an
     * allow-list. An entry passes only when its key is present and mapped to true. A missing key,
     * a key mapped to false, or a key mapped to null all exclude the entry.
     */
    private boolean isAddMainField(String attr) {
        if (mapMain == null || mapMain.size() == 0) {
            return true;
        } else if (mapMain.containsKey(attr)) {
            Boolean isAdd = mapMain.get(attr);
            if (isAdd != null) {
                return isAdd;
            }
        }
        return false;
    }

    /**
     * Decides whether an entry's declared type passes the current filter. The parameter shadows
     * the field: this.type is the filter and type is the entry's own value. A filter of -1 lets
     * everything through. Entries declared TYPE_ALL pass any filter. All other entries need an
     * exact match. Example: with the filter set to TYPE_DATA (4), isSaleReport (4) and isQRCode
     * (TYPE_ALL) are kept, but isMyVisit (TYPE_JOURNEY, 2) is dropped.
     */
    private boolean isTypeField(int type) {
        if (this.type == -1) {
            return true;
        } else if (TYPE_ALL == type) {
            return true;
        } else if (type == this.type) {
            return true;
        }
        return false;
    }

    /**
     * Builds the home list by reflection over the annotated boolean fields. getDeclaredFields
     * covers only the runtime class's own fields. An instance of a subclass would not see the
     * fields declared in UserRole.
     */
    private List<MenuInfo> getMainField(Object object) {
        Class<?> aClass = object.getClass();
        List<MenuInfo> list = Lists.newArrayList();
        Field[] declaredFields = aClass.getDeclaredFields();
        if (ArrayUtils.isNotEmpty(declaredFields)) {
            try {
                for (Field field : declaredFields) {
                    if (field.isAnnotationPresent(RoleMain.class)) {
                        field.setAccessible(true);
                        Object value = field.get(object);
                        // Reflection returns a primitive boolean field as a Boolean, so annotated
                        // boolean fields pass this check. An annotated field of any other type is
                        // skipped.
                        if (value != null && value instanceof Boolean) {
                            boolean isValue = (boolean) value;
                            if (isValue) {
                                RoleMain roleMain = field.getAnnotation(RoleMain.class);
                                if (roleMain != null) {
                                    // Both checks must pass: the type filter first, then the attr
                                    // key in mapMain.
                                    if (isTypeField(roleMain.type()) && isAddMainField(roleMain.attr())) {
                                        list.add(new MenuInfo(roleMain.id(), roleMain.title(), roleMain.sort(), roleMain.icon(), roleMain.attr()));
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // The whole list is discarded on any reflection failure. The result is either
                // complete or empty, never a partial list.
                list = Lists.newArrayList();
            }
        } else {
            list = Lists.newArrayList();
        }
        return list;
    }

    private List<MenuInfo> getMenuFiled(Object object) {
        Class<?> aClass = object.getClass();
        List<MenuInfo> list = Lists.newArrayList();
        Field[] declaredFields = aClass.getDeclaredFields();
        if (ArrayUtils.isNotEmpty(declaredFields)) {
            try {
                for (Field field : declaredFields) {
                    if (field.isAnnotationPresent(RoleMenu.class)) {
                        field.setAccessible(true);
                        Object value = field.get(object);
                        if (value != null && value instanceof Boolean) {
                            boolean isValue = (boolean) value;
                            if (isValue) {
                                RoleMenu roleMain = field.getAnnotation(RoleMenu.class);
                                if (roleMain != null) {
                                    list.add(new MenuInfo(roleMain.id(), roleMain.title(), roleMain.sort(), roleMain.icon()));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                list = Lists.newArrayList();
            }
        } else {
            list = Lists.newArrayList();
        }
        return list;
    }

    /**
     * Inner class, not static, so creating it needs a UserRole instance. It is used only by the
     * constructor and the one-argument setMainIcon.
     */
    public class SortMenuList {

        public void Sort(List<com.biz.core.bean.MenuInfo> mList) {// 排序小到大
            Collections.sort(mList, new Comparator<MenuInfo>() {

                @Override
                public int compare(MenuInfo left, MenuInfo right) {
                    // Sorts ascending by sort value, comparing through Double.compare.
                    // Collections.sort is stable, so entries with equal sort values keep their
                    // input order. That order comes from getDeclaredFields, which Java does not
                    // guarantee to follow source order. Example: with no filter, isReimbursement,
                    // isTravelApproval, isDoorAdvertising and isOutdoorChooseAddress all have sort
                    // 7, so their relative order is not fixed.
                    return Double.compare(left.getSort(), right.getSort());
                }
            });
        }
    }
}
