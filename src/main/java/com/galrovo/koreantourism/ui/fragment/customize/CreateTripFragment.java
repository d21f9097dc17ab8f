/*
 * Shows a vertical list whose header is a stack of three swipeable cards, with a floating button
 * over it. initData calls initAdapter first, which inflates the header and sets
 * mSwipeFlingAdapterView; only then does it give that view its card adapter. The fragment listens
 * to the card stack itself: each swipe removes the top card from mHeaderAdapter, and once the last
 * card has left, isFinishCard is set. The next empty-adapter callback then removes the whole
 * header after a short delay. List item taps open JourneyPreviewActivity, and the floating button
 * opens ChooseDateActivity.
 */
package com.galrovo.koreantourism.ui.fragment.customize;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.CreateTripAdapter;
import com.galrovo.koreantourism.adapter.customized.TripHeaderSwipeAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.customize.RecommendedTravelBean;
import com.galrovo.koreantourism.ui.activity.customize.step.ChooseDateActivity;
import com.galrovo.koreantourism.ui.activity.customize.step.JourneyPreviewActivity;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.DragFloatActionButton;
import com.galrovo.koreantourism.widget.swipe.SwipeFlingAdapterView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both card-stack listener interfaces so that getHeaderView can register this fragment
 * directly on the swipe view.
 */
public class CreateTripFragment extends BaseFragment implements SwipeFlingAdapterView.onFlingListener, SwipeFlingAdapterView.OnItemClickListener {

    @BindView(R.id.rv_create_trip)
    RecyclerView mRvCreateTrip;
    @BindView(R.id.layout_create_trip)
    SmartRefreshLayout mLayoutCreateTrip;
    @BindView(R.id.dragButton)
    DragFloatActionButton mDragButton;

    private View mHeadView;
    private CreateTripAdapter mAdapter;
    /**
     * The same list instance is handed to CreateTripAdapter, so the adapter reads whatever this
     * list holds.
     */
    private List<RecommendedTravelBean.DataBean.RecordsBean> mList = new ArrayList<>();
    Unbinder unbinder;

    private SwipeFlingAdapterView mSwipeFlingAdapterView;
    private TripHeaderSwipeAdapter mHeaderAdapter;
    /**
     * Becomes true only when a card exit leaves the header adapter with zero cards; it gates
     * header removal in onAdapterAboutToEmpty.
     */
    private boolean isFinishCard = false;

    /**
     * Arguments are set to an empty Bundle, so the fragment carries no parameters.
     */
    public static CreateTripFragment newInstance() {
        Bundle bundle = new Bundle();
        CreateTripFragment fragment = new CreateTripFragment();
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
        // Binding must happen before initData, which uses mRvCreateTrip and mDragButton; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

        // Must run first: it inflates the header and assigns mSwipeFlingAdapterView, which is
        // still null before this call.
        initAdapter();

        mHeaderAdapter = new TripHeaderSwipeAdapter();
        mSwipeFlingAdapterView.setAdapter(mHeaderAdapter);

        List<TripHeaderSwipeAdapter.MyData> myDatas = new ArrayList<>();
        // Builds three cards titled "1", "2" and "3" from i + 1.
        for (int i = 0; i < 3; i++) {
            TripHeaderSwipeAdapter.MyData mData = new TripHeaderSwipeAdapter.MyData();
            mData.setTitle(String.valueOf(i + 1));
            myDatas.add(mData);
        }

        mHeaderAdapter.addAll(myDatas);

        // A tap on a header card flings the top card to the right by calling swipeRight(390) on
        // the stack.
        mHeaderAdapter.setClickListCallback(new TripHeaderSwipeAdapter.ClickListCallback() {
            @Override
            public void clickItem(int position) {
                mSwipeFlingAdapterView.swipeRight(390);
            }
        });

        mRvCreateTrip.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the dragging state passes 1; idle, settling and any other state pass 2.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //正在被外部拖拽,一般为用户正在用手指滚动,
                    mDragButton.setButtonAlpha(1);
                } else {
                    mDragButton.setButtonAlpha(2);
                }
            }
        });
        mDragButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ChooseDateActivity.class);
            }
        });
    }

    /**
     * The header is added before setAdapter, so the list's first row is the card stack. Any item
     * tap opens JourneyPreviewActivity, whatever its position.
     */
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
                gotoActivity(JourneyPreviewActivity.class);
            }
        });
    }

    private View getHeaderView() {
        // The RecyclerView's parent is passed only for layout params; attachToRoot is false
        // because the adapter attaches the header itself.
        mHeadView = getLayoutInflater().inflate(R.layout.header_trip_guide, (ViewGroup) mRvCreateTrip.getParent(), false);
        mSwipeFlingAdapterView = mHeadView.findViewById(R.id.swipe_view);
        // Routes fling callbacks and card taps to this fragment's listener methods below.
        mSwipeFlingAdapterView.setIsNeedSwipe(true);
        mSwipeFlingAdapterView.setFlingListener(this);
        mSwipeFlingAdapterView.setOnItemClickListener(this);
        return mHeadView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the binding throws IllegalStateException if unbind is called a
        // second time.
        unbinder.unbind();
    }

    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {
        ToastUtil.showToast("0");
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // Index 0 is the top card. With three cards, the third swipe brings the count to 0.
        mHeaderAdapter.remove(0);
    }

    @Override
    public void onLeftCardExit(Object dataObject) {
        // This exit callback and onRightCardExit set the flag only when no cards remain. For
        // example, after the third card is removed the count is 0, so the flag is set.
        if (mHeaderAdapter.getCount() == 0) {
            isFinishCard = true;
        }
    }

    @Override
    public void onRightCardExit(Object dataObject) {
        if (mHeaderAdapter.getCount() == 0) {
            isFinishCard = true;
        }
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // Both conditions must hold. The header is then removed 300 ms later on a Handler bound to
        // the calling thread's looper, and the list loses its card stack.
        if (itemsInAdapter == 0 && isFinishCard) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.removeAllHeaderView();
                }
            }, 300);
        }
    }

    @Override
    public void onScroll(View view, float scrollProgressPercent, float individualProgressPercent) {

    }

}
