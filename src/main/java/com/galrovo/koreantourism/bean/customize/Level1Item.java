/*
 * First-level header of an expandable list: it carries three public strings and answers the
 * adapter's type and level queries with constants, while AbstractExpandableItem keeps its sub
 * items and expanded state.
 */
package com.galrovo.koreantourism.bean.customize;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrovo.koreantourism.adapter.destination.GroupNatureItemAdapter;

public class Level1Item extends AbstractExpandableItem implements MultiItemEntity {
    public String title;
    public String titleId;
    public String title2;

    /**
     * The parameters come in the order title, titleId, title2; the fields are public, so callers
     * can also change them later.
     */
    public Level1Item(String title, String titleId,String title2) {
        this.titleId = titleId;
        this.title = title;
        this.title2 = title2;
    }

    @Override
    public int getItemType() {
        return GroupNatureItemAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
