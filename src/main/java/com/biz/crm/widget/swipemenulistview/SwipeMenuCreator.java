package com.biz.crm.widget.swipemenulistview;

/**
 * Callback that receives a SwipeMenu to fill with its items.
 */
public interface SwipeMenuCreator {
    
    /**
     * 创建菜单
     *
     * @param event 菜单
     */
    void create(SwipeMenu event);
    
}
