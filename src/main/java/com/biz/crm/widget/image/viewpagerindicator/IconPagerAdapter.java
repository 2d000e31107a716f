package com.biz.crm.widget.image.viewpagerindicator;

/**
 * 图标适配器描述方法
 */
public interface IconPagerAdapter {

    /** 获取图标的id */
    int getIconResId(int index);

    /** 总数 */
    int getCount();
    
}
