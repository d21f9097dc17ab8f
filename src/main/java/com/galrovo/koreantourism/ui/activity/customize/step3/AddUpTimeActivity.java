/*
 * Lets the user search for a place with the AMap POI search API inside a city picked from the
 * names passed in the "cityName" extra, then returns the chosen place to the caller. onCreate
 * binds the views, builds an animated loading HUD and wires the keyboard action, then initData
 * fills the city list and initAdapter sets up the result list. A search from the keyboard or the
 * search icon starts in doSearchQuery, which resets paging and fires an async query. onPoiSearched
 * replaces the list for page 1 or appends later pages, and onLoadMoreRequested advances
 * currentPage. Tapping a result puts its text into an Intent and finishes with result code 2.
 */
package com.galrovo.koreantourism.ui.activity.customize.step3;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cm.cn.widget.kprogress.KProgressHUD;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.MapDestinationAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.CityCommonList;
import com.galrovo.koreantourism.ui.popwindow.CarChooseCityPopup;
import com.galrovo.koreantourism.util.CommonUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加目的地
 */
public class AddUpTimeActivity
        extends BaseActivity
        implements PoiSearch.OnPoiSearchListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tb_add_totel_title)
    TitleBar mTitle;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_destination)
    EditText mEtDestination;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.titleLine)
    View mTitleLine;

    /**
     * Query of the latest search; onPoiSearched compares each result's query with it to drop
     * replies from an older search, and load-more changes its page number.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Set only by a successful callback that matches the current query, and not cleared when a new
     * search starts; onLoadMoreRequested reads its page count.
     */
    private PoiResult poiResult;// poi返回的结果
    /**
     * Backing data for the adapter; page 1 replaces its contents, and item clicks index into it by
     * position.
     */
    private List<PoiItem> mList = new ArrayList<>();
    private MapDestinationAdapter mAdapter;
    /**
     * Stays 0 until the first search, which sets it to 1; later pages raise it and failed loads
     * lower it again.
     */
    private int currentPage = 0;// 当前页码
    private KProgressHUD hud;// 加载中对话框
    private CarChooseCityPopup mPopup;// 选择城市弹窗
    private String cityName;// 城市名称
    private List<CityCommonList> mCityCommonLists = new ArrayList<>();// 城市数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_destination);
        ButterKnife.bind(this);
        mTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                //返回
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // The animation is started before the HUD is ever shown, so it is already running whenever
        // the HUD appears.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.spin_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        hud = KProgressHUD.create(this)
                .setCustomView(imageView);

        mEtDestination.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Either the IME send action or a hardware Enter key starts a search; event is
                // null for pure IME actions, hence the check. Returning true consumes the key.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (hud != null) {
                        hud.show();
                    }
                    doSearchQuery();
                    flag = true;
                }
                return flag;
            }
        });
        initData();
    }

    private void initData() {
        //获取传递过来的城市数据
        List<String> datas = getIntent().getStringArrayListExtra("cityName");
        // If CommonUtils.isEmpty reports no cities, nothing is added, cityName stays null, and
        // doSearchQuery passes null as the search area.
        if (!CommonUtils.isEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                CityCommonList commonList = new CityCommonList();
                // Only names arrive in the extra, so each entry gets an empty id.
                commonList.setCityId("");
                commonList.setCityName(datas.get(i));

                mCityCommonLists.add(commonList);
            }
            //初始化城市数据
            cityName = datas.get(0);
            mTvCity.setText(cityName);
        }

        //初始化适配器
        initAdapter();
    }


    @OnClick({R.id.img_search, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The HUD is shown before the query starts, so the callback can dismiss it.
            case R.id.img_search:////点击搜索
                if (hud != null) {
                    hud.show();
                }
                doSearchQuery();
                //开启了输入法，则隐藏
                if (CommonUtils.isSoftShowing(this)) {
                    CommonUtils.hideSoftInputFromWindow(this);
                }
                break;
            case R.id.tv_city:////点击城市选择
                // The popup is built on the first tap and then only toggled. Picking a city
                // updates cityName and the label but starts no search; the next search uses the
                // new city.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        mPopup.show();
                    }
                } else {
                    // Anchored under the title divider so it drops down beneath the title bar.
                    mPopup = (CarChooseCityPopup) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new CarChooseCityPopup(this, mCityCommonLists))
                            .show();
                    mPopup.setPopOnClickListener(new CarChooseCityPopup.OnPopClickListener() {
                        @Override
                        public void onChooseListener(int position, String provinceName, String cityName, String districtName) {
                            // The qualified name is needed because the callback parameter cityName
                            // hides the field.
                            AddUpTimeActivity.this.cityName = cityName;
                            mTvCity.setText(AddUpTimeActivity.this.cityName);
                            mPopup.dismiss();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Before any successful search there is nothing to page through, so loading ends.
        if (query != null && poiSearch != null && poiResult != null) {
            // Another page is requested only while pages remain. Example: getPageCount() 3 with
            // currentPage 1 requests page 2; at currentPage 3, loading ends.
            if (poiResult.getPageCount() > currentPage) {
                currentPage++;
                query.setPageNum(currentPage);//设置查后一页
                poiSearch.searchPOIAsyn();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MapDestinationAdapter(mList);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRvRecyclerView);
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // "chooseArea" gets the title alone, and "chooseArea2" gets title, a dash and
                // snippet, e.g. title "A" with snippet "B" gives "A-B".
                intent.putExtra("chooseArea", mList.get(position).getTitle());
                intent.putExtra("chooseArea2", mList.get(position).getTitle() + "-" + mList.get(position).getSnippet());
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {

    }

    /**
     * 设置搜索条件
     */
    protected void doSearchQuery() {
        // Each new search restarts at page 1, which tells onPoiSearched to replace the list rather
        // than append.
        currentPage = 1;
        // The keyword is read from the text field when the search starts, and the city is the one
        // selected at that moment.
        query = new PoiSearch.Query(mEtDestination.getText().toString(), "", cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        // The page size of 20 is what the size checks in onPoiSearched compare against to detect
        // the last page.
        query.setPageSize(20);// 设置每页最多返回多少条poiItem
        query.setPageNum(currentPage);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The HUD is closed on every callback for the current search, failures included. A
        // non-success rCode shows nothing else.
        if (result != null && result.getQuery() != null && !result.getQuery().equals(query)) {
            return;
        }
        if (hud != null) {
            hud.dismiss();
        }
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    // 取得搜索到的poiitems有多少页
                    LogUtils.d("\u8fd4\u56de\u6570\u91cf = " + poiResult.getPageCount());
                    List<PoiItem> poiItems = poiResult.getPois();// 取得当前页的poiitem数据

                    // First page: the list is replaced. Fewer than 20 items means no more pages,
                    // e.g. 13 results end load-more at once.
                    if (currentPage == 1) {
                        mList.clear();
                        mList.addAll(poiItems);
                        mAdapter.setNewData(mList);

                        if (mList.size() < 20) {
                            mAdapter.loadMoreEnd(false);
                        }
                    } else {
                        // Later pages are appended; a short page, e.g. 7 items, marks the end.
                        mAdapter.addData(poiItems);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.loadMoreComplete();

                        if (poiItems.size() < 20) {
                            mAdapter.loadMoreEnd(false);
                        }
                    }
                }
            } else {
                // A success code with no result or query shows a toast and rolls back the page
                // like a failure.
                ToastUtils.show(getResources().getString(R.string.no_result));
                failLoadMore();
            }
        } else {
            failLoadMore();
        }
    }

    /**
     * Only pages after the first are rolled back, so the next load-more asks for the same page
     * again, e.g. a failed page 3 sets currentPage to 2 and a retry raises it to 3. A failed first
     * page leaves the list as it was.
     */
    private void failLoadMore() {
        if (currentPage > 1) {
            currentPage--;
            mAdapter.loadMoreFail();
        }
    }

}
