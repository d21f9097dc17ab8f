/*
 * Shows six fixed currencies, marks the one whose id is stored under the "money" preference, and
 * lets the user pick another. A tap moves the single selection flag, saves the chosen id and
 * display name to preferences and sets the shared ConstConfig.CHANGELANGUAGE flag to 1. Leaving by
 * the title bar's left button or the back key goes through backClick, which posts a "currency"
 * MessageEvent with the chosen name when that flag is 1 and then finishes. GetMoneyList requests
 * the server's currency list and applies the same saved-id selection rule to its entries.
 */
package com.galrovo.koreantourism.ui.activity.my.languagecurrency;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.CurrencyLocalAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.CurrencyBean;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.my.NameIdBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 货币设置
 */

public class CurrencySetActivity extends BaseActivity {


    @BindView(R.id.tb_currency_set_title)
    TitleBar mTbCurrencySetTitle;
    @BindView(R.id.rv_currency_set)
    RecyclerView mRvCurrencySet;


    /**
     * Created in initAdapter over mMoneyList, so it is null until onCreate has called initAdapter.
     */
    private CurrencyLocalAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so flag changes made in place show up after
     * notifyDataSetChanged without handing it a new list.
     */
    private List<NameIdBean> mMoneyList = new ArrayList<>();
    /**
     * Display name of the last tapped row; it stays "" if nothing was tapped, and backClick then
     * posts "" as the event value.
     */
    private String chooseCurrencyStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_currency);
        ButterKnife.bind(this);

        EventBus.getDefault().unregister(this);

        // Only the left button does anything, and it leaves the same way as the back key, through
        // backClick.
        mTbCurrencySetTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                backClick();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
            }
        });
        // initData must run first, because initAdapter gives the adapter the list that initData
        // fills.
        initData();
        initAdapter();
    }

    /**
     * The list is one plain vertical column with load-more turned off, since every item is already
     * in memory.
     */
    private void initAdapter() {
        mRvCurrencySet.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CurrencyLocalAdapter(mMoneyList);
        mAdapter.setEnableLoadMore(false);
        mRvCurrencySet.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one row
                // selected; without it the previously saved row would stay marked as well.
                for (int i = 0; i < mMoneyList.size(); i++) {
                    mMoneyList.get(i).setChooseflag(false);
                }
                mMoneyList.get(position).setChooseflag(true);
                chooseCurrencyStr = mMoneyList.get(position).getName();
                LogUtils.d("chooseCurrencyStr=" + chooseCurrencyStr);
                // This static flag is shared with LanguageSetActivity and is read by backClick to
                // decide whether to post an event.
                ConstConfig.CHANGELANGUAGE = 1;
                // The id goes under "money", the key initData reads; for example, tapping position
                // 4 saves "HKD", and the next time the screen opens the HKD row is the one
                // flagged.
                SharePrefUtil.saveString(CurrencySetActivity.this, "money", mMoneyList.get(position).getId());
                SharePrefUtil.saveString(CurrencySetActivity.this, "currencyName", mMoneyList.get(position).getName());

                // A full refresh is used because two rows change at once, the old selection and
                // the new one.
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // super is not called here; backClick does the finishing, so the screen is finished only
        // once, on that path.
        backClick();
    }


    /**
     * The event key "currency" tells subscribers which setting changed, and the value is the
     * display name, not the id.
     */
    private void backClick() {
        // The flag may already be 1 because of a tap in LanguageSetActivity, in which case the
        // event is posted even if no currency was tapped here.
        if (1 == ConstConfig.CHANGELANGUAGE) {
            MessageEvent messageEvent = new MessageEvent("currency", chooseCurrencyStr);
            EventBus.getDefault().post(messageEvent);
            finish();
        } else {
            finish();
        }
    }


    /**
     * Builds the six rows in a fixed order (KRW, CNY, USD, MYR, HKD, TWD) with names from string
     * resources, and flags the one whose id matches the saved "money" value.
     */
    private void initData() {
        String currency = SharePrefUtil.getString(CurrencySetActivity.this, "money", "");
        // With nothing saved yet, USD (index 2) is the selected default.
        if (TextUtils.isEmpty(currency)) {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.KRW), "KRW", false);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.CNY), "CNY", false);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.USD), "USD", true);
            NameIdBean nameIdBean4 = new NameIdBean(getResources().getString(R.string.MYR), "MYR", false);
            NameIdBean nameIdBean5 = new NameIdBean(getResources().getString(R.string.HKD), "HKD", false);
            NameIdBean nameIdBean6 = new NameIdBean(getResources().getString(R.string.TWD), "TWD", false);

            mMoneyList.add(nameIdBean1);
            mMoneyList.add(nameIdBean2);
            mMoneyList.add(nameIdBean3);
            mMoneyList.add(nameIdBean4);
            mMoneyList.add(nameIdBean5);
            mMoneyList.add(nameIdBean6);
        } else if ("KRW".equals(currency)) {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.KRW), "KRW", true);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.CNY), "CNY", false);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.USD), "USD", false);
            NameIdBean nameIdBean4 = new NameIdBean(getResources().getString(R.string.MYR), "MYR", false);
            NameIdBean nameIdBean5 = new NameIdBean(getResources().getString(R.string.HKD), "HKD", false);
            NameIdBean nameIdBean6 = new NameIdBean(getResources().getString(R.string.TWD), "TWD", false);

            mMoneyList.add(nameIdBean1);
            mMoneyList.add(nameIdBean2);
            mMoneyList.add(nameIdBean3);
            mMoneyList.add(nameIdBean4);
            mMoneyList.add(nameIdBean5);
            mMoneyList.add(nameIdBean6);

        } else if ("CNY".equals(currency)) {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.KRW), "KRW", false);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.CNY), "CNY", true);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.USD), "USD", false);
            NameIdBean nameIdBean4 = new NameIdBean(getResources().getString(R.string.MYR), "MYR", false);
            NameIdBean nameIdBean5 = new NameIdBean(getResources().getString(R.string.HKD), "HKD", false);
            NameIdBean nameIdBean6 = new NameIdBean(getResources().getString(R.string.TWD), "TWD", false);

            mMoneyList.add(nameIdBean1);
            mMoneyList.add(nameIdBean2);
            mMoneyList.add(nameIdBean3);
            mMoneyList.add(nameIdBean4);
            mMoneyList.add(nameIdBean5);
            mMoneyList.add(nameIdBean6);
        } else if ("USD".equals(currency)) {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.KRW), "KRW", false);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.CNY), "CNY", false);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.USD), "USD", true);
            NameIdBean nameIdBean4 = new NameIdBean(getResources().getString(R.string.MYR), "MYR", false);
            NameIdBean nameIdBean5 = new NameIdBean(getResources().getString(R.string.HKD), "HKD", false);
            NameIdBean nameIdBean6 = new NameIdBean(getResources().getString(R.string.TWD), "TWD", false);

            mMoneyList.add(nameIdBean1);
            mMoneyList.add(nameIdBean2);
            mMoneyList.add(nameIdBean3);
            mMoneyList.add(nameIdBean4);
            mMoneyList.add(nameIdBean5);
            mMoneyList.add(nameIdBean6);
        } else if ("MYR".equals(currency)) {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.KRW), "KRW", false);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.CNY), "CNY", false);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.USD), "USD", false);
            NameIdBean nameIdBean4 = new NameIdBean(getResources().getString(R.string.MYR), "MYR", true);
            NameIdBean nameIdBean5 = new NameIdBean(getResources().getString(R.string.HKD), "HKD", false);
            NameIdBean nameIdBean6 = new NameIdBean(getResources().getString(R.string.TWD), "TWD", false);

            mMoneyList.add(nameIdBean1);
            mMoneyList.add(nameIdBean2);
            mMoneyList.add(nameIdBean3);
            mMoneyList.add(nameIdBean4);
            mMoneyList.add(nameIdBean5);
            mMoneyList.add(nameIdBean6);
        } else if ("HKD".equals(currency)) {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.KRW), "KRW", false);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.CNY), "CNY", false);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.USD), "USD", false);
            NameIdBean nameIdBean4 = new NameIdBean(getResources().getString(R.string.MYR), "MYR", false);
            NameIdBean nameIdBean5 = new NameIdBean(getResources().getString(R.string.HKD), "HKD", true);
            NameIdBean nameIdBean6 = new NameIdBean(getResources().getString(R.string.TWD), "TWD", false);

            mMoneyList.add(nameIdBean1);
            mMoneyList.add(nameIdBean2);
            mMoneyList.add(nameIdBean3);
            mMoneyList.add(nameIdBean4);
            mMoneyList.add(nameIdBean5);
            mMoneyList.add(nameIdBean6);
        } else if ("TWD".equals(currency)) {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.KRW), "KRW", false);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.CNY), "CNY", false);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.USD), "USD", false);
            NameIdBean nameIdBean4 = new NameIdBean(getResources().getString(R.string.MYR), "MYR", false);
            NameIdBean nameIdBean5 = new NameIdBean(getResources().getString(R.string.HKD), "HKD", false);
            NameIdBean nameIdBean6 = new NameIdBean(getResources().getString(R.string.TWD), "TWD", true);

            mMoneyList.add(nameIdBean1);
            mMoneyList.add(nameIdBean2);
            mMoneyList.add(nameIdBean3);
            mMoneyList.add(nameIdBean4);
            mMoneyList.add(nameIdBean5);
            mMoneyList.add(nameIdBean6);
        } else {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.KRW), "KRW", false);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.CNY), "CNY", false);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.USD), "USD", true);
            NameIdBean nameIdBean4 = new NameIdBean(getResources().getString(R.string.MYR), "MYR", false);
            NameIdBean nameIdBean5 = new NameIdBean(getResources().getString(R.string.HKD), "HKD", false);
            NameIdBean nameIdBean6 = new NameIdBean(getResources().getString(R.string.TWD), "TWD", false);

            mMoneyList.add(nameIdBean1);
            mMoneyList.add(nameIdBean2);
            mMoneyList.add(nameIdBean3);
            mMoneyList.add(nameIdBean4);
            mMoneyList.add(nameIdBean5);
            mMoneyList.add(nameIdBean6);
        }
    }


    /**
     * Sends the current language and the saved token as a Bearer Authorization header, and handles
     * the string reply on the callback.
     */
    private void GetMoneyList() {
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/Money/getMoneyList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //成功返回
                        LogUtils.d("获取我的货币 -== " + response.body());
                        // Parse failures, and any null data or identification in the reply, end up
                        // in this catch and only print a stack trace.
                        try {
                            CurrencyBean bean = JSON.parseObject(response.body(), CurrencyBean.class);
                            // Entries are handled only when the reply code is 200 and the data
                            // list is not empty; other replies are ignored without any message.
                            if (bean.getCode() == 200) {
                                if (bean.getData().size() > 0) {

                                    // The saved id is read once before the loop and compared with
                                    // each entry's identification.
                                    String money = SharePrefUtil.getString(CurrencySetActivity.this, "money", "");
                                    LogUtils.d("money == " + money);
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        // Selection rule: with no saved id, the entry identified
                                        // as "USD" gets true; otherwise the entry whose
                                        // identification equals the saved id does, and every other
                                        // entry gets false.
                                        if (TextUtils.isEmpty(money)) {
                                            if (bean.getData().get(i).getIdentification().equals("USD")) {
                                                com.galrovo.koreantourism.bean.my.CurrencyBean currencyBean = new com.galrovo.koreantourism.bean.my.CurrencyBean(bean.getData().get(i).getName(), bean.getData().get(i).getIdentification(), bean.getData().get(i).getCurrencySign(), true);

                                            } else {
                                                com.galrovo.koreantourism.bean.my.CurrencyBean currencyBean = new com.galrovo.koreantourism.bean.my.CurrencyBean(bean.getData().get(i).getName(), bean.getData().get(i).getIdentification(), bean.getData().get(i).getCurrencySign(), false);
                                            }
                                        } else {
                                            if (bean.getData().get(i).getIdentification().equals(money)) {
                                                com.galrovo.koreantourism.bean.my.CurrencyBean currencyBean = new com.galrovo.koreantourism.bean.my.CurrencyBean(bean.getData().get(i).getName(), bean.getData().get(i).getIdentification(), bean.getData().get(i).getCurrencySign(), true);
                                            } else {
                                                com.galrovo.koreantourism.bean.my.CurrencyBean currencyBean = new com.galrovo.koreantourism.bean.my.CurrencyBean(bean.getData().get(i).getName(), bean.getData().get(i).getIdentification(), bean.getData().get(i).getCurrencySign(), false);
                                            }
                                        }

                                    }
                                    // The adapter is handed mMoneyList, the list that initData
                                    // filled.
                                    mAdapter.setNewData(mMoneyList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取获取我的货币失败 = " + response.body());
                        // A failed request only logs the body and shows a short server-error
                        // toast; the list on screen is left as it was.
                        Toast.makeText(CurrencySetActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
