/*
 * Shows three language choices (zh_CN, zh_HK, en_US), marks the one saved through LocalManageUtil,
 * and switches the app language when a row is tapped. A tap saves the id, uses it as the push tag,
 * sets the shared ConstConfig.CHANGELANGUAGE flag and rebuilds the activity, going through the
 * server update first when the user is logged in. The chosen id is kept across that rebuild
 * through the saved-instance bundle. Leaving through backClick posts a "language" MessageEvent
 * with that id when the flag is 1.
 */
package com.galrovo.koreantourism.ui.activity.my.languagecurrency;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.LanguageCurrencyListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.my.NameIdBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Description : 语言设置
 */

public class LanguageSetActivity extends BaseActivity {


    @BindView(R.id.tb_language_set_title)
    TitleBar mTbLanguageSetTitle;
    @BindView(R.id.rv_language_set)
    RecyclerView mRvLanguageSet;


    private LanguageCurrencyListAdapter mAdapter;
    private List<NameIdBean> mLanguageList = new ArrayList<>();
    /**
     * Defaults to "en_US", so if no row was tapped the posted event carries "en_US".
     */
    private String chooseLanguageIDStr = "en_US";        //选中的语言ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recreate() destroys and rebuilds this activity, and restoring the id here keeps the
        // tapped choice; otherwise backClick would post the default "en_US".
        if (savedInstanceState != null) {
            chooseLanguageIDStr = savedInstanceState.getString("chooseLanguageIDStr", chooseLanguageIDStr);
        }
        setContentView(R.layout.activity_set_language);
        ButterKnife.bind(this);
        mTbLanguageSetTitle.setOnTitleBarListener(new OnTitleBarListener() {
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

        // initData must fill mLanguageList before initAdapter hands it to the adapter.
        initData();
        initAdapter();
    }


    /**
     * Rereads the saved language on every build, so after recreate() the newly saved id is the row
     * that gets flagged.
     */
    private void initData() {
        String language = LocalManageUtil.getSelectLanguageNew(LanguageSetActivity.this);
        // With no saved language, Simplified Chinese is flagged by default; a value other than the
        // three ids matches no branch and leaves the list empty.
        if (TextUtils.isEmpty(language)) {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.simplified_chinese), "zh_CN", true);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.chinese_traditional), "zh_HK", false);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.english_language), "en_US", false);
            mLanguageList.add(nameIdBean1);
            mLanguageList.add(nameIdBean2);
            mLanguageList.add(nameIdBean3);
        } else if ("zh_CN".equals(language)) {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.simplified_chinese), "zh_CN", true);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.chinese_traditional), "zh_HK", false);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.english_language), "en_US", false);
            mLanguageList.add(nameIdBean1);
            mLanguageList.add(nameIdBean2);
            mLanguageList.add(nameIdBean3);
        } else if ("en_US".equals(language)) {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.simplified_chinese), "zh_CN", false);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.chinese_traditional), "zh_HK", false);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.english_language), "en_US", true);
            mLanguageList.add(nameIdBean1);
            mLanguageList.add(nameIdBean2);
            mLanguageList.add(nameIdBean3);
        } else if ("zh_HK".equals(language)) {
            NameIdBean nameIdBean1 = new NameIdBean(getResources().getString(R.string.simplified_chinese), "zh_CN", false);
            NameIdBean nameIdBean2 = new NameIdBean(getResources().getString(R.string.chinese_traditional), "zh_HK", true);
            NameIdBean nameIdBean3 = new NameIdBean(getResources().getString(R.string.english_language), "en_US", false);
            mLanguageList.add(nameIdBean1);
            mLanguageList.add(nameIdBean2);
            mLanguageList.add(nameIdBean3);
        }
    }


    /**
     * Unlike the currency screen, a tap does not change the flags directly; the flags change
     * because the rebuilt activity reruns initData.
     */
    private void initAdapter() {
        mRvLanguageSet.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageCurrencyListAdapter(mLanguageList);
        mAdapter.setEnableLoadMore(false);
        mRvLanguageSet.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The saved value and push tag are the id, such as "zh_HK", not the display name.
                chooseLanguageIDStr = mLanguageList.get(position).getId();
                LogUtils.d("选择 :" + chooseLanguageIDStr);
                // The language is saved before the push tag is set, because the tag is read back
                // from that saved value.
                LocalManageUtil.saveSelectLanguage(LanguageSetActivity.this, chooseLanguageIDStr);

                //信鸽绑定语言
                XGPushManager.setTag(getApplicationContext(), LocalManageUtil.getSelectLanguageNew(getApplicationContext()));

                // Set to 1 before the rebuild, so backClick on the recreated screen still posts
                // the event.
                ConstConfig.CHANGELANGUAGE = 1;

                // For a logged-in user the rebuild waits for the server to accept the change;
                // otherwise the screen rebuilds at once with the locally saved language.
                if (ConstConfig.getInstance().checkIsLogin()) {
                    getApplyManage();
                } else {
                    recreate();//刷新页面
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written here so that onCreate can restore it after recreate().
        outState.putString("chooseLanguageIDStr", chooseLanguageIDStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressedSupport() {
        // super runs its default back handling before backClick posts the event and finishes
        // through ToolUtil.
        super.onBackPressedSupport();
        backClick();
    }


    private void backClick() {
        // The flag is static and can also have been set to 1 by CurrencySetActivity.
        if (1 == ConstConfig.CHANGELANGUAGE) {
            MessageEvent messageEvent = new MessageEvent("language", chooseLanguageIDStr);
            EventBus.getDefault().post(messageEvent);
            ToolUtil.finishActivity(LanguageSetActivity.this);
        } else {
            ToolUtil.finishActivity(LanguageSetActivity.this);
        }
    }


    /**
     * Sends the saved userId with the current language header and the Bearer token; the language
     * sent is the one just saved, since it is read after saveSelectLanguage.
     */
    public void getApplyManage() {
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/UserInfo/updateLanguageById")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("userId", SharePrefUtil.getString(LanguageSetActivity.this, "userId", ""))
                .execute(new StringDialogCallback(LanguageSetActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //成功返回
                        LogUtils.d("切换语言 = " + response.body());
                        try {

                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt returns 0 when "code" is missing, so such a reply counts as
                            // failure.
                            int code = jsonObject.optInt("code");
                            // Only code 200 triggers the rebuild; on any other code the language
                            // stays saved locally but the screen is not redrawn.
                            if (code == 200) {
                                recreate();//刷新页面
                            }
                        } catch (Exception e) {
                            // A reply that is not valid JSON is caught here and only printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Leaves error handling to StringDialogCallback; nothing is rolled back,
                        // so the locally saved language remains.
                        super.onError(response);
                    }
                });
    }
}
