/*
 * Lets the user edit a charter trip's days: a left list of days, each with a yyyy-MM-dd date, an
 * MM-dd date and a "D<n>" label, and a right list of the selected day's cities. The days are
 * loaded through HawkUtil on creation and whenever the page becomes visible. Each edit (drag, new
 * start date, delete, add) rewrites dates or labels, hands the list back to the left adapter and
 * saves it through HawkUtil. firstDayStr anchors re-dating after a drag, and one date-picker popup
 * is shared by all start-date prompts. Views must be bound and initAdapter run before any
 * setNewData call.
 */
package com.galrovo.koreantourism.ui.fragment.home.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.AdjustDateRightAdapter;
import com.galrovo.koreantourism.adapter.home.mall.DateEditAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.home.mall.CharterAutoBean;
import com.galrovo.koreantourism.ui.popwindow.ChooseDateFromTodayPopupV2;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 包车界面修改添加日期
 */

public class DateEditFragment extends BaseFragment {
    /**
     * Bound by ButterKnife in onCreateView; shows the days, with the add-day footer as its last
     * row.
     */
    @BindView(R.id.rv_left)
    RecyclerView mRvLeft;
    /**
     * Shows the cities of the currently selected day.
     */
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;
    /**
     * Kept so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    /**
     * Date of the first day in yyyy-MM-dd form. After a drag the days are re-dated consecutively
     * from this value, so the trip keeps its start date whichever day is moved to the top. It is
     * refreshed after every edit that can change the first day.
     */
    private String firstDayStr;
    /**
     * Rows of the right list; showRightList clears and refills this same list rather than
     * replacing it.
     */
    private List<String> mRightList = new ArrayList<>();

    private DateEditAdapter mLeftAdapter;

    private AdjustDateRightAdapter mRightAdapter;

    /**
     * The days shown on the left, in order, where index i carries the label "D" + (i + 1). It is
     * replaced by the stored list on create and each time the page becomes visible.
     */
    private List<CharterAutoBean> mTripList = new ArrayList<>();

    /**
     * Date picker created on first use and reused afterwards. Each caller installs its own pick
     * callback before showing it, so the most recently set callback decides what a pick does.
     */
    private ChooseDateFromTodayPopupV2 mPopup;

    public static DateEditFragment newInstance() {
        return new DateEditFragment();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initData because initAdapter configures mRvLeft and mRvRight.
        View view = inflater.inflate(R.layout.fragment_adjust_date, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapters must exist before the stored list is handed to mLeftAdapter below.
        initData();
        mTripList = HawkUtil.getInstance().getCarTripList();
        // A missing stored list is treated as a trip with no days.
        if (mTripList == null) {
            mTripList = new ArrayList<>();
        }
        LogUtils.d("date edit mLeftList" + mTripList.size());
        // From here the rows reflect mTripList; later edits reach the screen through the
        // setNewData or notifyDataSetChanged call each edit makes.
        mLeftAdapter.setNewData(mTripList);

        // The first day starts out selected, and its date becomes the anchor for later re-dating.
        if (mTripList.size() > 0) {
            firstDayStr = mTripList.get(0).getDayYearStr();
            mTripList.get(0).setChooseOrNot(1);
        }
        // With no days, showRightList(0) only clears the right list.
        showRightList(0);
        return view;
    }

    private void initData() {
        initAdapter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from storage each time the page becomes visible, so the list matches what is
        // currently saved. Any exception, such as one from mLeftAdapter still being null when this
        // runs before onCreateView, is printed and not rethrown.
        if (isVisibleToUser) {
            try {
                mTripList.clear();
                //编辑模块数据更新
                mTripList = HawkUtil.getInstance().getCarTripList();
                LogUtils.d("date edit mLeftList" + mTripList.size());
                // An empty list skips the selection, and the right list is still refreshed.
                if (mTripList == null || mTripList.size() == 0) {
                    mTripList = new ArrayList<>();
                }
                mLeftAdapter.setNewData(mTripList);

                if (mTripList.size() > 0) {
                    firstDayStr = mTripList.get(0).getDayYearStr();
                    mTripList.get(0).setChooseOrNot(1);
                }
                showRightList(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 显示所选那一天的城市列表
     */
    private void showRightList(int position) {
        // Splits the day's cityStr on "-" into one row per city, so "A-B" gives rows "A" and "B".
        // An empty or missing cityStr gives a single blank row. An out-of-range position is caught
        // after the clear, and the adapter is then left unrefreshed.
        mRightList.clear();
        try {
            if (mTripList.size() > 0) {
                CharterAutoBean bean = mTripList.get(position);
                if (TextUtils.isEmpty(bean.getCityStr())) {
                    mRightList.add("");
                } else if (bean.getCityStr().contains("-")) {
                    String[] cities = bean.getCityStr().split("-");
                    for (int i = 0; i < cities.length; i++) {
                        mRightList.add(cities[i]);
                    }
                } else {
                    mRightList.add(bean.getCityStr());
                }
            }
            mRightAdapter.setNewData(mRightList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdapter() {
        // Only the end of a drag changes data; the start and move callbacks do nothing but log.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("拖动排序 开始位置 = " + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("拖动排序 结束位置 = " + pos);
                //按拖动后的顺序从首日起重新排列日期
                String dayYear = firstDayStr;
                // Re-dates every day in its new order: day i gets firstDayStr plus i days and the
                // label "D" + (i + 1). For example, with A on day d and B on d+1, dragging B to
                // the top makes B D1 on d and A D2 on d+1.
                for (int i = 0; i < mTripList.size(); i++) {
                    CharterAutoBean bean = mTripList.get(i);
                    // dayStr is the MM-dd form of the same date that goes into dayYearStr.
                    SimpleDateFormat format = new SimpleDateFormat("MM-dd");
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    try {
                        date = sdf.parse(dayYear);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    bean.setDayYearStr(dayYear);
                    bean.setDayNoStr("D" + (i + 1));
                    bean.setDayStr(format.format(date));
                    dayYear = TimeUtil.getSpecifiedDayAfter(dayYear);
                }
                // This is the value just given to D1, so the anchor is unchanged by a drag.
                firstDayStr = mTripList.get(0).getDayYearStr();
                // Saving after the drag keeps the stored order and dates in step with the screen,
                // which setUserVisibleHint later reloads.
                HawkUtil.getInstance().saveCarTripList(mTripList);
                mLeftAdapter.setNewData(mTripList);//拖动后adapter数据更新
                LogUtils.d("drag=" + mTripList.size());
            }
        };


        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvLeft.setLayoutManager(layoutmanager);

        // The adapter starts on the empty mTripList; onCreateView hands it the stored list
        // afterwards.
        mLeftAdapter = new DateEditAdapter(getActivity(), mTripList);
        mLeftAdapter.setEnableLoadMore(false);

        //初始化拖拽条目
        //拖拽条目的回调
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mLeftAdapter);
        // The library's drag callback is attached to the left list, and enableDragItem lets the
        // adapter's rows be picked up and moved.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRvLeft);
        mLeftAdapter.enableDragItem(mItemTouchHelper);
        mLeftAdapter.setOnItemDragListener(listener);

        //添加footView
        mLeftAdapter.setFooterView(getFootView());

        mRvLeft.setAdapter(mLeftAdapter);

        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one day is marked as selected. All days are cleared first, then the
                // clicked one is set, and notifyDataSetChanged redraws every row so the old
                // highlight disappears.
                for (int i = 0; i < mTripList.size(); i++) {
                    CharterAutoBean bean = mTripList.get(i);
                    bean.setChooseOrNot(0);
                }
                CharterAutoBean bean = mTripList.get(position);
                bean.setChooseOrNot(1);

                mLeftAdapter.notifyDataSetChanged();
                showRightList(position);
            }
        });

        mLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu depends on the trip. With several days, the first row offers adjusting
                // the start date and deleting, and other rows offer only deleting. A one-day trip
                // offers only adjusting the date, so its single day cannot be deleted here.
                if (mTripList.size() > 1) {// 多于一天
                    if (position == 0) {// 第一条
                        // The day's short MM-dd date is passed to the picker as its initial
                        // choice.
                        final String time = mTripList.get(position).getDayStr();
                        new XPopup.Builder(getActivity())
                                .hasShadowBg(false)
                                .offsetY(-30)
                                .offsetX(58)
                                .atView(view)
                                .asAttachList(
                                        new String[]{getResources().getString(R.string.adjustDate), getResources().getString(R.string.deleteSchedule)},
                                        new int[]{},
                                        new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                // Here position is the menu index (0 adjust, 1
                                                // delete), shadowing the row position, which is 0 in
                                                // this branch anyway.
                                                switch (position) {
                                                    case 0:
                                                        //调整出发日
                                                        if (null != mPopup) {
                                                            if (mPopup.isShow()) {
                                                                mPopup.dismiss();
                                                            } else {
                                                                mPopup.setChooseTime(time);
                                                                mPopup.show();
                                                            }
                                                        } else {
                                                            mPopup = (ChooseDateFromTodayPopupV2) new XPopup.Builder(getActivity())
                                                                    .asCustom(new ChooseDateFromTodayPopupV2(getActivity(), time))
                                                                    .show();
                                                        }
                                                        // The callback is replaced on each selection, so a
                                                        // pick re-dates the whole trip instead of running
                                                        // the footer's add-day callback.
                                                        mPopup.setViewOnclickListener(new ChooseDateFromTodayPopupV2.ViewInterface() {
                                                            @Override
                                                            public void getChildView(String chooseTime) {
                                                                LogUtils.d("chooseTime=" + chooseTime);
                                                                String dayYear = chooseTime;
                                                                // Re-dates all days consecutively from the picked
                                                                // date and rewrites their labels: picking d makes D1
                                                                // d, D2 d+1 and D3 d+2.
                                                                for (int i = 0; i < mTripList.size(); i++) {
                                                                    CharterAutoBean bean = mTripList.get(i);
                                                                    SimpleDateFormat format = new SimpleDateFormat("MM-dd");
                                                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                                    Date date = null;
                                                                    try {
                                                                        date = sdf.parse(dayYear);
                                                                    } catch (ParseException e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                    bean.setDayYearStr(dayYear);
                                                                    bean.setDayNoStr("D" + (i + 1));
                                                                    bean.setDayStr(format.format(date));
                                                                    dayYear = TimeUtil.getSpecifiedDayAfter(dayYear);
                                                                }
                                                                firstDayStr = mTripList.get(0).getDayYearStr();
                                                                mLeftAdapter.setNewData(mTripList);
                                                                HawkUtil.getInstance().saveCarTripList(mTripList);
                                                                LogUtils.d("edit=" + mTripList.size());
                                                                mPopup.dismiss();
                                                            }
                                                        });
                                                        break;
                                                    case 1:
                                                        //删除
                                                        if (mTripList == null) {
                                                            mTripList = new ArrayList<>();
                                                        }


                                                        // Joins every day's cityStr. If the day being
                                                        // deleted holds the whole joined string, it is the
                                                        // only day with cities, and deletion is refused with
                                                        // a toast; cities "X", "" and "" join to "X". A trip
                                                        // where no day has a city also matches, since an
                                                        // empty cityStr equals the empty joined string.
                                                        StringBuffer buffer = new StringBuffer();
                                                        for (CharterAutoBean bean : mTripList) {
                                                            LogUtils.d("city-->" + bean.getCityStr());
                                                            buffer.append(bean.getCityStr());
                                                        }
                                                        if (mTripList.get(0).getCityStr().equals(buffer.toString().trim())) {
                                                            ToastUtil.showToast(getActivity().getResources().getString(R.string.onlyOneCity));
                                                        } else {
                                                            // Deleting the first day shifts no dates. The next
                                                            // day becomes D1 with its own date, and firstDayStr
                                                            // follows it.
                                                            if (mTripList.size() > 1) {
                                                                mTripList.remove(0);
                                                                for (int i = 0; i < mTripList.size(); i++) {
                                                                    CharterAutoBean bean = mTripList.get(i);
                                                                    bean.setDayNoStr("D" + (i + 1));
                                                                }
                                                                firstDayStr = mTripList.get(0).getDayYearStr();
                                                                LogUtils.d("del =" + mTripList.size());
                                                            } else {
                                                                mTripList.remove(0);
                                                                LogUtils.d("del 0=" + mTripList.size());
                                                            }
                                                            // Pushes the shortened list to the adapter and saves
                                                            // it; the right list keeps whatever it showed
                                                            // before.
                                                            mLeftAdapter.setNewData(mTripList);
                                                            HawkUtil.getInstance().saveCarTripList(mTripList);
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }).show();
                    } else {
                        new XPopup.Builder(getActivity())
                                .hasShadowBg(false)
                                .offsetY(-30)
                                .offsetX(58)
                                .atView(view)
                                .asAttachList(
                                        new String[]{getResources().getString(R.string.deleteSchedule)},
                                        new int[]{},
                                        new OnSelectListener() {
                                            @Override
                                            public void onSelect(int index, String text) {
                                                if (mTripList == null) {
                                                    mTripList = new ArrayList<>();
                                                }


                                                StringBuffer buffer = new StringBuffer();
                                                for (CharterAutoBean bean : mTripList) {
                                                    LogUtils.d("city-->" + bean.getCityStr());
                                                    buffer.append(bean.getCityStr());
                                                }
                                                // The same only-day-with-cities check as for the
                                                // first day, applied to the tapped row.
                                                if (mTripList.get(position).getCityStr().equals(buffer.toString().trim())) {
                                                    ToastUtil.showToast(getActivity().getResources().getString(R.string.onlyOneCity));
                                                } else {
                                                    if (mTripList.size() > 1) {
                                                        mTripList.remove(position);
                                                        String dayYear;
                                                        // Days after the removed one move one day earlier so
                                                        // the dates stay consecutive, while earlier days
                                                        // keep theirs. With D1 d, D2 d+1 and D3 d+2,
                                                        // deleting position 1 leaves D1 on d and the old
                                                        // third day as D2 on d+1. All labels are renumbered.
                                                        for (int i = 0; i < mTripList.size(); i++) {
                                                            CharterAutoBean bean = mTripList.get(i);
                                                            bean.setDayNoStr("D" + (i + 1));
                                                            if (i >= position) {// 被删除那一天之后的所有天日期提前一天
                                                                // Each shifted date is derived from that day's own
                                                                // stored date, not from its neighbour's.
                                                                dayYear = TimeUtil.getSpecifiedDayBefore(mTripList.get(i).getDayYearStr());
                                                                SimpleDateFormat format = new SimpleDateFormat("MM-dd");
                                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                                Date date = null;
                                                                try {
                                                                    date = sdf.parse(dayYear);
                                                                } catch (ParseException e) {
                                                                    e.printStackTrace();
                                                                }

                                                                bean.setDayYearStr(dayYear);
                                                                bean.setDayStr(format.format(date));
                                                            }
                                                        }
                                                        firstDayStr = mTripList.get(0).getDayYearStr();
                                                        LogUtils.d("delete=" + mTripList.size());
                                                    } else {
                                                        mTripList.remove(0);
                                                    }
                                                    mLeftAdapter.setNewData(mTripList);
                                                    HawkUtil.getInstance().saveCarTripList(mTripList);
                                                }
                                            }
                                        }).show();
                    }
                } else if (mTripList.size() == 1) {
                    // A one-day trip can only have its date moved, which is handled the same way
                    // as adjusting the first day.
                    final String time = mTripList.get(position).getDayStr();
                    new XPopup.Builder(getActivity())
                            .hasShadowBg(false)
                            .offsetY(-30)
                            .offsetX(58)
                            .atView(view)
                            .asAttachList(
                                    new String[]{getResources().getString(R.string.adjustDate)},
                                    new int[]{},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            //调整出发日
                                            if (null != mPopup) {
                                                if (mPopup.isShow()) {
                                                    mPopup.dismiss();
                                                } else {
                                                    mPopup.setChooseTime(time);
                                                    mPopup.show();
                                                }
                                            } else {
                                                mPopup = (ChooseDateFromTodayPopupV2) new XPopup.Builder(getActivity())
                                                        .asCustom(new ChooseDateFromTodayPopupV2(getActivity(), time))
                                                        .show();
                                            }
                                            mPopup.setViewOnclickListener(new ChooseDateFromTodayPopupV2.ViewInterface() {
                                                @Override
                                                public void getChildView(String chooseTime) {
                                                    LogUtils.d("chooseTime=" + chooseTime);
                                                    String dayYear = chooseTime;
                                                    // Same consecutive re-dating as for the first day;
                                                    // with one day, only D1 is set to the picked date.
                                                    for (int i = 0; i < mTripList.size(); i++) {
                                                        CharterAutoBean bean = mTripList.get(i);
                                                        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
                                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                        Date date = null;
                                                        try {
                                                            date = sdf.parse(dayYear);
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }

                                                        bean.setDayYearStr(dayYear);
                                                        bean.setDayNoStr("D" + (i + 1));
                                                        bean.setDayStr(format.format(date));
                                                        dayYear = TimeUtil.getSpecifiedDayAfter(dayYear);
                                                    }
                                                    firstDayStr = mTripList.get(0).getDayYearStr();
                                                    mLeftAdapter.setNewData(mTripList);
                                                    HawkUtil.getInstance().saveCarTripList(mTripList);
                                                    LogUtils.d("edit=" + mTripList.size());
                                                    mPopup.dismiss();
                                                }
                                            });
                                        }
                                    }).show();
                }

            }
        });


        LinearLayoutManager layoutmanager1 = new LinearLayoutManager(getActivity());
        mRvRight.setLayoutManager(layoutmanager1);

        // The right adapter is built on mRightList, which showRightList later refills.
        mRightAdapter = new AdjustDateRightAdapter(mRightList);
        mRightAdapter.setEnableLoadMore(false);
        mRvRight.setAdapter(mRightAdapter);

    }

    /**
     * item添加天数
     */
    private View getFootView() {
        // The footer is inflated against mRvLeft's parent without being attached, so it gets that
        // parent's layout parameters.
        View view = getLayoutInflater().inflate(R.layout.foot_add_day, (ViewGroup) mRvLeft.getParent(), false);
        LinearLayout layoutAddDay = (LinearLayout) view.findViewById(R.id.layout_addDay);
        layoutAddDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //有数据时在最后一天之后新增一天，没有数据先选择出发日期
                    if (mTripList.size() > 0) {
                        CharterAutoBean dayBean = new CharterAutoBean();

                        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
                        // The new day is one day after the last day's stored date. It is labelled
                        // "D" + (size + 1), so D4 follows three days, and it has an empty city
                        // with its flag set to true.
                        String dateStr = TimeUtil.getSpecifiedDayAfter(mTripList.get(mTripList.size() - 1).getDayYearStr());
                        Date date = null;
                        try {
                            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        dayBean.setDayNoStr("D" + (mTripList.size() + 1));
                        dayBean.setDayStr(format.format(date));
                        dayBean.setDayYearStr(dateStr);
                        dayBean.setCityIdStr("");
                        dayBean.setCityStr("");
                        dayBean.setFlag(true);

                        mTripList.add(dayBean);
                        mLeftAdapter.setNewData(mTripList);
                        HawkUtil.getInstance().saveCarTripList(mTripList);
                        LogUtils.d("add=" + mTripList.size());

                    } else {
                        //在弹窗中选中该天,并新增一天数据
                        String dateStr = TimeUtil.getCurrentSimpleTime();//当天日期
                        if (null != mPopup) {
                            if (mPopup.isShow()) {
                                mPopup.dismiss();
                            } else {
                                mPopup.show();
                            }
                        } else {
                            mPopup = (ChooseDateFromTodayPopupV2) new XPopup.Builder(getActivity())
                                    .asCustom(new ChooseDateFromTodayPopupV2(getActivity(), dateStr))
                                    .show();
                        }
                        mPopup.setViewOnclickListener(new ChooseDateFromTodayPopupV2.ViewInterface() {
                            @Override
                            public void getChildView(String chooseTime) {
                                // The first day of a new trip gets empty city fields and flag
                                // false, unlike days added after it from the footer.
                                CharterAutoBean dayBean = new CharterAutoBean();

                                SimpleDateFormat format = new SimpleDateFormat("MM-dd");
                                String dateStr = chooseTime;
                                Date date = null;
                                try {
                                    date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                dayBean.setDayYearStr(dateStr);
                                dayBean.setDayNoStr("D1");
                                dayBean.setDayStr(format.format(date));
                                dayBean.setCityIdStr("");
                                dayBean.setCityStr("");
                                dayBean.setFlag(false);
                                mTripList.add(dayBean);
                                mLeftAdapter.setNewData(mTripList);
                                HawkUtil.getInstance().saveCarTripList(mTripList);

                                // The new day is selected and its blank city row shown on the
                                // right, the same state onCreateView sets up for a loaded trip.
                                firstDayStr = mTripList.get(0).getDayYearStr();
                                mTripList.get(0).setChooseOrNot(1);
                                showRightList(0);
                                mPopup.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception from the add steps is printed and not rethrown.
                    e.printStackTrace();
                }

            }
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields, while the adapters and mTripList stay on this
        // fragment.
        unbinder.unbind();
    }
}
