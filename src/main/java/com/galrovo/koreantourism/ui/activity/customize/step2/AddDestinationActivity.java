/*
 * Lets the user search for a place by keyword inside one city with the AMap POI search, and hands
 * the chosen place's title back to the caller. The city starts as the first entry of the
 * ConstConfig cities list and can be replaced through the city picker. The search icon, or the
 * keyboard's send or Enter key, runs doSearchQuery, which builds a 20-per-page query and starts an
 * async search. onPoiSearched fills the list on page 1 and appends later pages, while
 * onLoadMoreRequested asks for the next page until the page count runs out. These steps share
 * query, poiSearch, poiResult, currentPage and mList.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.MapDestinationAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加目的地页面
 */
public class AddDestinationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tb_add_totel_title)
    TitleBar mTitle;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_destination)
    EditText mEtDestination;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView mRvRecyclerView;

    private PoiResult poiResult; // poi返回的结果
    /**
     * Page last requested: doSearchQuery resets it to 1, a load-more request raises it, and a
     * failed later page lowers it again.
     */
    private int currentPage = 0;// 当前页面
    /**
     * A new query replaces this on every search, and onPoiSearched compares each reply's query
     * with it.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索

    private MapDestinationAdapter mAdapter;
    /**
     * Backs the adapter and is read by position on item click, so it must hold the rows in their
     * display order.
     */
    private List<PoiItem> mList = new ArrayList<>();

    List<DestinationBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * cityName sets the POI search area; cityId is set alongside it from the cities list or from
     * the picker.
     */
    private String cityId, cityName;

    /**
     * Request code for the city picker, also reused as the result code sent back when a place is
     * chosen.
     */
    private static final int CITYREQUESTCODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_destination);
        ButterKnife.bind(this);

        mTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        mEtDestination.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's send action or an Enter key event starts a search;
                // returning true consumes it so the editor takes no further action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearchQuery();
                    return true;
                }
                return false;
            }
        });

        // Runs after ButterKnife.bind so the bound views exist when initData writes the city name
        // and sets up the list.
        initData();
    }

    private void initData() {
        // The cities list must hold at least one entry, because its first entry becomes the
        // default search city.
        dataBeanList = ConstConfig.getInstance().getCitysList();
        cityId = dataBeanList.get(0).getCityId();
        cityName = dataBeanList.get(0).getCityName();

        mTvCity.setText("" + cityName);

        initAdapter();

    }

    @OnClick({R.id.tv_city, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                Intent intentCity = new Intent(mctx, ChooseSingleCityActivity.class);
                // The picker's answer arrives in onActivityResult, which checks for
                // CITYREQUESTCODE.
                startActivityForResult(intentCity, CITYREQUESTCODE);
                break;
            case R.id.img_search:
                doSearchQuery();
                break;
            default:

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Before any search has returned there is no page count to compare against, so loading
        // more is simply ended.
        if (query == null || poiSearch == null || poiResult == null) {
            mAdapter.loadMoreEnd();
            return;
        }
        // With a page count of 3 and currentPage 1, pages 2 and 3 are fetched and then loading ends.
        if (poiResult.getPageCount() > currentPage) {
            currentPage++;
            query.setPageNum(currentPage);// 设置查询页码
            poiSearch.searchPOIAsyn();// 查询
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void initAdapter() {
        // 布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRvRecyclerView.setLayoutManager(manager);
        mAdapter = new MapDestinationAdapter(mList);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRvRecyclerView);
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Returns the tapped POI's title under chooseArea with result code 2 and closes
                // the page.
                Intent intent = new Intent();
                intent.putExtra("chooseArea", mList.get(position).getTitle());
                setResult(CITYREQUESTCODE, intent);
                finish();
            }
        });
    }


    /**
     * * 查询
     */
    protected void doSearchQuery() {
        // A new search always restarts at page 1, which onPoiSearched treats as a fresh list
        // rather than an append.
        currentPage = 1;
        // 第二个参数表示POI搜索类型
        // 第三个参数表示POI搜索区域，空字符串代表全国
        query = new PoiSearch.Query(mEtDestination.getText().toString(), "", cityName);
        // 设置每页最多返回多少条poiitem
        query.setPageSize(20);
        // 设置查第一页
        query.setPageNum(currentPage);

        // A fresh PoiSearch is built around the new query, so later load-more requests page
        // through this query only.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The reply arrives later in onPoiSearched through the listener set just above.
        poiSearch.searchPOIAsyn();
    }

    /**
     * POI 检索返回结果的回调方法
     *
     * @param poiResult
     * @param resultCode
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Any code other than success shows no toast; a failed further page is reported to the adapter.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // A reply for a superseded query is dropped and leaves the list untouched.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    this.poiResult = poiResult;
                    LogUtils.d("返回数量 = " + this.poiResult.getPageCount());
                    List<PoiItem> pois = this.poiResult.getPois();// 取得当前页的poiitem数据
                    // Page 1 replaces the whole list, so a second search clears the rows left by
                    // the first.
                    if (currentPage == 1) {
                        mList.clear();
                        mList.addAll(pois);
                        mAdapter.setNewData(mList);
                        // Fewer than 20 rows, the page size set in doSearchQuery, means there is
                        // no further page; for example, 12 results end loading at once.
                        if (mList.size() < 20) {
                            mAdapter.loadMoreEnd(false);
                        }
                    } else {
                        // Later pages are appended and the load-more footer is reset, so the next
                        // scroll can request another page.
                        mAdapter.addData(pois);
                        mAdapter.loadMoreComplete();
                        if (pois.size() < 20) {
                            mAdapter.loadMoreEnd(false);
                        }
                    }

                }
            } else {
                ToastUtils.show(getResources().getString(R.string.no_result));
            }
        } else if (currentPage > 1) {
            // Rolling the page back makes the next load-more request ask for the same page again;
            // a failed page 3 returns currentPage to 2, and the retry fetches 3.
            currentPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 for the city request is applied; any other code, cancel included,
        // keeps the current city. The new city takes effect at the next search, since
        // doSearchQuery reads cityName when it runs.
        if (resultCode == 3 && requestCode == CITYREQUESTCODE) {
            // If data is null, reading the first extra throws, the exception is caught and
            // printed, and both city fields keep their old values.
            try {
                //城市id
                cityId = data.getStringExtra("CityID");
                //城市名字
                cityName = data.getStringExtra("CityName");

                mTvCity.setText("" + cityName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
