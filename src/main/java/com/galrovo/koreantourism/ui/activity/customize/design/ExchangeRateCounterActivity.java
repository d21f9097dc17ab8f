/*
 * Converts an amount between six currencies shown as fixed rows, and keeps every other row in step
 * as the user types into one of them. On creation the code, name and amount views of each row are
 * looked up, the currency list is fetched, and its first six entries label the rows in order. A
 * second request converts 1000 units of the first currency. Each returned amount is stored in
 * mShowList together with its ratio to the first amount; that list fills the rows and then drives
 * the conversion watchers. A row's watcher is attached only while its field has focus, so the text
 * it writes into the other rows does not set off their watchers.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.CurrencyBean;
import com.galrovo.koreantourism.bean.customize.NameIDRateBean;
import com.galrovo.koreantourism.bean.my.RateBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.ratelinearlayout.RateLinearLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRateCounterActivity extends BaseActivity {

    @BindView(R.id.tb_rate_counter_title)
    TitleBar mTbRateCounterTitle;
    /**
     * The six row layouts, in the order that maps them to list positions 0 to 5 and to watcher
     * positions 1 to 6. Which currency a row shows is set by the order of the server list, not by
     * these field names.
     */
    @BindView(R.id.money_kwr)
    RateLinearLayout mMoneyKRW;
    @BindView(R.id.money_usd)
    RateLinearLayout mMoneyUSD;
    @BindView(R.id.money_CNY)
    RateLinearLayout mMoneyCNY;
    @BindView(R.id.money_HKD)
    RateLinearLayout mMoneyHKD;
    @BindView(R.id.money_MYR)
    RateLinearLayout mMoneyMYR;
    @BindView(R.id.money_TWD)
    RateLinearLayout mMoneyTWD;

    /**
     * Views inside each row, looked up by initView. The suffix 01 to 06 follows the row order
     * above, so suffix n shows list entry n-1.
     */
    private TextView currencyCode01;
    private TextView currencyCode02;
    private TextView currencyCode03;
    private TextView currencyCode04;
    private TextView currencyCode05;
    private TextView currencyCode06;
    private TextView currencyName01;
    private TextView currencyName02;
    private TextView currencyName03;
    private TextView currencyName04;
    private TextView currencyName05;
    private TextView currencyName06;
    private EditText currencyCount01;
    private EditText currencyCount02;
    private EditText currencyCount03;
    private EditText currencyCount04;
    private EditText currencyCount05;
    private EditText currencyCount06;

    /**
     * Currency entries from the list request; only indexes 0 to 5 are read.
     */
    private List<CurrencyBean.DataBean> mList = new ArrayList<>();
    /**
     * One entry per converted amount, in the order returned by the price request. Rate holds the
     * amount as text, and newRate holds that amount divided by the first one, so entry 0's newRate
     * is 1 unless that amount is zero. The watchers assume that entry i belongs to row i+1.
     */
    private List<NameIDRateBean> mShowList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_counter);
        // Binding has to come before the title listener and initView, because both use the bound
        // fields.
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

    /**
     * Row views are looked up before the request starts, because the request callbacks write into
     * them.
     */
    private void initData()
    {
        initView();
        GetMoneyList();
    }

    /**
     * Every row holds the same child ids, so each lookup is scoped to its own row layout. An
     * activity-wide lookup could not tell the six rows apart.
     */
    private void initView()
    {
        currencyCode01 = mMoneyKRW.findViewById(R.id.tv_currency_code);
        currencyCode02 = mMoneyUSD.findViewById(R.id.tv_currency_code);
        currencyCode03 = mMoneyCNY.findViewById(R.id.tv_currency_code);
        currencyCode04 = mMoneyHKD.findViewById(R.id.tv_currency_code);
        currencyCode05 = mMoneyMYR.findViewById(R.id.tv_currency_code);
        currencyCode06 = mMoneyTWD.findViewById(R.id.tv_currency_code);

        currencyName01 = mMoneyKRW.findViewById(R.id.tv_currency_name);
        currencyName02 = mMoneyUSD.findViewById(R.id.tv_currency_name);
        currencyName03 = mMoneyCNY.findViewById(R.id.tv_currency_name);
        currencyName04 = mMoneyHKD.findViewById(R.id.tv_currency_name);
        currencyName05 = mMoneyMYR.findViewById(R.id.tv_currency_name);
        currencyName06 = mMoneyTWD.findViewById(R.id.tv_currency_name);

        currencyCount01 = mMoneyKRW.findViewById(R.id.et_currency_count);
        currencyCount02 = mMoneyUSD.findViewById(R.id.et_currency_count);
        currencyCount03 = mMoneyCNY.findViewById(R.id.et_currency_count);
        currencyCount04 = mMoneyHKD.findViewById(R.id.et_currency_count);
        currencyCount05 = mMoneyMYR.findViewById(R.id.et_currency_count);
        currencyCount06 = mMoneyTWD.findViewById(R.id.et_currency_count);
    }

    /**
     * 获取货币信息
     */
    private void GetMoneyList()
    {
        // Sends the selected language and the saved "token" preference as headers. A code-200
        // reply labels the rows and then chains into the first conversion.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/Money/getMoneyList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取我的货币 -== " + response.body());
                        try {
                            CurrencyBean mBean = JSON.parseObject(response.body(), CurrencyBean.class);
                            // Only a non-empty list is checked here. Rows are filled from indexes
                            // 0 to 5, so a list shorter than six makes get throw. The catch below
                            // logs it, the rows from that index on keep their layout text, and no
                            // conversion request is sent.
                            if (mBean.getCode() == 200 && mBean.getData().size() > 0) {
                                mList = mBean.getData();
                                currencyCode01.setText(mList.get(0).getIdentification());
                                currencyCode02.setText(mList.get(1).getIdentification());
                                currencyCode03.setText(mList.get(2).getIdentification());
                                currencyCode04.setText(mList.get(3).getIdentification());
                                currencyCode05.setText(mList.get(4).getIdentification());
                                currencyCode06.setText(mList.get(5).getIdentification());
                                // Each name label is the entry's name, one space, then its
                                // currency sign.
                                currencyName01.setText(mList.get(0).getName() + " " + mList.get(0).getCurrencySign());
                                currencyName02.setText(mList.get(1).getName() + " " + mList.get(1).getCurrencySign());
                                currencyName03.setText(mList.get(2).getName() + " " + mList.get(2).getCurrencySign());
                                currencyName04.setText(mList.get(3).getName() + " " + mList.get(3).getCurrencySign());
                                currencyName05.setText(mList.get(4).getName() + " " + mList.get(4).getCurrencySign());
                                currencyName06.setText(mList.get(5).getName() + " " + mList.get(5).getCurrencySign());

                                // Seeds the conversion with 1000 units of the first row's
                                // currency. The returned amounts become both the starting field
                                // values and the ratios that every later edit uses.
                                GetPrice(mList.get(0).getIdentification(), "1000", 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取获取我的货币失败 = " + response.body());
                        Toast.makeText(ExchangeRateCounterActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 汇率计算
     */
    private void GetPrice(String fromCode, String money, int position)
    {
        // Asks the server to convert money units of fromCode. The reply carries one converted
        // amount per currency, each read through getShowapi_res_body().getMoney().
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/Money/getPrice")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("fromCode", fromCode)
                .params("money", money)
                .execute(new StringDialogCallback(ExchangeRateCounterActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("汇率计算 -== " + response.body());
                        try {
                            RateBean mBean = JSON.parseObject(response.body(), RateBean.class);
                            // A non-200 code or empty data leaves mShowList and the fields as they
                            // were.
                            if (mBean.getCode() == 200 && mBean.getData().size() > 0) {
                                if (mShowList == null)
                                {
                                    mShowList = new ArrayList<>();
                                }
                                // Cleared so that a repeated request replaces the list rather than
                                // adding to it.
                                mShowList.clear();
                                for (int i = 0; i < mBean.getData().size(); i++)
                                {
                                    NameIDRateBean bean = new NameIDRateBean();
                                    bean.setRate(mBean.getData().get(i).getShowapi_res_body().getMoney());
                                    // newRate is amount i divided by amount 0, which gives units
                                    // of currency i per unit of the first currency. Example:
                                    // amounts 1000 and 0.75 give newRates 1 and 0.00075. A money
                                    // string that Double.valueOf cannot parse throws; the catch
                                    // logs it, the entries before it stay in the list, and
                                    // showDetails is not reached.
                                    bean.setNewRate(Double.valueOf(mBean.getData().get(i).getShowapi_res_body().getMoney()) / Double.valueOf(mBean.getData().get(0).getShowapi_res_body().getMoney()));
                                    mShowList.add(bean);
                                }
                                showDetails();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("汇率计算失败 = " + response.body());
                        Toast.makeText(ExchangeRateCounterActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Writes the converted amount of each row into its field. This runs before
     * initTextChangeListener, so these setText calls find no watcher attached and start no
     * conversions. At least six entries are needed.
     */
    private void showDetails()
    {
        currencyCount01.setText(mShowList.get(0).getRate());
        currencyCount02.setText(mShowList.get(1).getRate());
        currencyCount03.setText(mShowList.get(2).getRate());
        currencyCount04.setText(mShowList.get(3).getRate());
        currencyCount05.setText(mShowList.get(4).getRate());
        currencyCount06.setText(mShowList.get(5).getRate());
        initTextChangeListener();
    }

    /**
     * Builds one watcher per row, numbered 1 to 6, each holding the ratio of its own row. Each
     * watcher is tied to its field's focus, so only the field being edited converts. When a
     * watcher sets another field's text, that field has no watcher attached, so the update cannot
     * loop back into further conversions.
     */
    private void initTextChangeListener()
    {
        TextChange textChange1 = new TextChange(1, mShowList.get(0).getNewRate());
        TextChange textChange2 = new TextChange(2, mShowList.get(1).getNewRate());
        TextChange textChange3 = new TextChange(3, mShowList.get(2).getNewRate());
        TextChange textChange4 = new TextChange(4, mShowList.get(3).getNewRate());
        TextChange textChange5 = new TextChange(5, mShowList.get(4).getNewRate());
        TextChange textChange6 = new TextChange(6, mShowList.get(5).getNewRate());

        currencyCount01.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each gain of focus adds this row's single watcher instance, and each loss of
                // focus removes that same instance, so repeated focus changes do not stack copies
                // of it.
                if (hasFocus) {
                    currencyCount01.addTextChangedListener(textChange1);
                } else {
                    currencyCount01.removeTextChangedListener(textChange1);
                }
            }
        });
        // A field that already holds focus gets no focus-change callback, so its watcher is
        // attached here directly.
        if (currencyCount01.hasFocus()) {
            currencyCount01.addTextChangedListener(textChange1);
        }
        currencyCount02.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currencyCount02.addTextChangedListener(textChange2);
                } else {
                    currencyCount02.removeTextChangedListener(textChange2);
                }
            }
        });
        currencyCount03.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currencyCount03.addTextChangedListener(textChange3);
                } else {
                    currencyCount03.removeTextChangedListener(textChange3);
                }
            }
        });
        currencyCount04.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currencyCount04.addTextChangedListener(textChange4);
                } else {
                    currencyCount04.removeTextChangedListener(textChange4);
                }
            }
        });
        currencyCount05.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currencyCount05.addTextChangedListener(textChange5);
                } else {
                    currencyCount05.removeTextChangedListener(textChange5);
                }
            }
        });
        currencyCount06.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currencyCount06.addTextChangedListener(textChange6);
                } else {
                    currencyCount06.removeTextChangedListener(textChange6);
                }
            }
        });
    }

    /**
     * Recomputes the other five fields from the field it is attached to. clickPosition is 1-based,
     * so row n reads mShowList entry n-1, and positionRate is that row's newRate.
     */
    private class TextChange implements TextWatcher {
        private int clickPosition;
        private double positionRate;

        public TextChange(int position, double rate)
        {
            this.clickPosition = position;
            this.positionRate = rate;
        }

        /**
         * Double.valueOf also accepts surrounding whitespace and exponent forms such as 1e3. Any
         * other text it rejects becomes 0.
         */
        private Double parseAmount(Editable s) {
            try {
                return Double.valueOf(s.toString());
            } catch (NumberFormatException e) {
                return 0.00;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Dividing the typed amount by positionRate gives its value in units of the first
         * currency. Multiplying that by each other row's newRate gives that row's amount, which is
         * formatted by CommonUtils.getDoubleKeepTwo. Each branch skips its own field, so the text
         * being typed is never overwritten.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (1 == clickPosition)
            {
                Double aDouble = 0.00;
                // An empty field counts as zero, so every other row then shows the formatted zero.
                if (!TextUtils.isEmpty(s)) {
                    // Text that is not a number, such as a lone "." while the user is typing, also
                    // counts as zero.
                    aDouble = parseAmount(s);
                }
                // positionRate is 1 for row 1 when the first amount was non-zero, so the typed
                // amount goes straight into the multiplication. Example: with newRate 0.00075 for
                // row 2, typing 2000 here gives 2000 × 0.00075 = 1.5 in row 2.
                currencyCount02.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(1).getNewRate()));
                currencyCount03.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(2).getNewRate()));
                currencyCount04.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(3).getNewRate()));
                currencyCount05.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(4).getNewRate()));
                currencyCount06.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(5).getNewRate()));
            }else if(2 == clickPosition)
            {
                Double aDouble = 0.00;
                if (!TextUtils.isEmpty(s)) {
                    aDouble = parseAmount(s);
                }
                // Row 1 receives amount / positionRate, the value in first-currency units.
                // Example: with row 2's newRate at 0.00075, typing 3 gives 3 / 0.00075 = 4000
                // here.
                currencyCount01.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(0).getNewRate()));
                // The other rows then scale that first-currency value by their own newRate. With a
                // row 3 newRate of 0.0072, the 4000 from above becomes 28.8.
                currencyCount03.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(2).getNewRate()));
                currencyCount04.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(3).getNewRate()));
                currencyCount05.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(4).getNewRate()));
                currencyCount06.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(5).getNewRate()));
            }else if(3 == clickPosition)
            {
                Double aDouble = 0.00;
                if (!TextUtils.isEmpty(s)) {
                    aDouble = parseAmount(s);
                }
                // Same conversion started from row 3, so every row except the third is rewritten.
                currencyCount01.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(0).getNewRate()));
                currencyCount02.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(1).getNewRate()));
                currencyCount04.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(3).getNewRate()));
                currencyCount05.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(4).getNewRate()));
                currencyCount06.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(5).getNewRate()));
            }else if(4 == clickPosition)
            {
                Double aDouble = 0.00;
                if (!TextUtils.isEmpty(s)) {
                    aDouble = parseAmount(s);
                }
                // Same conversion started from row 4; the fourth field is left as typed.
                currencyCount01.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(0).getNewRate()));
                currencyCount02.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(1).getNewRate()));
                currencyCount03.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(2).getNewRate()));
                currencyCount05.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(4).getNewRate()));
                currencyCount06.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(5).getNewRate()));
            }else if(5 == clickPosition)
            {
                Double aDouble = 0.00;
                if (!TextUtils.isEmpty(s)) {
                    aDouble = parseAmount(s);
                }
                // Same conversion started from row 5; the fifth field is left as typed.
                currencyCount01.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(0).getNewRate()));
                currencyCount02.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(1).getNewRate()));
                currencyCount03.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(2).getNewRate()));
                currencyCount04.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(3).getNewRate()));
                currencyCount06.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(5).getNewRate()));
            }else if(6 == clickPosition)
            {
                Double aDouble = 0.00;
                if (!TextUtils.isEmpty(s)) {
                    aDouble = parseAmount(s);
                }
                // Position 6 writes rows 1 to 5. A position outside 1 to 6 matches no branch and
                // changes nothing.
                currencyCount01.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(0).getNewRate()));
                currencyCount02.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(1).getNewRate()));
                currencyCount03.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(2).getNewRate()));
                currencyCount04.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(3).getNewRate()));
                currencyCount05.setText(CommonUtils.getDoubleKeepTwo(aDouble / positionRate * mShowList.get(4).getNewRate()));
            }
        }
    }
}
