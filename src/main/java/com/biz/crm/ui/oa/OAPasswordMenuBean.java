package com.biz.crm.ui.oa;

/**
 * OA账号操作的菜单项。OAPasswordHandleActivity 只声明了它的列表(按钮由 UserMenu.fnurl 决定),
 * 没有读写任何成员。
 */
public class OAPasswordMenuBean {
}
