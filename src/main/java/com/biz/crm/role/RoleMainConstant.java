package com.biz.crm.role;

/**
 * 功能权限常量类
 */
public interface RoleMainConstant {

    /**
     * 出勤管理
     */
    int ATTENDANCE_MANAGEMENT = 1;

    /**
     * 工作管理
     */
    int JOB_ADMINISTRATION = 2;
    /**
     * 工作日历
     */
    int WORK_CALENDAR = 3;
    /**
     * 客户管理
     */
    int CUSTOMER_MANAGEMENT = 4;
    /**
     * 知识库
     */
    int KNOWLEDGE_BASE = 5;
    /**
     * 信息中心
     */
    int INFORMATION = 6;
    /**
     * 业务管理
     */
    int BUSINESSMANAGEMENT = 7;
    /**
     * 督导访店
     */
    int STEERINGINTERVIEW = 8;
    /**
     * 巡店
     */
    int MARKET_INSPECTION = 9;
    /**
     * 发票
     */
    int INVOIC = 10;
    /**
     * 移动审批
     */
    int MOBILE_APPROVAL = 11;
    /**
     * 户外大牌门头选择地址
     */
    int OUTDOOR_CHOOSE_ADDRESS = 12;
    /**
     * 门店活动选择地址
     */
    int STORE_CHOOSE_ADDRESS = 13;
    /**
     * 门店选择
     */
    int DOOR_LOCATION = 14;
    /**
     * 销售报表
     */
    int SALE_REPORT = 15;
    /**
     * 签到
     */
    int ACTIVITY_CHECK = 16;
    /**
     * 活动列表
     */
    int ACTIVITY_LIST = 17;
    /**
     * 余额查询
     */
    int BALANCE_QUERY = 18;
    /**
     * 门头活动上传
     */
    int PORTAL_CONSTRUCTION_UPLOAD = 19;
    /**
     * 门店活动指导
     */
    int STORE_ADVERTISING_GUIDE = 20;
    /**
     * 活动指导门店选择
     */
    int STORE_SELECT_ADDRESS = 22;
    /**
     * 户外活动指导
     */
    int OUTDOOR_ACT_GUIDE = 23;
    /**
     * 竞品动态
     */
    int ENEMYACTION = 24;
    /**
     * 数据雷达
     */
    int DATARADAR = 25;
    /**
     * 费用报销
     */
    int REIMBURSEMENT = 26;
    /**
     * 拜访支持
     */
    int CUSTOMER_SUPPORT = 27;
    /**
     *签到
     */
    int SINGINON = 28;
    /**
     * 签退
     */
    int SINGINOFF = 29;
    /**
     * 考勤天数
     */
    int DAYSOFATTENDANCE = 30;
    /**
     * 员工考勤
     */
    int STAFFATTENDANCE = 31;
    /**
     * 出差申请
     */
    int TRAVELAPPROVAL = 32;
    /**
     * 请假申请
     */
    int LEAVE_APPLY = 33;
    /**
     * 请假审批
     */
    int LEAVEAPPROVAL = 34;
    /**
     * 个人轨迹
     */
    int PERSONALTRAJECTORY = 35;
    /**
     * 拜访统计
     */
    int VISITSTATISTICS = 36;
    /**
     * 龙虎榜
     */
    int DRAGONANDTIGERLIST = 37;
    /**
     * 行程列表
     */
    int JOURNEYLIST = 38;
    /**
     * 团队工作日程
     */
    int TEAM_WORK_CALENDAR = 39;
    /**
     * 签到审批
     */
    int ACTIVITYAPPROVAL = 40;
    /**
     * 业务动态
     */
    int BUSINESS_DYNAMICS = 41;
    /**
     * 产品知识
     */
    int PRODUCT_KNOWLEDGE = 42;
    /**
     * 拜访反馈
     */
    int CUSTOMER_VISIT = 43;
    /**
     * 价格终端拜访
     */
    int VALUE_TERMINAL_VISIT = 44;
    /**
     * 竞争对手拜访
     */
    int COMPETITIONAGENT_VISITS = 45;

    /**
     * 户外大牌拜访
     */
    int DOORADVERTISING = 46;

    /**
     * 户外大牌投放
     */
    int OUTDOORADVERTISING = 47;

    /**
     * 培训广告
     */
    int TRAINADVERTISEMENT = 48;

    /**
     * 客户关怀
     */
    int CUSTOMER_CARE = 49;

    /**
     * 敌营动态分享
     */
    int ENEMYACTION_SHARE = 50;

    /**
     * 销量种植
     */
    int SALES_VOLUME = 51;

    /**
     * 记账
     */
    int ACCOUNTING = 52;

    /**
     * 差旅费用添加
     */
    int TRIP_ADD = 53;

    /**
     * 快速拜访
     */
    int QUICK_VISIT = 54;

    /**
     * 快速账簿
     */
    int QUICK_BOOK_KEEPING = 55;

    /**
     * 全国销量
     */
    int NATIONAL_SALES = 56;

    /**
     * 任务完成率
     */
    int TASK_COMPLETION_RATE = 57;
    /**
     *团队排行榜
     */
    int TEAM_RANKING = 58;

    /**
     *订单查询
     */
    int ORDER_SEARCH = 59;

    /**
     * 我的拜访
     */
    int MY_VISIT = 60;

    /**
     * 团队拜访
     */
    int TEAM_VISIT = 61;

    /**
     * 客户信息网络表
     */
    int CUSTOMER_INFORMATION_NETWORK = 62;

    /**
     * 客户网络信息发布
     */
    int CUSTOMER_NETWORK_MESSAGE = 63;

    /**
     * 月度周期报表
     */
    int MONTHLY_REPORT = 81;
    /**
     * 车模报告
     */
    int MODEL_REPORT = 82;
    /**
     * 客户报告
     */
    int CUSTOMER_REPORT = 83;
    /**
     * 业绩报告
     */
    int PERFORMANCE_REPORT = 84;

    /**
     * 月度贡献度排名
     */
    int MONTHLY_CONTRIBUTION_DEGREE = 85;

    /**
     * 月度份额报告
     */
    int MONTHLY_RATE = 86;

    /**
     * 大区报表
     */
    int GREAT_DISTRICT_REACH = 87;
    /**
     * 销量地图报表
     */
    int SALES_MAP = 88;

    /**
     * 团期销量报告
     */
    int TQ_VISIT = 89;

    /**
     * 详情报表
     */
    int OAACCOUNTNUMBER = 90;

    /**
     * OA请假简报
     */
    int OALEAVEBRIEFING = 91;

    /**
     * 门头确认
     */
    int DOORHEADCONFIRMATION = 92;

    /**
     * 客户盲点情报
     */
    int CUSTOMER_INFORMATION_SUPPLEMENT = 105;
    /**
     * 离线队列
     */
    int OFFLINE_QUEUE = 112;

    /**
     * 客户盘点
     */
    int CUSTOMER_INVENTORY = 104;

    /**
     * 车拜访
     */
    int CAR_VISIT = 106;
    /**
     * 门头及终端外观上传(服务期)
     */
    int DOOR_HEAD_REPOR = 101;

    /**
     * 门头及终端外观详情(服务期)
     */
    int DOOR_HEAD_REPOR_D = 102;

    /**
     * 数据核查
     */
    int DATA_NUCLEAR_TEST = 103;

    /**
     *客户注册
     */
    int SHOP_REGISTRATION = 113;

    /**
     * 二维码扫码
     */
    int QR_CODE = 111;

    /**
     * 工单
     */
    int WORK_ORDER = 310;

}
