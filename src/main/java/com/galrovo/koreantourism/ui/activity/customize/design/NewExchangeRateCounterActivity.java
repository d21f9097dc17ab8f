/*
 * Lists the user's currencies together with their converted amounts. onCreate binds the views and
 * calls initData, which sets a RateAdapter on mShowList and then calls GetMoneyList. That call
 * stores the user's currencies in mList and calls GetPrice with the first currency and the amount
 * "100". GetPrice rebuilds mShowList by pairing entry i of the price reply with the name and
 * identification of mList entry i, then hands the list to the adapter. Tapping a row's child view
 * highlights it, focuses its amount field with the keyboard, and calls GetPrice again with that
 * row's currency.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.RateAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.CurrencyBean;
import com.galrovo.koreantourism.bean.customize.NameIDRateBean;
import com.galrovo.koreantourism.bean.my.RateBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class NewExchangeRateCounterActivity extends BaseActivity {

    @BindView(R.id.tb_rate_counter_title)
    TitleBar mTbRateCounterTitle;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    /**
     * Displays mShowList, and GetPrice replaces its data through setNewData each time a price
     * reply arrives.
     */
    private RateAdapter mRateAdapter;
    /**
     * Rows shown on screen, cleared and refilled by each successful GetPrice with data.
     */
    private List<NameIDRateBean> mShowList = new ArrayList<>();
    /**
     * Currencies from GetMoneyList. GetPrice and the row click both index into this list by
     * position, so its order must line up with the rows.
     */
    private List<CurrencyBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_rate_counter);
        ButterKnife.bind(this);

        mTbRateCounterTitle.setOnTitleBarListener(new OnTitleBarListener() {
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

        initData();
    }

    private void initData() {
        initAdapter();
        GetMoneyList();
    }

    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(NewExchangeRateCounterActivity.this));
        mRateAdapter = new RateAdapter(mShowList);
        mRateAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mRateAdapter);

        mRateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // view is the tapped child, so these lookups search inside it for the highlight
                // layout and the amount field.
                view.findViewById(R.id.layout_currency_choose).setBackgroundColor(getResources().getColor(R.color.color576));

                EditText et = view.findViewById(R.id.et_currency_count);
                et.setFocusable(true);//设置输入框可聚集
                et.setFocusableInTouchMode(true);//设置触摸聚焦
                et.setSelection(et.getText().toString().length());//将光标移至文字末尾
                et.requestFocus();//请求焦点
                // The keyboard opens for the focused field, but the price request below does not
                // read the field's text; it sends "100".
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, 0); //调用系统输入法

                //调用api 计算汇率
                GetPrice(mList.get(position).getIdentification(), "100");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * 计算汇率
     */
    private void GetPrice(String code, String money) {
        // code is a currency identification taken from mList, and money is the amount as text,
        // "100" in both calls in this class.
        LogUtils.d("fromCode=" + code);
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/Money/getPrice")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("fromCode", code)
                .params("money", money)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("汇率计算 -== " + response.body());
                        try {
                            RateBean bean = JSON.parseObject(response.body(), RateBean.class);
                            if (bean.getCode() == 200) {
                                if (bean.getData().size() > 0) {
                                    // Guards against a null list before clearing it.
                                    if (mShowList == null) mShowList = new ArrayList<>();
                                    mShowList.clear();
                                    // Rows are matched purely by index. For example, with
                                    // currencies A and B in mList and two reply entries, row 0
                                    // gets A's name and id with reply entry 0's money, and row 1
                                    // gets B's with entry 1's.
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        NameIDRateBean rateBean = new NameIDRateBean(mList.get(i).getName(), mList.get(i).getIdentification(), bean.getData().get(i).getShowapi_res_body().getMoney());
                                        mShowList.add(rateBean);
                                    }
                                }
                            }
                            // Runs even when the code is not 200 or the data is empty, so the
                            // adapter is refreshed with whatever mShowList already holds.
                            mRateAdapter.setNewData(mShowList);
                        } catch (Exception e) {
                            // Any exception while parsing or building rows is only printed, and
                            // rows added before it stay in mShowList.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("汇率计算失败 = " + response.body());
                        // Any failed request shows the same generic server-error toast.
                        Toast.makeText(NewExchangeRateCounterActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取我的货币
     */
    private void GetMoneyList() {
        // Loads the user's currency list with the same language and token headers that GetPrice
        // sends.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/Money/getMoneyList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取我的货币 -== " + response.body());
                        try {
                            CurrencyBean bean = JSON.parseObject(response.body(), CurrencyBean.class);
                            if (bean.getCode() == 200) {
                                // A non-200 or empty reply leaves mList unchanged and requests no
                                // prices, so no rows are shown.
                                if (bean.getData().size() > 0) {
                                    // Replaces mList with the reply's list instead of copying into
                                    // it, so later position lookups read this list.
                                    mList = bean.getData();
                                    //调用api 计算汇率
                                    GetPrice(mList.get(0).getIdentification(), "100");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取获取我的货币失败 = " + response.body());
                        Toast.makeText(NewExchangeRateCounterActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
