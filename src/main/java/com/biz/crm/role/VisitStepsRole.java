package com.biz.crm.role;

/**
 * 拜访步骤权限
 */
public interface VisitStepsRole {
    /**
     * 进店拍照
     */
    int into_store_visit=0;
    /**
     * 重点KA拜访
     */
    int ka_store=1;
    /**
     * 经销商库存拍照
     */
    int dealers_inventory=2;
    /**
     * 拜访小结
     */
    int visit_summary=3;
    /**
     * 上次拜访小结
     */
    int last_time_visit_summary=4;
    /**
     * 商品管理
     */
    int product_management=5;
    /**
     * 销售巡查
     */
    int sales_inspection=6;
    /**
     * 信息采集
     */
    int information_collect=7;
    /**
     * 领货计划
     */
    int get_goods_plan=8;
    /**
     * 新品信息收集
     */
    int product_infomation_collect=9;
    /**
     * 销售回顾
     */
    int sell_review=10;
    /**
     * 执行者人效
     */
    int current_policy=11;
    /**
     * 客户情报
     */
    int customer_intelligence=12;
}
