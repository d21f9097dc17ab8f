/*
 * Shows a search panel that animates open and closed, passes typed text and submitted queries to a
 * listener, shows a recommendation list, and keeps up to five recent queries per category shown as
 * tags. openSearch must run first with a category key. It loads that category's history from
 * HawkUtil and stores the key in mType, which the submit and clear-history handlers later use to
 * reach the same store. On a keyboard search action the query is passed on and the panel closes.
 * The history is then reloaded, updated and saved, and the tags are rebuilt. Clicks on
 * recommendations and on history tags go to separate listener interfaces.
 */
package com.galrovo.koreantourism.widget.searchview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.SearchCommonAdapter;
import com.galrovo.koreantourism.bean.search.HistorySaveBean;
import com.galrovo.koreantourism.bean.search.SearchListBean;
import com.galrovo.koreantourism.util.AnimationUtils;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.widget.flowlayout.FlowLayout;
import com.galrovo.koreantourism.widget.flowlayout.TagAdapter;
import com.galrovo.koreantourism.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its child views from R.layout.search_view in the constructor. The panel inside,
 * mSearchLayout, is what openSearch and closeSearch reveal and hide.
 */
public class CommonSearchView extends FrameLayout{
    private Context mContext;

    /**
     * 返回图标
     */
    ImageView mIvBack;
    /**
     * 搜索框输入
     */
    public EditText mEtSearch;
    /**
     * 清除搜索框图标
     */
    ImageView mIvClearContent;
    /**
     * 热门
     */
    RecyclerView mRvRecommend;
    /**
     * 搜索布局
     */
    FrameLayout mSearchLayout;

    /**
     * 热门列表
     */
    private List<SearchListBean.DataBean.ListBean> mRecommendList = new ArrayList<>();
    /**
     * Created in initSearchAdapter over mRecommendList, so the adapter and setListData work on the
     * same list object.
     */
    private SearchCommonAdapter mRecommendAdapter;

    /**
     * Optional: every call site checks it for null first.
     */
    private OnQueryTextListener mOnQueryTextListener;
    /**
     * Receives the position of a tapped recommendation row.
     */
    private OnSearchItemClickListener mListener;
    /**
     * 是否打开搜索模块
     */
    private boolean mOpen;
    /**
     * 搜索历史写在这里
     */
    public List<HistorySaveBean> mHistorySearchLists = new ArrayList<>();
    /**
     * Shown when there is history to display. It is hidden again when the history is cleared.
     */
    public LinearLayout mHistoryLayout;
    TagFlowLayout mFlowLayout;
    ImageView mIvClearHistory;
    /**
     * Receives taps on history tags. Unlike mOnQueryTextListener, it is called without a null
     * check.
     */
    private FlowLayoutclickListener mFlowLayoutclickListenerm;
    /**
     * Category key set by openSearch. The submit and clear-history handlers compare it with
     * "information", "cityInformation", "play" and "cityPlay" to choose the HawkUtil store.
     */
    private String mType;

    public CommonSearchView(Context context) {
        this(context, null);
    }

    public CommonSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: init must fill the view fields before the listeners and the adapter are
     * attached to them.
     */
    public CommonSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        mContext = context;
        init();
        initSearchListener();
        initSearchAdapter();
    }

    private void init() {
        // Passing true attaches the inflated layout to this FrameLayout, so the findViewById calls
        // below search this view's own children.
        LayoutInflater.from(mContext).inflate(R.layout.search_view, this, true);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvClearHistory = (ImageView) findViewById(R.id.iv_clearHistory);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mIvClearContent = (ImageView) findViewById(R.id.iv_clear_content);
        mRvRecommend = (RecyclerView) findViewById(R.id.rv_recommend);
        mSearchLayout = (FrameLayout) findViewById(R.id.search_layout);
        mHistoryLayout = (LinearLayout)findViewById(R.id.layout_historyLayout);
    }

    private void initSearchListener() {
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
        mIvClearContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the TextWatcher below, which hides this icon and
                // empties the recommendation list.
                mEtSearch.setText("");
                // Shows the history block again only if some history is already held in memory.
                // Nothing is reloaded from storage here.
                if(CommonUtils.isNotEmpty(mHistorySearchLists)&&mHistorySearchLists.size()>0){
                    mHistoryLayout.setVisibility(VISIBLE);

                }

            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is not forwarded to mOnQueryTextListener. The recommendation list is
                // emptied locally instead. Any other text is forwarded on every change.
                if (TextUtil.isEmpty(s.toString())) {
                    mIvClearContent.setVisibility(GONE);
                    mRecommendList.clear();
                    mRecommendAdapter.setNewData(mRecommendList);
                } else {
                    mIvClearContent.setVisibility(VISIBLE);
                    if (mOnQueryTextListener != null) {
                        mOnQueryTextListener.onQueryTextChange(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //editText的键盘状态监听器
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed (true). Other actions
                // return false so the default handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (mOnQueryTextListener != null) {
                        // The trimmed text is passed on before the panel closes.
                        mOnQueryTextListener.onQueryTextSubmit(mEtSearch.getText().toString().trim());
                    }
                    clearFocus();
                    closeSearch();
                    // A blank query, or one made only of spaces, is passed to the listener but is
                    // not saved to history.
                    if(!TextUtils.isEmpty(mEtSearch.getText().toString().trim())){
                        // Reloads the stored history for the current category before adding to it,
                        // so entries saved elsewhere are not overwritten by a stale in-memory
                        // list. An unknown or empty mType leaves the current list as it is.
                        if(!CommonUtils.isEmpty(mType)){
                            if(mType.equals("information")){
                                mHistorySearchLists = HawkUtil.getInstance().getInfromationHistorySaveBean();
                            }else if(mType.equals("cityInformation")){
                                mHistorySearchLists = HawkUtil.getInstance().getCityInfromationHistorySaveBean();
                            }else if(mType.equals("play")){
                                mHistorySearchLists = HawkUtil.getInstance().getPlayHistorySaveBean();
                            }else if(mType.equals("cityPlay")){
                                mHistorySearchLists = HawkUtil.getInstance().getCityPlayHistorySaveBean();
                            }
                        }


                        // With no stored history, a new list holds just this query. Each entry is
                        // tagged with type "customer".
                        if(CommonUtils.isEmpty(mHistorySearchLists)){
                            mHistorySearchLists = new ArrayList<>();
                            HistorySaveBean historySaveBean = new HistorySaveBean();
                            historySaveBean.setType("customer");
                            historySaveBean.setName(mEtSearch.getText().toString().trim());

                            mHistorySearchLists.add(historySaveBean);

                            // Removes later entries whose name equals an earlier one, keeping the
                            // first occurrence. k runs from the end so a removal never shifts an
                            // index still to be checked. Example: "a" put before [b, a] gives
                            // [a, b, a], which becomes [a, b].
                            for (int j = 0; j < mHistorySearchLists.size(); j++) {
                                for (int k = mHistorySearchLists.size()-1;k>j;k--) {
                                    if (mHistorySearchLists.get(j).getName().equals(mHistorySearchLists.get(k).getName())) {
                                        mHistorySearchLists.remove(k);
                                    }
                                }
                            }

                            // Keeps only the first five entries. The newest query is at the front,
                            // so the oldest drop off the end.
                            if(mHistorySearchLists.size()>5){
                                mHistorySearchLists = mHistorySearchLists.subList(0,5);
                            }

                            if(!CommonUtils.isEmpty(mType)){
                                if(mType.equals("information")){
                                    HawkUtil.getInstance().setInfromationSearchHistory(mHistorySearchLists);
                                }else if(mType.equals("cityInformation")){
                                    HawkUtil.getInstance().setCityInfromationSearchHistory(mHistorySearchLists);
                                }else if(mType.equals("play")){
                                    HawkUtil.getInstance().setPlaySearchHistory(mHistorySearchLists);
                                }else if(mType.equals("cityPlay")){
                                    HawkUtil.getInstance().setCityPlaySearchHistory(mHistorySearchLists);
                                }
                            }
                        }else{
                            // The new query goes in at index 0, and the pass below keeps the first
                            // copy of each name. A repeated query therefore moves to the front.
                            // Example: stored [b, a, c], searching "a" gives [a, b, a, c], then
                            // [a, b, c].
                            HistorySaveBean historySaveBean = new HistorySaveBean();
                            historySaveBean.setType("customer");
                            historySaveBean.setName(mEtSearch.getText().toString().trim());

                            mHistorySearchLists.add(0, historySaveBean);


                            for (int j = 0; j < mHistorySearchLists.size(); j++) {
                                for (int k = mHistorySearchLists.size()-1;k>j;k--) {
                                    if (mHistorySearchLists.get(j).getName().equals(mHistorySearchLists.get(k).getName())) {
                                        mHistorySearchLists.remove(k);
                                    }
                                }
                            }

                            // Example: six distinct entries after the insert keep indices 0 to 4,
                            // dropping the sixth, which is the oldest.
                            if(mHistorySearchLists.size()>5){
                                mHistorySearchLists = mHistorySearchLists.subList(0,5);
                            }
                            // Writes the updated list back to the same category store it was read
                            // from.
                            if(!CommonUtils.isEmpty(mType)){
                                if(mType.equals("information")){
                                    HawkUtil.getInstance().setInfromationSearchHistory(mHistorySearchLists);
                                }else if(mType.equals("cityInformation")){
                                    HawkUtil.getInstance().setCityInfromationSearchHistory(mHistorySearchLists);
                                }else if(mType.equals("play")){
                                    HawkUtil.getInstance().setPlaySearchHistory(mHistorySearchLists);
                                }else if(mType.equals("cityPlay")){
                                    HawkUtil.getInstance().setCityPlaySearchHistory(mHistorySearchLists);
                                }
                            }
                        }
                        // Builds a new tag adapter over the updated list. Each tag is a TextView
                        // inflated from item_recommend_tv with mFlowLayout as parent but not
                        // attached, and shows the entry's name.
                        mFlowLayout.setAdapter(new TagAdapter<HistorySaveBean>(mHistorySearchLists) {
                            @Override
                            public View getView(FlowLayout parent, int position, HistorySaveBean s) {
                                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_tv,
                                        mFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                    }
                    return true;
                }
                return false;
            }
        });
        mIvClearHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("搜索历史已清空");
                // Empties the list in place, so the flow layout's adapter, which was built over
                // this list object, sees it as empty. notifyDataChanged then redraws the tags.
                mHistorySearchLists.clear();
                mFlowLayout.getAdapter().notifyDataChanged();
                // Saves the now-empty list under the current category, so the cleared state
                // survives until the next openSearch.
                if(mType.equals("information")){
                    HawkUtil.getInstance().setInfromationSearchHistory(mHistorySearchLists);
                }else if(mType.equals("cityInformation")){
                    HawkUtil.getInstance().setCityInfromationSearchHistory(mHistorySearchLists);
                }else if(mType.equals("play")){
                    HawkUtil.getInstance().setPlaySearchHistory(mHistorySearchLists);
                }else if(mType.equals("cityPlay")){
                    HawkUtil.getInstance().setCityPlaySearchHistory(mHistorySearchLists);
                }
                mHistoryLayout.setVisibility(GONE);


            }
        });
        //点击搜索历史
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Passes the tag position to the history listener, then hides the keyboard.
                // Returning false leaves the tag click unconsumed.
                mFlowLayoutclickListenerm.onClick(view,position);
                clearFocus();
                return false;

            }
        });
    }

    /**
     * 初始化热门列表
     */
    private void initSearchAdapter() {
        // Rows are laid out vertically. Load-more is turned off because the list is only filled
        // through setListData.
        mRvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        mRecommendAdapter = new SearchCommonAdapter(mRecommendList);
        mRecommendAdapter.setEnableLoadMore(false);
        mRvRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the row position to mListener, then hides the keyboard. Reading the row
                // data is left to the listener.
                mListener.itemClick(position);
                clearFocus();
            }
        });

    }

    /**
     * 开搜索
     */
    public void openSearch(String type) {
        // Calls while the panel is already open are ignored, so the history and category stay as
        // they were loaded the first time.
        if (mOpen) {
            return;
        }

        // Loads the stored history for the requested category. Any other type leaves
        // mHistorySearchLists unchanged.
        if(type.equals("information")){
            mHistorySearchLists = HawkUtil.getInstance().getInfromationHistorySaveBean();
        }else if(type.equals("cityInformation")){
            mHistorySearchLists = HawkUtil.getInstance().getCityInfromationHistorySaveBean();
        }else if(type.equals("play")){
            mHistorySearchLists = HawkUtil.getInstance().getPlayHistorySaveBean();
        }else if(type.equals("cityPlay")){
            mHistorySearchLists = HawkUtil.getInstance().getCityPlayHistorySaveBean();
        }

        // With no history, the history block's visibility is not changed here.
        if(!CommonUtils.isEmpty(mHistorySearchLists)&&mHistorySearchLists.size()>0){
            mHistoryLayout.setVisibility(VISIBLE);
            mFlowLayout.setAdapter(new TagAdapter<HistorySaveBean>(mHistorySearchLists) {
                @Override
                public View getView(FlowLayout parent, int position, HistorySaveBean s) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_tv,
                            mFlowLayout, false);
                    tv.setText(s.getName());
                    return tv;
                }
            });
        }
        // On Lollipop and later the panel is made visible before the circular reveal runs. Older
        // versions use a fade instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            mSearchLayout.setVisibility(VISIBLE);
            AnimationUtils.circleRevealView(mSearchLayout);
        } else {
            AnimationUtils.fadeInView(mSearchLayout);
        }
        mOpen = true;
        // Stored only after the panel is shown. The submit and clear-history handlers read it
        // later to find the matching store.
        mType = type;
    }

    /**
     * 关搜索
     */
    public void closeSearch() {
        // Closing an already-closed panel does nothing. This also stops a second hide animation
        // from starting.
        if (!mOpen) {//如果已经关闭，则直接return
            return;
        }
        final View view = mSearchLayout;
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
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
        // Set right away, not at the end of the animation, so a quick openSearch passes its own
        // guard and the end callback above sees the new state.
        mOpen = false;
    }

    /**
     * 设置热门列表数据
     */
    public void setListData(List<SearchListBean.DataBean.ListBean> list) {
        // Clears first so each call replaces the list. A null or empty argument leaves the list
        // empty. Because the adapter holds this same list object, setNewData redraws it.
        mRecommendList.clear();
        if (!CommonUtils.isEmpty(list)) {
            mRecommendList.addAll(list);
        }
        mRecommendAdapter.setNewData(mRecommendList);
    }

    /**
     * 设置 搜索提交 & 文本变化 的监听
     */
    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryTextListener = listener;
    }

    public void setOnSearchClickListener(OnSearchItemClickListener listener) {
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
     * 点击热门列表item的监听
     */
    public interface OnSearchItemClickListener {
        void itemClick(int position);
    }

    @Override
    public void clearFocus() {
        // Hides the soft keyboard using this view's window token before focus is released.
        hideKeyboard(this);
        super.clearFocus();
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showKeyboard(View view) {
        // On API 10 and lower, focus is cleared first so that requestFocus acts again.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            if (view.hasFocus())
                view.clearFocus();
        }
        view.requestFocus();
        // The soft keyboard is asked for only when the device reports no hardware keyboard.
        if (!isHardKeyboardAvailable()) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    private boolean isHardKeyboardAvailable() {
        // Configuration.keyboard is KEYBOARD_NOKEYS when no hardware keyboard is present, so any
        // other value counts as having one.
        return mContext.getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS;
    }

    public void setFlowLayoutclickListener(FlowLayoutclickListener flowLayoutclickListener){
        this.mFlowLayoutclickListenerm = flowLayoutclickListener;
    }

    public interface FlowLayoutclickListener{
        void onClick(View view,int position);
    }

}
