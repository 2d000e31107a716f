/*
 * Holds one menu entry: its id, a title either as a string resource or as text, an icon resource,
 * a sort value, a badge count and an optional attribute string. It implements Serializable, so it
 * can be written with Java serialization.
 */
package com.biz.core.bean;

import java.io.Serializable;

public class MenuInfo implements Serializable {
    private int menuId;
    public int titleRes;//资源文件（R.string.xxx);
    private int sort;//排序
    private int iconResId;//资源文件（R.drawable.xxx);
    private String title;//标题
    private int tipNum;

    private String attr;

    public MenuInfo() {
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String mAttr) {
        attr = mAttr;
    }

    /**
     * Sets a text title and badge count; titleRes stays 0, so MainAdapter shows the text title.
     */
    public MenuInfo(int menuId, String title, int num, int resId) {
        this.menuId = menuId;
        this.iconResId = resId;
        this.title = title;
        this.tipNum = num;
    }

    /**
     * Chosen over the String-title constructor when the second argument is an int; it sets a title
     * resource and sort, leaving title null and tipNum 0.
     */
    public MenuInfo(int menuId, int title, int sort, int resId) {
        this.menuId = menuId;
        this.iconResId = resId;
        this.titleRes = title;
        this.sort = sort;
    }


    public MenuInfo(int menuId, int title, int sort, int resId, String attr) {
        this.menuId = menuId;
        this.iconResId = resId;
        this.titleRes = title;
        this.sort = sort;
        this.attr = attr;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTipNum() {
        return tipNum;
    }

    public void setTipNum(int tipNum) {
        this.tipNum = tipNum;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Omits title, icon and badge.
     */
    @Override
    public String toString() {
        return "MenuInfo{" +
                "menuId=" + menuId +
                ", sort=" + sort +
                ", attr='" + attr + '\'' +
                '}';
    }
}
