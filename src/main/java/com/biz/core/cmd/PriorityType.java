package com.biz.core.cmd;

/**
 * 描述一个指令的优先级
 */
public enum PriorityType {
    /**
     * Written by name into the priority attribute. A Command defaults to normal.
     */
    immediate, //立即执行
    normal, //一般优先级，批量提交
    @Deprecated offline // 批量提交，暂不使用该条件
}
