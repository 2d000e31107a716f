package com.biz.sq.activity.temporary;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 临时采集目录的一级分组行, 子项为二级目录(LevelSubItem), 点击展开/收起。
 */
public class LevelGroupItem extends AbstractExpandableItem<LevelSubItem> implements MultiItemEntity {
    public String title;

    /**
     * Must equal TYPE_LEVEL_0 in the adapter, which casts rows of this type to LevelGroupItem.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
