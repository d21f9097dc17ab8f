/*
 * Shows the same list-with-header screen, but the header is a SwipeCardsView fed six blank-string
 * cards through TripHeader2Adapter. Its slide listener writes the shown card's index into curIndex
 * and toasts vanish directions and card taps. Fragment fields outlive the view. When the view is
 * recreated, mHeader2Adapter is therefore already set, and initData reuses it with the new card
 * view, restoring the last shown index.
 */
package com.galrovo.koreantourism.ui.fragment.customize;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.CreateTripAdapter;
import com.galrovo.koreantourism.adapter.customized.TripHeader2Adapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.customize.RecommendedTravelBean;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.swipe2.SwipeCardsView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CreateTripFragment2 extends BaseFragment {

    @BindView(R.id.rv_create_trip)
    RecyclerView mRvCreateTrip;
    @BindView(R.id.layout_create_trip)
    SmartRefreshLayout mLayoutCreateTrip;

    private CreateTripAdapter mAdapter;
    private List<RecommendedTravelBean.DataBean.RecordsBean> mList = new ArrayList<>();
    Unbinder unbinder;

    private TripHeader2Adapter mHeader2Adapter;
    private SwipeCardsView mSwipeCardsView;
    /**
     * Holds the last index passed to onShow; initData reads it to restore the card position when
     * the view is rebuilt.
     */
    private int curIndex;

    public static CreateTripFragment2 newInstance() {
        Bundle bundle = new Bundle();
        CreateTripFragment2 fragment = new CreateTripFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_trip, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

        // Must run before the card setup below, since getHeaderView assigns mSwipeCardsView.
        initAdapter();

        List<String> mDatas = new ArrayList<>();
        // Six cards, each backed by an empty string.
        for (int i = 0; i < 6; i++) {
            mDatas.add("");
        }

        // This is null only on the first view creation. Later creations take the else branch with
        // the same adapter and a freshly inflated mSwipeCardsView.
        if (mHeader2Adapter == null) {
            mHeader2Adapter = new TripHeader2Adapter(mDatas, getActivity());

            mSwipeCardsView.setAdapter(mHeader2Adapter);
        } else {
            // setAdapter shows the first card, and its onShow resets curIndex, so it is read first.
            int showIndex = curIndex;
            mHeader2Adapter.setData(mDatas);
            mSwipeCardsView.setAdapter(mHeader2Adapter);
            // Moves the new card view back to the index saved before setAdapter.
            mSwipeCardsView.notifyDatasetChanged(showIndex);
        }
    }

    private void initAdapter() {
        mRvCreateTrip.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CreateTripAdapter(mList);
        mAdapter.setEnableLoadMore(false);
        View headView = getHeaderView();
        mAdapter.addHeaderView(headView);
        mRvCreateTrip.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private View getHeaderView() {
        // The parent supplies layout params only; the adapter attaches the header.
        View mHeadView = getLayoutInflater().inflate(R.layout.header_trip_guide2, (ViewGroup) mRvCreateTrip.getParent(), false);
        mSwipeCardsView = mHeadView.findViewById(R.id.swipeCardsView);
        mSwipeCardsView.retainLastCard(false);//是否保留最后一张滑动的卡片
        mSwipeCardsView.enableSwipe(true);//滑动开关
        mSwipeCardsView.setCardsSlideListener(new SwipeCardsView.CardsSlideListener() {
            @Override
            public void onShow(int index) {
                // Records each newly shown card so that a rebuild can return to it.
                curIndex = index;
                LogUtils.i("test showing index = " + index);
            }

            @Override
            public void onCardVanish(int index, SwipeCardsView.SlideType slideType) {
                // Stays empty for any slide type other than LEFT or RIGHT, so the toast then shows
                // only the index.
                String direction = "";
                switch (slideType) {
                    case LEFT:
                        direction = "向左飞出";
                        break;
                    case RIGHT:
                        direction = "向右飞出";
                        break;
                }
                ToastUtil.showToast("test position = " + index + ";卡片" + direction);
            }

            @Override
            public void onItemClick(View cardImageView, int index) {
                ToastUtil.showToast("点击了 position=" + index);
            }
        });
        return mHeadView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a repeated unbind throws.
        unbinder.unbind();
    }

}
