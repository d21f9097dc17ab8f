/*
 * Shows a searchable, letter-indexed list of countries and dialling codes and returns the one the
 * user picks to the caller. onCreate binds the views, and initViews wires the title bar, side bar,
 * list and search box. getAreaCode then fetches the list asynchronously, and only after that fetch
 * succeeds does the adapter exist and the side bar respond. The loaded entries live in two lists:
 * saveData keeps every entry in load order, while areaCodeList is the sorted list on screen, which
 * filterData refills from saveData on each keystroke. Choosing a row finishes the activity with
 * result code 2 and the extras countryName and countryCode.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.register.CountryCodeAdpater;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.login.CountryCodeBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.NewCharacterParser;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.sidebar.PinyinComparator;
import com.galrovo.koreantourism.widget.sidebar.TitleItemDecoration;
import com.galrovo.koreantourism.widget.sidebar.WaveSideBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryCodeActivity extends BaseActivity {

    @BindView(R.id.tb_national_title)
    TitleBar tbNationalTitle;
    @BindView(R.id.edit_national)
    EditText editNational;
    @BindView(R.id.sideBar_national)
    WaveSideBar sideBarNational;
    @BindView(R.id.rv_national)
    RecyclerView rvNational;

    /**
     * Created in onSuccess and created again by every filterData call; it stays null until the
     * list has loaded, which is what the side bar listener checks for.
     */
    private CountryCodeAdpater mCountryCodeAdpater;
    private LinearLayoutManager manager;
    private PinyinComparator mComparator;
    private TitleItemDecoration mDecoration;
    /**
     * Scratch holder for copying hot entries into list entries; each iteration assigns a fresh
     * object, so no two inserted entries share it.
     */
    CountryCodeBean.DataBean.AreaCodeListBean areaCodeListBean;
    /**
     * Matches from the latest search, copied into areaCodeList before sorting.
     */
    List<CountryCodeBean.DataBean.AreaCodeListBean> filterDateList = new ArrayList<>();
    /**
     * Every loaded entry, hot ones included, used as the source for each search so filtering never
     * loses entries. It holds the same objects as areaCodeList, so changes made to those objects,
     * such as the plus sign on the code, show in both.
     */
    List<CountryCodeBean.DataBean.AreaCodeListBean> saveData = new ArrayList<>();
    /**
     * The list given to both the adapter and the title decoration; filterData clears and refills
     * this same list instead of replacing it.
     */
    List<CountryCodeBean.DataBean.AreaCodeListBean> areaCodeList = new ArrayList<>();
    List<CountryCodeBean.DataBean.HotListBean> hotList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);
        ButterKnife.bind(this);
        initViews();
        // The request is asynchronous, so the list, adapter and item clicks are set up later in
        // its callback.
        getAreaCode();
        // Keeps the keyboard closed when the screen opens, even though the search box is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initViews() {
        tbNationalTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(CountryCodeActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) { }
        });

        // Created here, before any text can be typed, because filterData sorts with it.
        mComparator = new PinyinComparator(this);
        sideBarNational.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // the adapter only exists once the area list has loaded
                if (mCountryCodeAdpater == null) {
                    return;
                }
                // Only the first character of the touched letter is used. For example, touching B
                // puts the first row of section B at the top, since the offset is 0; a result of
                // -1 is skipped and the list stays where it is.
                int position = mCountryCodeAdpater.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvNational.setLayoutManager(manager);
        rvNational.setClipToPadding(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_national_adpater));
        rvNational.addItemDecoration(dividerItemDecoration);

        editNational.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including deleting back to empty, which restores the full
                // list.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

    }

    private void getAreaCode() {
        // Sends the selected language and the stored token as headers; the reply is handled in the
        // onSuccess and onError methods below.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/UserInfo/AreaCode/getAreaCode")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization","Bearer " + SharePrefUtil.getString(this,"token",""))
                .params("areaOrCode","")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取国家地区列表 = " + response.body());
                        try {
                            CountryCodeBean countryCodeBean = JSON.parseObject(response.body(), CountryCodeBean.class);
                            // Any code other than 200 leaves the list empty and shows the server's
                            // message as a toast.
                            if (countryCodeBean.getCode() == 200) {
                                areaCodeList = countryCodeBean.getData().getAreaCodeList();
                                hotList = countryCodeBean.getData().getHotList();
                                LogUtils.d("getFirstChar == "+ NewCharacterParser.getInstance().getFirstChar("#中国"));

                                // Copies each entry's sort value into its sort letter; the loop
                                // further down replaces the sort letter of every entry.
                                for (int i = 0; i < areaCodeList.size(); i++) {
                                    areaCodeList.get(i).setSortLetter(areaCodeList.get(i).getSort());
                                }

                                // Each hot entry becomes a list entry with a # before its name and
                                // is inserted at index i, so hot entries lead in server order; for
                                // example, two hot entries land at positions 0 and 1 ahead of the
                                // full list.
                                for (int i = 0; i < hotList.size(); i++) {
                                    areaCodeListBean = new CountryCodeBean.DataBean.AreaCodeListBean();
                                    areaCodeListBean.setAreaCode(hotList.get(i).getAreaCode());
                                    areaCodeListBean.setAreaName("#" + hotList.get(i).getAreaName());
                                    areaCodeListBean.setId(hotList.get(i).getId());
                                    areaCodeListBean.setLanguage(hotList.get(i).getLanguage());
                                    areaCodeListBean.setIsHot(hotList.get(i).getIsHot());
                                    areaCodeListBean.setSortLetter("#" + hotList.get(i).getAreaName());
                                    areaCodeListBean.setSort(hotList.get(i).getSort());
                                    areaCodeList.add(i, areaCodeListBean);
                                }

                                // Taken after the hot entries are inserted and before codes get
                                // their plus sign; because it shares the entry objects, the plus
                                // sign reaches saveData too.
                                saveData.addAll(areaCodeList);
                                LogUtils.d("saveData == "+saveData.size());

                                // Gives each entry its section: the name's first character when it
                                // is a single upper-case letter A to Z, otherwise the localised
                                // hot label. It also prefixes each code, so 82 becomes +82. The
                                // indices of saveData and areaCodeList line up here because
                                // saveData was just copied from areaCodeList.
                                for (int i = 0; i < areaCodeList.size(); i++) {
                                    String pinyin = NewCharacterParser.getInstance().getFirstChar(saveData.get(i).getAreaName());
                                    String areaCode = areaCodeList.get(i).getAreaCode();
                                    areaCodeList.get(i).setAreaCode("+" + areaCode);
                                    if (pinyin.matches("[A-Z]")) {
                                        areaCodeList.get(i).setSortLetter(pinyin);
                                    }else {
                                        areaCodeList.get(i).setSortLetter(getResources().getString(R.string.hot));
                                    }
                                }

                                // Sorted by section first, so the adapter and the section title
                                // decoration both get the same ordered list.
                                Collections.sort(areaCodeList, mComparator);
                                mCountryCodeAdpater = new CountryCodeAdpater(CountryCodeActivity.this,areaCodeList);
                                rvNational.setAdapter(mCountryCodeAdpater);
                                mDecoration = new TitleItemDecoration(CountryCodeActivity.this, areaCodeList);
                                // Added on each successful load, on top of the divider set in
                                // initViews.
                                rvNational.addItemDecoration(mDecoration);

                                mCountryCodeAdpater.setOnItemClickListener(new CountryCodeAdpater.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        // The clicked position indexes areaCodeList, which is the
                                        // list this adapter shows.
                                        if (areaCodeList != null) {
                                            Intent i = new Intent();
                                            i.putExtra("countryName", areaCodeList.get(position).getAreaName());
                                            i.putExtra("countryCode", areaCodeList.get(position).getAreaCode());
                                            // Result code 2 carries the chosen name and code back
                                            // to the caller; the code already has its plus sign.
                                            setResult(2, i);
                                            finish();
                                        }
                                    }
                                });

                            } else {
                                ToastUtils.show(countryCodeBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures are only logged; the list stays empty and the side bar
                        // keeps ignoring touches.
                        LogUtils.d(" = " + response.getException());
                    }
                });
    }

    /**
     * 根据输入框输入值的改变来过滤搜索
     **/
    @SuppressLint("LongLogTag")
    private void filterData(String filterStr) {
        // Empty input copies back every saved entry, hot ones included.
        if(TextUtils.isEmpty(filterStr)){
            filterDateList.clear();
            filterDateList.addAll(saveData);
        }else{
            filterDateList.clear();
            // Matches a substring anywhere in the name; for example, typing kor keeps Korea. Hot
            // entries are matched on their #-prefixed name.
            for(CountryCodeBean.DataBean.AreaCodeListBean sortModel : saveData){
                String name = sortModel.getAreaName();
                // The typed text is compared against the upper-cased and lower-cased name after
                // being converted to the same case, so input matches regardless of its case.
                if(name.toUpperCase().contains(filterStr.toUpperCase()) || name.toLowerCase().contains(filterStr.toLowerCase())){
                    filterDateList.add(sortModel);
                }
            }
        }
        // Refilled in place, so the title decoration, which holds this same list, sees the
        // filtered rows.
        areaCodeList.clear();
        areaCodeList.addAll(filterDateList);
        Collections.sort(areaCodeList, mComparator);
        // A new adapter is built on every keystroke, so the click listener below has to be set
        // again each time.
        mCountryCodeAdpater = new CountryCodeAdpater(this, areaCodeList);
        rvNational.setAdapter(mCountryCodeAdpater);
        mCountryCodeAdpater.notifyDataSetChanged();

        mCountryCodeAdpater.setOnItemClickListener(new CountryCodeAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (areaCodeList != null) {
                    Intent i = new Intent();
                    i.putExtra("countryName", areaCodeList.get(position).getAreaName());
                    i.putExtra("countryCode", areaCodeList.get(position).getAreaCode());
                    setResult(2, i);
                    finish();
                }
            }
        });

    }

}
