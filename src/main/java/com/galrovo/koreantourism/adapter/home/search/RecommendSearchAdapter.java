/*
 * Binds one recommendation group per row: a title, up to three category tags in a flow layout, and
 * a nested three-column grid of scenic spot covers. A tag tap or a tap on layout_historyLayout
 * opens PlayActivityV2 with the row's index. A cover tap opens the attraction details screen or
 * the food details screen, depending on the spot's hrefs. Because rows are recycled, each bind
 * replaces the tag adapter, grid layout manager and grid adapter, while the grid decoration is
 * added only once per RecyclerView.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.search.RecommendSearchBean;
import com.galrovo.koreantourism.ui.activity.home.play.FoodDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayActivityV2;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.GridAverageGapItemDecoration;
import com.galrovo.koreantourism.widget.flowlayout.FlowLayout;
import com.galrovo.koreantourism.widget.flowlayout.TagAdapter;
import com.galrovo.koreantourism.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class RecommendSearchAdapter extends BaseQuickAdapter<RecommendSearchBean.DataBean, BaseViewHolder> {

    public RecommendSearchAdapter(@Nullable List<RecommendSearchBean.DataBean> data) {
        super(R.layout.adapter_search_recommend, data);
    }

    /**
     * helper is final so that the listeners created below can call getLayoutPosition when they are
     * clicked.
     */
    @Override
    protected void convert(final BaseViewHolder helper, RecommendSearchBean.DataBean item) {
        TagFlowLayout mFlowLayout = helper.getView(R.id.id_flowLayout);

        /**
         * 标签标题
         */
        helper.setText(R.id.tv_modulde_type, item.getName());

        /**
         * 设置分类标签，最多显示3个
         */
        List<RecommendSearchBean.DataBean.ModuleTypeListBean> tags = item.getModuleTypeList();

        // At most three tags are kept: with five tags, subList(0, 3) shows the first three.
        // subList is a view over the bean's list, not a copy, and the tag list must be non-null
        // for size() to be called.
        List<RecommendSearchBean.DataBean.ModuleTypeListBean> shownTags = tags.size() > 3 ? tags.subList(0, 3) : tags;

        // An empty tag list clears the previous row's tags and tag listener.
        if (shownTags.size() > 0) {
            //设置内容
            mFlowLayout.setAdapter(new TagAdapter<RecommendSearchBean.DataBean.ModuleTypeListBean>(shownTags) {
                @Override
                public View getView(FlowLayout parent, int position, RecommendSearchBean.DataBean.ModuleTypeListBean bean) {
                    // The tag is inflated with the flow layout as parent for its layout params but
                    // not attached. The returned view is handed back to the TagAdapter.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_recommend_tv, mFlowLayout, false);
                    tv.setText(bean.getName());
                    return tv;
                }
            });
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Intent intent = new Intent(mContext, PlayActivityV2.class);
                    // Passes the row's position among the rows (not the tapped tag's position),
                    // the header not counted: the play screen's tab of the row. It is read at
                    // click time, so it follows the row after moves.
                    intent.putExtra("index", helper.getLayoutPosition() - getHeaderLayoutCount());
                    mContext.startActivity(intent);
                    return false;
                }
            });
        } else {
            mFlowLayout.removeAllViews();
            mFlowLayout.setOnTagClickListener(null);
        }

        final RecyclerView view = helper.getView(R.id.rv_destination);
        final List<RecommendSearchBean.DataBean.ScenicSpotsBean> imageList = item.getScenicSpots();
        // A new three-column GridLayoutManager is set on every bind, replacing the one the
        // recycled row had.
        view.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The view tag keyed by R.id.rv_destination marks that the gap decoration was already
        // added. Without it, each rebind would add another decoration and widen the gaps.
        if (view.getTag(R.id.rv_destination) == null) {
            view.addItemDecoration(new GridAverageGapItemDecoration(5f, 0, 6f));
            view.setTag(R.id.rv_destination, Boolean.TRUE);
        }
        // A fresh child adapter with load-more turned off is built per bind, so the grid shows
        // exactly this group's spots.
        RecommendDesAdapter adapter = new RecommendDesAdapter(imageList);
        adapter.setEnableLoadMore(false);
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the imageList captured for this bind, the same list given to
                // the child adapter. Attractions open PlayDetailsActivity with id and hrefs in a
                // Bundle. Every other kind opens FoodDetailsActivity with the same two keys as
                // direct extras.
                if ("HomeAttractions".equals(ToolUtil.getJumpPHref(imageList.get(position).getHrefs()))) {
                    Intent intent = new Intent(mContext, PlayDetailsActivity.class);
                    //传递数据给旅游景点
                    Bundle bundle = new Bundle();
                    bundle.putString("id", imageList.get(position).getScenicSpotId());
                    bundle.putString("hrefs", imageList.get(position).getHrefs());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, FoodDetailsActivity.class);
                    intent.putExtra("id", imageList.get(position).getScenicSpotId());
                    intent.putExtra("hrefs", imageList.get(position).getHrefs());
                    mContext.startActivity(intent);
                }
            }
        });

        // This opens the same screen with the same index as a tag tap, and a new listener replaces
        // the old one on each bind.
        helper.getView(R.id.layout_historyLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PlayActivityV2.class);
                intent.putExtra("index", helper.getLayoutPosition() - getHeaderLayoutCount());
                mContext.startActivity(intent);
            }
        });
    }
}
