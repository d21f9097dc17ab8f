/*
 * Shows a fixed-height search bar that animates open and closed, passes every text change and each
 * keyboard search submit to an optional listener, and has a back button. The back button notifies
 * a close listener, empties the field and closes the bar. It keeps no search history and shows no
 * list, so it only gathers and reports input. openSearch and closeSearch use the mOpen flag so
 * that repeated calls are ignored and a late hide animation cannot hide a reopened bar.
 */
package com.galrovo.koreantourism.widget.searchview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.SearchCommonAdapter;
import com.galrovo.koreantourism.bean.SearchCommonList;
import com.galrovo.koreantourism.util.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its child views from R.layout.search_view_50dp in the constructor. mSearchLayout is the
 * part that is revealed and hidden.
 */
public class CommonSearchViewHeight50DP extends FrameLayout{

    private Context mContext;

    /**
     * 返回图标
     */
    ImageView mIvBack;
    /**
     * 搜索框输入
     */
    EditText mEtSearch;
    /**
     * 清除搜索框图标
     */
    ImageView mIvClearContent;
    /**
     * 搜索布局
     */
    FrameLayout mSearchLayout;

    /**
     * 热门列表
     */
    private List<SearchCommonList> mRecommendList = new ArrayList<>();
    private SearchCommonAdapter mRecommendAdapter;

    private OnQueryTextListener mOnQueryTextListener;
    /**
     * Notified when the back icon is tapped. It is called without a null check, so it must be set
     * before the user can tap back.
     */
    private OnCloseListener mListener;

    /**
     * 是否打开搜索模块
     */
    private boolean mOpen;


    public CommonSearchViewHeight50DP(Context context) {
        this(context, null);
    }

    public CommonSearchViewHeight50DP(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must fill the view fields before initSearchListener attaches handlers to them.
     */
    public CommonSearchViewHeight50DP(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        mContext = context;
        init();
        initSearchListener();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.search_view_50dp, this, true);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mIvClearContent = (ImageView) findViewById(R.id.iv_clear_content);
        mSearchLayout = (FrameLayout) findViewById(R.id.search_layout);
    }

    private void initSearchListener() {
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close listener runs before the text is cleared. Clearing the text then fires
                // the TextWatcher, so an empty string is also passed to onQueryTextChange.
                mListener.itemClick();
                mEtSearch.setText("");
                closeSearch();

            }
        });
        mIvClearContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is cleared here. The TextWatcher reports the empty string, and the
                // bar stays open.
                mEtSearch.setText("");
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike CommonSearchView, empty text is forwarded too. Clearing the field
                // therefore also reaches the listener.
                if (mOnQueryTextListener != null) {
                    mOnQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //editText的键盘状态监听器
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search action passes on the trimmed text and hides the keyboard, but the bar
                // stays open. Returning true consumes the action, and other actions return false.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (mOnQueryTextListener != null) {
                        mOnQueryTextListener.onQueryTextSubmit(mEtSearch.getText().toString().trim());
                    }
                    clearFocus();
                    return true;
                }
                return false;
            }
        });
    }



    /**
     * 开搜索
     */
    public void openSearch() {
        // A call while the bar is already open is ignored.
        if (mOpen) {
            return;
        }
        // On Lollipop and later the layout is made visible before the circular reveal. Older
        // versions fade it in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSearchLayout.setVisibility(VISIBLE);
            AnimationUtils.circleRevealView(mSearchLayout);
        } else {
            AnimationUtils.fadeInView(mSearchLayout);
        }
        mOpen = true;
    }
    //设置搜索框文本
    public void setSearchText(String text){
        // Setting text fires the TextWatcher, so onQueryTextChange receives this text as well.
        mEtSearch.setText(text);
    }
    /**
     * 关搜索
     */
    public void closeSearch() {
        if (!mOpen) {//如果已经关闭，则直接return
            return;
        }
        final View view = mSearchLayout;
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hides only if the bar is still closed when the animation ends, so reopening
                // during the animation keeps it visible.
                if (!mOpen) {
                    view.setVisibility(GONE);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AnimationUtils.circleHideView(mSearchLayout, listener);
        } else {
            AnimationUtils.fadeOutView(mSearchLayout);
        }
        // Cleared right away so that openSearch can run again before the animation finishes.
        mOpen = false;
    }


    /**
     * 设置 搜索提交 & 文本变化 的监听
     */
    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryTextListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mListener = listener;
    }

    /**
     * 搜索提交 & 文本变化的监听
     */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    /**
     * 点击返回键的监听
     */
    public interface OnCloseListener {
        void itemClick();
    }

    @Override
    public void clearFocus() {
        // The keyboard is hidden using this view's window token before focus is released.
        hideKeyboard(this);
        super.clearFocus();
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showKeyboard(View view) {
        // On API 10 and lower, existing focus is cleared first so that requestFocus acts again.
        // The soft keyboard is shown only when no hardware keyboard is reported.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            if (view.hasFocus())
                view.clearFocus();
        }
        view.requestFocus();
        if (!isHardKeyboardAvailable()) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    private boolean isHardKeyboardAvailable() {
        return mContext.getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS;
    }

}
