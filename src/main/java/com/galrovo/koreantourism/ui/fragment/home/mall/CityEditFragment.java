/*
 * Lets the user edit the cities of stored charter trip entries. A left list holds the trip entries
 * read from HawkUtil, and a right list shows the cities of the selected entry. Each entry keeps
 * its cities as two parallel strings: names joined by "-" and ids joined by ",". showRightList
 * splits these into NameIdBean rows. Dragging, deleting or adding right-hand cities rebuilds both
 * strings on the selected entry and saves the whole left list back through HawkUtil.
 * chooseLeftPosition ties every right-hand edit to the left entry it came from.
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
import com.galrovo.koreantourism.adapter.customized.CityEditRightAdapter;
import com.galrovo.koreantourism.adapter.home.mall.CityEditAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.home.mall.CharterAutoBean;
import com.galrovo.koreantourism.bean.my.NameIdBean;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.CharterChooseCityActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.EditAutoServiceActivity;
import com.galrovo.koreantourism.util.HawkUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CityEditFragment
 * 城市编辑
 */

public class CityEditFragment  extends BaseFragment {
    @BindView(R.id.rv_left)
    RecyclerView mRvLeft;
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private CityEditAdapter mLeftAdapter;
    private CityEditRightAdapter mRightAdapter;
    /**
     * Rows for the selected entry's cities; the same list object is handed to the right adapter,
     * and every edit works on it before being written back as strings.
     */
    private List<NameIdBean> mRightList = new ArrayList<>();
    private List<CharterAutoBean> mLeftList = new ArrayList<>();
    /**
     * Cities most recently received from the city chooser through EventBus.
     */
    private List<PlanCityListResp> mChooseList = new ArrayList<>();
    /**
     * Index in mLeftList of the entry whose cities the right list shows; drag, delete and add all
     * write into this entry.
     */
    private int chooseLeftPosition = 0;

    public static CityEditFragment newInstance() {
        CityEditFragment fragment = new CityEditFragment();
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
        View view = inflater.inflate(R.layout.fragment_adjust_city, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so onMyEvent only receives events
        // while the view exists.
        EventBus.getDefault().register(this);
        // The adapters must exist before the stored list is handed to mLeftAdapter below.
        initData();
        // Replaces the empty list the left adapter was built with; setNewData then points the
        // adapter at the loaded entries.
        mLeftList = HawkUtil.getInstance().getCarTripList();
        LogUtils.d("cityedit mLeftList" + mLeftList.size());
        mLeftAdapter.setNewData(mLeftList);
        // The first entry, if any, starts out selected.
        if (mLeftList.size() > 0) {
            mLeftList.get(0).setChooseOrNot(1);
        }
        // Fills the right list with the first entry's cities; with no entries it stays empty.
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
        if (isVisibleToUser) {
            try {
                // Each time the page becomes visible, the entries are reloaded from storage and
                // the selection resets to the first one, so edits saved elsewhere show up; with no
                // entries get(0) throws and the exception is only logged.
                mLeftList.clear();
                mLeftList = HawkUtil.getInstance().getCarTripList();
                LogUtils.d("cityedit mLeftList" + mLeftList.size());
                mLeftAdapter.setNewData(mLeftList);
                mLeftList.get(0).setChooseOrNot(1);
                chooseLeftPosition = 0;
                showRightList(0);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds mRightList from the entry at position by pairing the i-th name from splitting on
     * "-" with the i-th id from splitting on ","; for example "A-B-C" with "1,2,3" gives A/1, B/2,
     * C/3, while a name string without "-" gives one row holding both strings whole.
     */
    private void showRightList(int position) {
        // Cleared even when there are no entries, so the right list never keeps another entry's
        // cities.
        mRightList.clear();
        try {
            if (mLeftList.size() > 0) {
                CharterAutoBean leftBean = mLeftList.get(position);
                if(!TextUtils.isEmpty(leftBean.getCityStr())) {
                    if(leftBean.getCityStr().contains("-")){
                        String[] city = leftBean.getCityStr().split("-");
                        String[] cityId = leftBean.getCityIdStr().split(",");
                        LogUtils.d("length=" + city.length + ";city-->" + leftBean.getCityStr() + ";cityid-->" + leftBean.getCityIdStr());
                        for (int i = 0; i < city.length; i++) {
                            // Empty segments, as in "A--B", are skipped, but the index still
                            // advances, so B stays paired with the third id.
                            if(!TextUtils.isEmpty(city[i])) {
                                NameIdBean nameIdBean = new NameIdBean();
                                nameIdBean.setName(city[i]);
                                nameIdBean.setId(cityId[i]);
                                mRightList.add(nameIdBean);
                            }
                        }
                    } else{
                        NameIdBean nameIdBean = new NameIdBean();
                        nameIdBean.setName(leftBean.getCityStr());
                        nameIdBean.setId(leftBean.getCityIdStr());
                        mRightList.add(nameIdBean);
                    }
                }
                // Any exception raised while parsing is logged and skips this refresh of the right
                // adapter.
                mRightAdapter.setNewData(mRightList);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initAdapter() {
        mRvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built with the list as it stands at this point; onCreateView later supplies the stored
        // entries through setNewData.
        mLeftAdapter = new CityEditAdapter(mLeftList);
        mLeftAdapter.setEnableLoadMore(false);
        mRvLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one entry ends up marked chosen: all flags are cleared, then the clicked
                // one is set. The whole list is redrawn so the old highlight goes away.
                chooseLeftPosition = position;
                for(int i = 0; i< mLeftList.size(); i++){
                    mLeftList.get(i).setChooseOrNot(0);
                }
                mLeftList.get(position).setChooseOrNot(1);
                mLeftAdapter.notifyDataSetChanged();
                showRightList(position);
            }
        });

        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("drag start");
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Writes the dragged order back. Names are appended with "-" and ids with ",",
                // then the trailing separator is cut, so rows A/1 and B/2 become "A-B-" to "A-B"
                // and "1,2," to "1,2". This relies on mRightList being the list the right adapter
                // reorders.
                CharterAutoBean leftBean = mLeftList.get(chooseLeftPosition);
                StringBuffer citybuffer = new StringBuffer();
                StringBuffer cityIdbuffer = new StringBuffer();
                for(NameIdBean bean : mRightList){
                    citybuffer.append(bean.getName());
                    citybuffer.append("-");
                    cityIdbuffer.append(bean.getId());
                    cityIdbuffer.append(",");
                }
                String newCity = citybuffer.substring(0,citybuffer.length()-1);
                String newCityId = cityIdbuffer.substring(0,cityIdbuffer.length()-1);
                leftBean.setCityStr(newCity);
                leftBean.setCityIdStr(newCityId);
                LogUtils.d("拖动城市后新-->" + newCity + ";" + newCityId);
                // Redraws the left list so the changed city string shows, then the whole list is
                // saved.
                mLeftAdapter.setNewData(mLeftList);
                //保存到本地 包车行程数据
                HawkUtil.getInstance().saveCarTripList(mLeftList);
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRight.setLayoutManager(manager);
        mRightAdapter = new CityEditRightAdapter(mRightList);
        mRightAdapter.setEnableLoadMore(false);
        // ItemDragAndSwipeCallback and ItemTouchHelper give the right list drag-to-reorder, and
        // enableDragItem lets the adapter start drags through that helper.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mRightAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRvRight);
        mRightAdapter.enableDragItem(mItemTouchHelper);
        mRightAdapter.setOnItemDragListener(listener);
        // The footer holding the add button sits below the city rows and opens the city chooser.
        View footView = getFootView();
        mRightAdapter.addFooterView(footView);
        mRvRight.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A single remaining city cannot be deleted and only a notice is shown; this also
                // means the rebuilt strings below are never cut from an empty buffer.
                if(mRightList.size() == 1){
                    // getActivity is cast to EditAutoServiceActivity, so this fragment must be
                    // hosted by that activity for these dialogs to open.
                    MessageDialog.show(((EditAutoServiceActivity) getActivity()), "", getResources().getString(R.string.onlyOneCity), getResources().getString(R.string.iKnow));
                } else{
                    MessageDialog.show(((EditAutoServiceActivity) getActivity()), "", getResources().getString(R.string.if_delete_choose), getResources().getString(R.string.reset_confirm),getResources().getString(R.string.dialog_cancel)).setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            try {
                                // position is the long-clicked row captured from onItemLongClick.
                                // The row is removed first, and the remaining rows are joined and
                                // trimmed the same way as after a drag, so removing B from A/1,
                                // B/2, C/3 gives "A-C" and "1,3".
                                mRightList.remove(position);
                                mRightAdapter.setNewData(mRightList);
                                CharterAutoBean leftBean = mLeftList.get(chooseLeftPosition);
                                StringBuffer citybuffer = new StringBuffer();
                                StringBuffer cityIdbuffer = new StringBuffer();
                                for (NameIdBean bean : mRightList) {
                                    citybuffer.append(bean.getName());
                                    citybuffer.append("-");
                                    cityIdbuffer.append(bean.getId());
                                    cityIdbuffer.append(",");
                                }
                                String newCity = citybuffer.toString().substring(0, citybuffer.toString().length() - 1);
                                String newCityId = cityIdbuffer.toString().substring(0, cityIdbuffer.toString().length() - 1);
                                LogUtils.d("删除城市后新=" + newCity + ";" + newCityId);
                                leftBean.setCityStr(newCity);
                                leftBean.setCityIdStr(newCityId);
                                mLeftAdapter.setNewData(mLeftList);
                                //保存到本地 包车行程数据
                                HawkUtil.getInstance().saveCarTripList(mLeftList);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                            return false;
                        }
                    }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Inflates the footer against the right RecyclerView's parent for layout params without
     * attaching it; the caller adds it to the adapter.
     */
    private View getFootView() {
        View footer = getLayoutInflater().inflate(R.layout.foot_traveller2, (ViewGroup) mRvRight.getParent(), false);
        LinearLayout myLayout = footer.findViewById(R.id.layout_addTraveller);
        myLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到自定义城市列表
                gotoActivity(CharterChooseCityActivity.class);
            }
        });
        return footer;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        // Handles cities picked in the chooser: they are appended to the right list, and each is
        // also appended to the selected entry's strings with a leading separator.
        if("autoCity".equals(event.getType())) {
            //选择城市
            try {
                mChooseList = (List<PlanCityListResp>) event.getMessage();
                LogUtils.d("选择城市" + mChooseList.size());
                for(int j = 0; j< mChooseList.size(); j++){
                    NameIdBean bean = new NameIdBean();
                    bean.setId(mChooseList.get(j).getCityId());
                    bean.setName(mChooseList.get(j).getCityName());
                    mRightList.add(bean);
                }
                mRightAdapter.setNewData(mRightList);
                CharterAutoBean leftBean = mLeftList.get(chooseLeftPosition);
                String city = leftBean.getCityStr();
                String cityId = leftBean.getCityIdStr();
                StringBuffer citybuffer = new StringBuffer();
                StringBuffer cityIdbuffer = new StringBuffer();
                // An entry with no cities yet starts with an empty buffer, so the first appended
                // city leaves a leading "-" and "," that are cut below. Adding X/7 gives "-X" and
                // ",7", stored as "X" and "7"; with A/1 already present, the result is "A-X" and
                // "1,7".
                if(!TextUtils.isEmpty(city)){
                    citybuffer.append(city);
                    cityIdbuffer.append(cityId);
                }
                for(PlanCityListResp bean : mChooseList){
                    citybuffer.append("-");
                    citybuffer.append(bean.getCityName());
                    cityIdbuffer.append(",");
                    cityIdbuffer.append(bean.getCityId());
                }
                // Only the name buffer's first character is checked, and both buffers are trimmed
                // together, since they gain separators in step.
                String currBuffer = citybuffer.toString().substring(0,1);
                LogUtils.d("增加城市后新" + citybuffer.toString() + ";" + cityIdbuffer.toString());
                if(currBuffer.equals("-")){
                    leftBean.setCityStr(citybuffer.toString().substring(1, citybuffer.toString().length()));
                    leftBean.setCityIdStr(cityIdbuffer.toString().substring(1, cityIdbuffer.toString().length()));
                } else{
                    leftBean.setCityStr(citybuffer.toString());
                    leftBean.setCityIdStr(cityIdbuffer.toString());
                }
                mLeftAdapter.setNewData(mLeftList);
                //保存到本地 包车行程数据
                HawkUtil.getInstance().saveCarTripList(mLeftList);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away so no event handler touches released views; unbind
        // then nulls the bound RecyclerViews.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
