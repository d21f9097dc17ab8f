/*
 * Base for activities. On creation it locks the screen to portrait, registers the activity with
 * AppManager, applies the immersion status bar unless a subclass turns it off, and reads an
 * optional "backType" extra that changes how back works. The base context is wrapped by
 * LocalManageUtil, and Umeng page analytics are paired in onResume and onPause. The gotoActivity
 * overloads funnel into two workers: one puts a Bundle and the other puts a Serializable under the
 * _entity key. Each worker adds any intent flags and can finish this activity.
 */
package com.galrovo.koreantourism.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.util.AppManager;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity {
    //传递参数
    protected String _entity = "_entity";
    protected Activity mctx;
    private InputMethodManager mInputMethodManager;
    //后退按钮来源
    private String backType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces portrait whatever the device rotation; onConfigurationChanged still re-inits the
        // bar when other configuration changes arrive.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);
        mctx = this;
        // Subclasses override isImmersionBarEnabled to return false; that skips both this setup
        // and the re-init on configuration change.
        if (isImmersionBarEnabled()) initImmersionBar();
        // A non-empty value here sends the back press through bootAndPushBack instead of the
        // normal back handling.
        backType=getIntent().getStringExtra("backType");
    }

    /**
     * 绑定语言工具类
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context before the activity uses it, so resources resolve in the language
        // LocalManageUtil selects.
        super.attachBaseContext(LocalManageUtil.setLocal(base));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must be paired with MobclickAgent.onPause for session timing, so subclasses that
        // override either method must call super.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the cached manager at destruction; hideSoftKeyBoard fetches it again if it is
        // needed.
        mInputMethodManager = null;
    }

    /**
     * 初始化沉浸状态栏
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isImmersionBarEnabled())
            ImmersionBar.with(this).init();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() and works on the view that still has focus, so nothing is
        // hidden when no view is focused.
        hideSoftKeyBoard();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        View view = getCurrentFocus();
        // Looked up lazily and then cached in the field.
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (view != null && mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 跳转下一个页面
     *
     * @param cls      要跳转的activity
     * @param values   传递数据的bundle实体类
     * @param isFinish 该页面是否关闭
     */
    protected void gotoActivity(Class<? extends Activity> cls, Bundle values, boolean isFinish) {
        // Passing null as the varargs array makes mintentFlag null, which the worker checks before
        // looping.
        gotoActivity(cls, values, isFinish, null);
    }

    /**
     * 跳转下一个页面
     *
     * @param cls         要跳转的activity
     * @param values      传递数据的bundle实体类
     * @param isFinish    该页面是否关闭
     * @param mintentFlag Intent的FLAG，可传null
     */
    protected void gotoActivity(Class<? extends Activity> cls, Bundle values,
                                boolean isFinish, int... mintentFlag) {
        Intent intent = new Intent(this, cls);
        if (values != null) {// bundle传值
            intent.putExtras(values);
        }
        // Handles both a null array and an empty one; each flag is OR-ed into the intent through
        // addFlags.
        if (mintentFlag != null && mintentFlag.length > 0) {
            for (int intentflag : mintentFlag) {
                intent.addFlags(intentflag);
            }
        }
        startActivity(intent);
        // The new activity is started before this one finishes.
        if (isFinish) {
            finish();
        }

    }

    /**
     * 通过实体类传值（携带FLAG）
     *
     * @param cls         要跳转的activity
     * @param mT          传递数据的实体类
     * @param isFinish    该页面是否关闭
     * @param mintentFlag Intent的FLAG，可传null
     */
    protected <T extends Serializable> void gotoActivity(Class<?> cls, T mT,
                                                         boolean isFinish, int... mintentFlag) {

        Intent intent = new Intent(this, cls);
        if (mT != null) {// 实体类传值
            intent.putExtra(_entity, mT);
        }
        if (mintentFlag != null && mintentFlag.length > 0) {
            for (int intentflag : mintentFlag) {
                intent.addFlags(intentflag);
            }
        }
        startActivity(intent);
        if (isFinish) {
            finish();
        }

    }

    /**
     * 跳转下一个页面（携带FLAG）
     *
     * @param cls         要跳转的activity
     * @param isFinish    该页面是否关闭
     * @param mintentFlag Intent的FLAG，可传null
     */
    protected void gotoActivity(Class<?> cls, boolean isFinish,
                                int... mintentFlag) {

        // Resolves to the Serializable overload with a null entity, so no extra is attached.
        gotoActivity(cls, null, isFinish, mintentFlag);

    }

    /**
     * 跳转下一个页面
     *
     * @param cls      要跳转的activity
     * @param isFinish 该页面是否关闭
     */
    protected void gotoActivity(Class<?> cls, boolean isFinish) {

        // A Class<?> argument does not fit the Bundle overload, so this call lands on the
        // Serializable overload with a null entity and no flags.
        gotoActivity(cls, null, isFinish);

    }

    /**
     * 跳转下一个页面
     *
     * @param cls 要跳转的activity
     */
    protected void gotoActivity(Class<?> cls) {

        // Opens cls with no extras and no flags, and keeps this activity open.
        gotoActivity(cls, null, false);

    }

    /**
     * 通过实体类传值
     *
     * @param cls 要跳转的activity
     * @param mT  传递数据的实体类
     */
    protected <T extends Serializable> void gotoActivity(Class<?> cls, T mT) {
        gotoActivity(cls, mT, false);
    }

    /**
     * 通过实体类传值（携带requestCode标识）
     *
     * @param mactivity 当前activity
     * @param cls       要跳转的activity
     * @param requestID requestCode
     * @param mT        传递数据的实体类
     */
    protected <T extends Serializable> void gotoActivityForResult(
            Activity mactivity, Class<?> cls, int requestID, T mT) {

        // The result goes to mactivity's onActivityResult, and mactivity need not be this
        // activity.
        Intent intent = new Intent(mactivity, cls);
        if (mT != null) {// 实体类传值
            intent.putExtra(_entity, mT);
        }
        mactivity.startActivityForResult(intent, requestID);

    }

    /**
     * 携带requestCode标识跳转
     *
     * @param mactivity 当前activity
     * @param cls       要跳转的activity
     * @param requestID requestCode
     */
    protected void gotoActivityForResult(Activity mactivity, Class<?> cls,
                                         int requestID) {
        gotoActivityForResult(mactivity, cls, requestID, null);
    }

    /**
     * 顶部条目监听
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up button closes the activity; any other item falls through to super.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressedSupport() {
        // CommonUtils.isEmpty decides whether a backType was supplied; without one, the normal
        // back handling runs.
        if (CommonUtils.isEmpty(backType)) {
            super.onBackPressedSupport();
        } else {
            bootAndPushBack();
        }
    }

    protected void bootAndPushBack() {
        // The value "BootOrPush" opens MainActivity before finishing. Any other non-empty value
        // just finishes.
        if ("BootOrPush".equals(backType)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

}
