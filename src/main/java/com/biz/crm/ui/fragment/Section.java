package com.biz.crm.ui.fragment;

import com.biz.core.bean.MenuInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页菜单分组: 标题 + 该组的菜单项。新建时没有子项(getChildItems() 为 null)。
 */
public class Section {

    private String name;
    private List<MenuInfo> childItems;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MenuInfo> getChildItems() {
        return childItems;
    }

    public void addChildItems(MenuInfo menuInfo) {
        if (childItems == null) {
            childItems = new ArrayList<>();
        }
        childItems.add(menuInfo);
    }
}
