package com.biz.crm.role;

/**
 * 菜单权限常量类
 */
public interface RoleMenuConstant {
    /**
     * 离线数据
     */
    public static int OFFLINE_DATE = 0;
    /**
     * 离线列表
     */
    public static int OFFLINE_LIST = 1;
    /**
     * 个人档案
     */
    public static int PERSONAL_FILE = 4;
    /**
     * 通讯录
     */
    public static int STAFF_BOOK = 5;
    /**
     * 修改密码
     */
    public static int CHANGE_PWD = 6;
    /**
     * 切换角色
     */
    public static int CHANGE_POS = 7;
    /**
     * 退出
     */
    public static int EXIT = 8;
    /**
     * 关于我们
     */
    public static int ABOUT_US = 9;

}
