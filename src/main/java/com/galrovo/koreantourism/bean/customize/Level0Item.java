package com.galrovo.koreantourism.bean.customize;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrovo.koreantourism.adapter.destination.GroupNatureItemAdapter;

/**
 * Expandable level-0 row (a group title) whose sub-items are Level1Item rows. getItemType and
 * getLevel always return 0. The constructor takes title, then titleId.
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
    public String title;
    public String titleId;

    public Level0Item(String title, String titleId) {
        this.title = title;
        this.titleId = titleId;
    }

    @Override
    public int getItemType() {
        return GroupNatureItemAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
