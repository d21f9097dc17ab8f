/*
 * Shows a drop-down panel with a shadow listing filter options as a single-choice list. onCreate
 * sets up the RecyclerView through initAdapter, which fills three entries with the same id and
 * name. A tap clears every choice flag, sets the tapped one, refreshes the list and, if a listener
 * was set through setPopOnClickListener, reports the index, the type "chooseTv", the name and the
 * id.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.FilterCommonAdapter;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class PlayPopupV2 extends PartShadowPopupView {

    private Context mContext;
    private RecyclerView mRvRecommend;
    private FilterCommonAdapter mRecommendAdapter;
    /**
     * Shared by the adapter and the click handler, so each entry's chooseOrNot flag is the
     * selection state drawn by the list.
     */
    private List<FilterCommonList> mRecommendList=new ArrayList<>();
    private OnPopClickListener mOnPopClickListener;

    public PlayPopupV2(@NonNull Context context) {
        super(context);
        this.mContext=context;

    }

    @Override
    protected void onCreate() {
        super.onCreate();


        mRvRecommend=findViewById(R.id.rv_recommend);

        initAdapter();

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }



    private void initAdapter() {

        mRvRecommend.setLayoutManager(new LinearLayoutManager(mContext));

        mRecommendAdapter = new FilterCommonAdapter(mRecommendList);
        mRecommendAdapter.setEnableLoadMore(false);
        mRvRecommend.setAdapter(mRecommendAdapter);

        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first so only one entry ends up with chooseOrNot 1.
                for (int i=0;i<mRecommendList.size();i++){
                    mRecommendList.get(i).setChooseOrNot(0);
                }

                mRecommendList.get(position).setChooseOrNot(1);
                // A full refresh redraws both the old and the new choice.
                mRecommendAdapter.notifyDataSetChanged();

                // A missing listener just skips the callback; the highlight still changes.
                if (mOnPopClickListener!=null){
                    mOnPopClickListener.onChooseListener(position,"chooseTv",mRecommendList.get(position).getFilterName(),mRecommendList.get(position).getFilterId());
                }
            }
        });

        for (int i=0;i<3;i++){
            FilterCommonList filterCommonList=new FilterCommonList();
            filterCommonList.setChooseOrNot(0);
            filterCommonList.setFilterId("111");
            filterCommonList.setFilterName("热门推荐");
            mRecommendList.add(filterCommonList);
        }


        // Passes the same list the adapter was built with, so the three added entries appear.
        mRecommendAdapter.setNewData(mRecommendList);


    }

    public void setPopOnClickListener(OnPopClickListener mOnPopClickListener) {
        this.mOnPopClickListener = mOnPopClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_play;
    }

    public interface OnPopClickListener {

        /**
         * The type argument is always "chooseTv" from this popup.
         */
        void onChooseListener(int index,String type, String filterName, String filterId);

    }
}
