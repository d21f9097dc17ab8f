/*
 * Renders a two-level list in which level-0 entries are group headers and level-1 entries are
 * child options, and BaseMultiItemQuickAdapter maps each type to its own layout. Clicks are passed
 * out through two listener interfaces that the owner sets. A header tap reports its adapter
 * position, title and titleId, and a child tap reports the child's title2 and titleId. Both
 * listeners must be set before a row can be tapped, because the click handlers call them directly.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.Level0Item;
import com.galrovo.koreantourism.bean.customize.Level1Item;

import java.util.List;

public class GroupNatureItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These constants must match what each item's getItemType returns, because convert picks the
     * cast by view type.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    OnParentClickListener onParentItemClickListener;
    OnChildListener onChildItemClickListener;

    public GroupNatureItemAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.adapter_activity_group_title_item);
        addItemType(TYPE_LEVEL_1, R.layout.adapter_activity_group_child_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // A Level0Item must report TYPE_LEVEL_0 and a Level1Item TYPE_LEVEL_1. Otherwise the cast
        // below throws ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                helper.setText(R.id.tv_group_title, lv0.title);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured at bind time,
                        // so it reflects rows inserted or removed since the bind.
                        int pos = helper.getAdapterPosition();
                        onParentItemClickListener.onParentItemClick(pos,lv0.title,lv0.titleId);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                helper.setText(R.id.tv_group_content, lv1.title);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The child reports title2 rather than the title it displays.
                        onChildItemClickListener.onChildItemClick(lv1.title2,lv1.titleId);
                    }
                });
                break;
        }
    }

    public void setOnParentClickListener(OnParentClickListener onParentItemClickListener) {
        this.onParentItemClickListener = onParentItemClickListener;
    }

    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildItemClickListener = onChildListener;
    }

    public interface OnParentClickListener {
        void onParentItemClick(int position,String titleName,String typeId);
    }

    public interface OnChildListener {
        void onChildItemClick(String titleName, String titleId);
    }
}
