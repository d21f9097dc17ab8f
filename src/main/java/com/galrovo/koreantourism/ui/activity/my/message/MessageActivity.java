/*
 * Runs a two-tab message center whose tab labels carry unread counts. onCreate builds a pager of
 * two fragments with matching title lists, links the tab strip to it and writes the current counts
 * from ConstConfig. onResume asks ConstConfig for fresh counts, and the resulting refreshMessage
 * event rewrites the labels. The activity stays an EventBus subscriber from onCreate until
 * onDestroy.
 */
package com.galrovo.koreantourism.ui.activity.my.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.message.MessagePagerAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.fragment.my.message.ActivityNoticeFragment;
import com.galrovo.koreantourism.ui.fragment.my.message.OrderMessageFragment;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心：订单消息和活动公告两个标签页，标签上显示未读数量
 */
public class MessageActivity extends BaseActivity {

    /**
     * Indexes passed to getTabAt when the labels are rewritten with counts.
     */
    private static final int TAB_ORDER = 0;
    private static final int TAB_NOTICE = 1;

    private TabLayout mTabMessage;
    private ViewPager mVpMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        TitleBar titleBar = findViewById(R.id.tb_message_title);
        mTabMessage = findViewById(R.id.tab_message);
        mVpMessage = findViewById(R.id.vp_message);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(MessageActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // The order of both lists is the tab order: TAB_ORDER, TAB_NOTICE.
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(OrderMessageFragment.newInstance());
        fragments.add(ActivityNoticeFragment.newInstance());
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.ui_message_tab_order));
        titles.add(getResources().getString(R.string.ui_message_tab_notice));
        mVpMessage.setAdapter(new MessagePagerAdapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager creates the tabs from the adapter's page titles, so the tabs exist
        // before setTabCounts writes into them.
        mTabMessage.setupWithViewPager(mVpMessage);
        setTabCounts();

        // Registering here, before onResume sends the count request, lets the refreshMessage reply
        // reach onMyEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading a message or notice changes the unread counts; the reply posts "refreshMessage".
        ConstConfig.getMessageSize(this);
    }

    /**
     * 未读数量更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent messageEvent) {
        // ThreadMode.MAIN delivers on the UI thread, so the tabs can be changed directly; events
        // of any other type are ignored.
        if ("refreshMessage".equals(messageEvent.getType())) {
            setTabCounts();
        }
    }

    private void setTabCounts() {
        // Reads the static counts in ConstConfig as they are now; this method does not fetch them.
        setTabCount(TAB_ORDER, R.string.ui_message_tab_order, ConstConfig.MessageOrderCount);
        setTabCount(TAB_NOTICE, R.string.ui_message_tab_notice, ConstConfig.MessageNoticeCount);
    }

    /**
     * The tab's title, followed by the unread count when there is one.
     */
    private void setTabCount(int index, int titleRes, int count) {
        TabLayout.Tab tab = mTabMessage.getTabAt(index);
        // getTabAt returns null for an index outside the current tabs; nothing is changed then.
        if (tab == null) {
            return;
        }
        String title = getResources().getString(titleRes);
        // With count 3, the ui_message_tab_count pattern is filled with the title and then 3. With
        // count 0 or below, the plain title is restored, so a count that drops to zero removes the
        // number from the label.
        tab.setText(count > 0 ? String.format(getResources().getString(R.string.ui_message_tab_count), title, count) : title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery to this destroyed activity and pairs with the register
        // call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
