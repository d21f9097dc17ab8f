/*
 * Lets the user search points of interest in a city passed in through the intent, and pick one as
 * a destination. onCreate binds the views and wires the title bar and the keyboard's send or enter
 * action. initData then reads the city extras and builds the list adapter. doSearchQuery starts an
 * asynchronous search for page 1, onPoiSearched fills or extends the shared mList, and
 * onLoadMoreRequested asks for later pages through the stored query, poiSearch and poiResult.
 * Tapping an item posts a "chooseArea" event with the item's title and snippet on the default
 * EventBus and closes the screen.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.MapDestinationAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.util.ToastUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加首尔目的地
 */
public class AddSeoulDestinationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The bound views are filled by ButterKnife.bind in onCreate and must not be used before that
     * call.
     */
    @BindView(R.id.tb_add_totel_title)
    TitleBar mTitle;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_destination)
    EditText mEtDestination;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView mRvRecyclerView;

    /**
     * Backing list handed to mAdapter; a page-1 result replaces its contents, and item clicks read
     * the tapped entry from it by position.
     */
    private List<PoiItem> mList = new ArrayList<>();
    /**
     * Number of the last page requested: doSearchQuery resets it to 1, onLoadMoreRequested raises
     * it, and a failed later page lowers it again.
     */
    private int currentPage = 0;
    /**
     * Latest accepted result; its page count decides whether load-more asks for another page.
     */
    private PoiResult poiResult; // poi返回的结果
    private MapDestinationAdapter mAdapter;
    private static final int CITYREQUESTCODE = 0x002;
    private String cityStr;// 要搜索的城市名称
    private String cityIDStr;
    /**
     * Query of the current search, replaced on every new search; incoming results are compared
     * with it, so a response to an older query does not touch the list.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_seoul_destination);
        ButterKnife.bind(this);

        // Only the left button acts, closing the screen; title and right clicks do nothing.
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
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // keyEvent can be null when the action comes from the soft keyboard, hence the
                // null check; returning true consumes the event, false leaves it to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearchQuery();
                    return true;
                }
                return false;
            }
        });

        // Runs after ButterKnife.bind because initData writes to mTvCity and the RecyclerView.
        initData();

    }

    private void initData() {

        cityIDStr = getIntent().getStringExtra("cityIDStr");
        cityStr = getIntent().getStringExtra("cityStr");
        // The concatenation always yields a String, so a missing extra is shown as the text null.
        mTvCity.setText("" + cityStr);

        initAdapter();

    }

    @OnClick(R.id.img_search)
    public void onViewClicked(View view) {
        // Only the search icon is bound to this handler, so a click simply starts a search.
        if (view.getId() == R.id.img_search) {
            doSearchQuery();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // poiResult stays null until a search returns a matching result, so load-more before that
        // just ends.
        if (query != null && poiSearch != null && poiResult != null) {
            // Another page is requested only while getPageCount() exceeds currentPage. For
            // example, with 3 pages and currentPage 2, page 3 is requested; at currentPage 3
            // load-more ends.
            if (poiResult.getPageCount() > currentPage) {
                // The same query object held by poiSearch is advanced, so the next response's
                // query still equals the stored one and passes the check in onPoiSearched.
                currentPage++;
                query.setPageNum(currentPage);// 设置查后一页

                poiSearch.searchPOIAsyn();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    //设置列表加载
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MapDestinationAdapter(mList);
        // Load-more starts switched off; this activity is registered as its callback on the
        // RecyclerView.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(AddSeoulDestinationActivity.this, mRvRecyclerView);
        mRvRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The choice travels as one string, title and snippet joined by a hyphen: title A
                // with snippet B gives "A-B".
                MessageEvent<String> messageEvent = new MessageEvent<>("chooseArea", mList.get(position).getTitle() + "-" + mList.get(position).getSnippet());
                EventBus.getDefault().post(messageEvent);

                // Closing right after posting returns the user to the screen that receives the
                // event.
                finish();

            }
        });


    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // Page 1 tells onPoiSearched to replace the list rather than append to it.
        currentPage = 1;
        query = new PoiSearch.Query(mEtDestination.getText().toString(), "", cityStr);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // The page size of 20 matches the "< 20" checks in onPoiSearched that end load-more.
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码

        // A fresh PoiSearch is made for each search with this activity as its listener;
        // searchPOIAsyn returns at once, and the result arrives in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // On any other rCode a failed next page is reported to the adapter, and the list stays as it was.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) { // 搜索poi的结果
                // A result whose query differs from the current one, such as a reply to an earlier
                // search, shows the no-result toast and leaves the list as it is.
                if (result.getQuery().equals(query)) { // 是否是同一条
                    poiResult = result;

                    LogUtils.d("返回数量 = " + poiResult.getPageCount());

                    // The empty page list is still processed below, so a first page with no hits
                    // clears the list.
                    if (poiResult.getPageCount() == 0) ToastUtil.showToast(getResources().getString(R.string.position_not_found));

                    List<PoiItem> poiItems = poiResult.getPois(); // 取得当前页的poiitem数据

                    if (currentPage == 1) {
                        mList.clear();
                        mList.addAll(poiItems);
                        mAdapter.setNewData(mList);
                        // Fewer than 20 items means no further page. With 7 hits load-more ends
                        // here; with exactly 20 on one page it stays open, and onLoadMoreRequested
                        // then ends it because a page count of 1 does not exceed currentPage 1.
                        if (mList.size() < 20) mAdapter.loadMoreEnd(false);
                    } else {
                        mAdapter.addData(poiItems);
                        mAdapter.loadMoreComplete();
                        // A short later page also ends load-more after completing this load.
                        if (poiItems.size() < 20) mAdapter.loadMoreEnd(false);
                    }

                } else {
                    ToastUtils.show(getResources().getString(R.string.no_result));
                }
            } else {
                ToastUtils.show(getResources().getString(R.string.no_result));
            }
        } else if (currentPage > 1) {
            // Stepping back lets the adapter's retry raise the number again and request the same
            // page once more.
            currentPage--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Single-item lookups are never started here, so this callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
