/*
 * Shows one self-designed trip as a scrollable, drag-reorderable list of days, with a cover
 * header, an add-day footer and a title bar that fades in as the list scrolls. The trip id and a
 * jump type arrive in the launching Intent. The jump type decides which bottom controls show,
 * whether leaving asks for confirmation and what the reserve button does. Each onResume reloads
 * the trip from the server into mPreviewList, the same list the adapter displays, so changes made
 * on the screens this one opens show up on return. Reordering, adding a day and cancelling
 * optimization each send a request and, on code 200, set ConstConfig.refreshTrip to 1; the first
 * two then reload the list and the last closes the screen.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.line.Line;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.JourneyPreviewAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.HaveChooseScenic;
import com.galrovo.koreantourism.bean.customize.MyTripListResp;
import com.galrovo.koreantourism.bean.customize.SortTripBean;
import com.galrovo.koreantourism.callback.CancelOrderPopCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.customize.preview.OptimizingActivity;
import com.galrovo.koreantourism.ui.activity.customize.step2.AddJourneyActivityV2;
import com.galrovo.koreantourism.ui.activity.customize.step2.EditTripActivity;
import com.galrovo.koreantourism.ui.activity.customize.step3.UploadInfoActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.popwindow.CancelOrderPop;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.OrderCountDownView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps the trip days in mPreviewList plus a few strings from the last successful load (cover
 * image, share link, start date), which the menu, share and reorder paths read later.
 */
public class JourneyPreviewActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.tv_head_time)
    TextView mTvHeadTime;
    @BindView(R.id.lineView)
    View mLineView;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.rv_journey_preview)
    RecyclerView mRvJourneyPreview;
    @BindView(R.id.btn_journey_preview_reserve)
    TextView mBtnJourneyPreviewReserve;
    /**
     * The next three views live in the list header, not the activity layout, so they carry no
     * binding and are assigned in getHeaderView. getMyTripList writes to them, which relies on
     * initAdapter having run in onCreate before the first load in onResume.
     */
    FrescoImageView mIvJourneyPreviewTitleBg;
    TextView mTvJourneyPreviewDayTitle;
    TextView mTvJourneyPreviewDay;
    @BindView(R.id.countdownView)
    OrderCountDownView mCountdownView;
    @BindView(R.id.layout_cancel)
    RelativeLayout mLayoutCancel;
    /**
     * The same list object the adapter is built with and is handed again in setNewData, so the
     * adapter's drag handling reorders it in place and setNewTripList then reads the new order.
     * getMyTripList clears and refills it rather than replacing it.
     */
    private List<MyTripListResp.DataBean.CustomizedCitiesBean> mPreviewList = new ArrayList<>();
    private static String tripId = "";
    private String tripImg = "";
    private static String jumpType;
    /**
     * Set from the first day's date on each load that returns at least one day; setNewTripList
     * counts every day's new date from it.
     */
    private String tripStartTime = "";//行程开始时间
    /**
     * Link from the last load, used by the copy-link and system-share entries and by showShare.
     */
    private String shareUrl = "";
    private JourneyPreviewAdapter mJourneyPreviewAdapter;
    /**
     * Position recorded at drag start and compared with the end position, so a drag that drops an
     * item back where it began sends no sort request.
     */
    private int dragStartPosition;
    /**
     * Built on first use in showCancelTripDialog and then reused, so its reason callback is
     * attached only once.
     */
    private CancelOrderPop mCancelOrderPop;//取消订单弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journey_preview);
        ButterKnife.bind(this);
        // Both extras are read once here. jumpType is compared against "create", "toBeOptimized"
        // and "pendingSubmission" throughout the screen; any other value leaves the layout
        // defaults and makes the reserve button do nothing.
        tripId = getIntent().getStringExtra("tripId");
        jumpType = getIntent().getStringExtra("jumpType");
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // In create mode the back arrow shows a notice whose only button closes the
                // screen, so leaving always goes through that notice; in every other mode it
                // closes at once.
                if ("create".equals(jumpType)) {
                    MessageDialog.show(JourneyPreviewActivity.this, "", getResources().getString(R.string.jumpType), getResources().getString(R.string.iKnow))
                            .setOkButton(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    JourneyPreviewActivity.this.finish();
                                    return false;
                                }
                            });
                } else {
                    ToolUtil.finishActivity(JourneyPreviewActivity.this);
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                initMenu(v);
            }
        });
        // initData only toggles views. initAdapter must run here, before onResume, because it
        // creates the header views that the first getMyTripList response fills in.
        initData();
        initAdapter();
    }

    private void initData() {
        // Only these two modes change the bottom area; for "create" and any other value the
        // layout's own visibility and button text stay.
        if ("toBeOptimized".equals(jumpType)) {//待优化
            mLayoutCancel.setVisibility(View.VISIBLE);
            mBtnJourneyPreviewReserve.setVisibility(View.GONE);
        } else if ("pendingSubmission".equals(jumpType)) {//待提交
            mLayoutCancel.setVisibility(View.GONE);
            mBtnJourneyPreviewReserve.setVisibility(View.VISIBLE);
            mBtnJourneyPreviewReserve.setText(R.string.commitTrip);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the trip is refetched every time the screen
        // comes back to the front, for example after EditTripActivity, AddJourneyActivityV2 or
        // EditNameActivity.
        getMyTripList();
    }

    @Override
    public void onBackPressedSupport() {
        // Same rule as the title bar's back arrow: in create mode the back press only shows the
        // notice, and the screen closes from its button.
        if ("create".equals(jumpType)) {
            MessageDialog.show(JourneyPreviewActivity.this, "", getResources().getString(R.string.jumpType), getResources().getString(R.string.iKnow))
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            ToolUtil.finishActivity(JourneyPreviewActivity.this);
                            return false;
                        }
                    });
        } else {
            finish();
        }
    }

    @OnClick({R.id.btn_journey_preview_reserve, R.id.tv_cancel, R.id.tv_contact_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_journey_preview_reserve://预定
                // Both modes that show the reserve button start the same submit flow, and the jump
                // type is passed on to UploadInfoActivity there. Any other mode ignores the tap.
                if ("pendingSubmission".equals(jumpType)) {//待提交
                    uploadTrip();
                } else if ("create".equals(jumpType)) {
                    uploadTrip();//预定
                }
                break;
            case R.id.tv_cancel:
                // Cancelling takes two steps: this confirmation first, then the reason picker from
                // showCancelTripDialog. The second button only closes the confirmation and sends
                // nothing.
                MessageDialog.show(JourneyPreviewActivity.this, "", getResources().getString(R.string.cancelOptimizationHint), getResources().getString(R.string.cancelOptimization), getResources().getString(R.string.letMeThinkAgain))
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                showCancelTripDialog();
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
                break;
            case R.id.tv_contact_service:
                ToolUtil.gotoServiceActivity(mctx);
                break;
        }
    }

    private void initMenu(View view) {
        // Attaches a four-entry list to the tapped right icon. onSelect switches on the position,
        // not the text, so the order of these strings must stay in step with cases 0 to 3 below.
        new XPopup.Builder(this).hasShadowBg(false).offsetX(38)
                .atView(view)
                .asAttachList(new String[]{getResources().getString(R.string.edit_journey),
                                getResources().getString(R.string.map_journey),
                                getResources().getString(R.string.preview_journey),
                                getResources().getString(R.string.share_journey)}, new int[]{},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        Intent editIntent = new Intent(JourneyPreviewActivity.this, EditTripActivity.class);
                                        editIntent.putExtra("tripId", tripId);
                                        startActivity(editIntent);
                                        break;
                                    case 1:
                                        Intent mapIntent = new Intent(JourneyPreviewActivity.this, TripMapActivity.class);
                                        mapIntent.putExtra("tripId", tripId);
                                        // The map and preview screens both get the trip id plus
                                        // their own fixed jump type, "all" and "previewTrip".
                                        mapIntent.putExtra("jumpType", "all");
                                        startActivity(mapIntent);
                                        break;
                                    case 2:
                                        Intent previewIntent = new Intent(JourneyPreviewActivity.this, OptimizingActivity.class);
                                        previewIntent.putExtra("tripId", tripId);
                                        previewIntent.putExtra("jumpType", "previewTrip");
                                        startActivity(previewIntent);
                                        break;
                                    case 3:
                                        shareTrip();
                                        break;
                                }
                            }
                        })
                .show();
    }

    private void initAdapter() {
        // Only the start and end of a drag are handled here; the moving callback stays empty
        // because the item swap itself is done by the adapter together with its touch callback.
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("拖动排序 开始位置 = " + pos);
                dragStartPosition = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("拖动排序 结束位置 = " + pos);
                // Example: an item picked up at 2 and dropped at 4 triggers setNewTripList; one
                // picked up at 3 and dropped at 3 sends nothing.
                if (dragStartPosition != pos) {
                    setNewTripList();
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvJourneyPreview.setLayoutManager(layoutManager);
        mJourneyPreviewAdapter = new JourneyPreviewAdapter(mPreviewList);
        mJourneyPreviewAdapter.setEnableLoadMore(false);
        // The touch callback is built from the adapter, attached to the RecyclerView, and the same
        // helper is handed to enableDragItem, so dragging goes through the adapter's own swap
        // handling on mPreviewList.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mJourneyPreviewAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvJourneyPreview);
        //开启拖动
        mJourneyPreviewAdapter.enableDragItem(itemTouchHelper);
        mJourneyPreviewAdapter.setOnItemDragListener(onItemDragListener);
        // Header and footer are created before setAdapter; getHeaderView also assigns the three
        // header view fields that getMyTripList fills.
        View headView = getHeaderView();
        View footView = getFootView();
        mJourneyPreviewAdapter.addHeaderView(headView);
        mJourneyPreviewAdapter.addFooterView(footView);
        mRvJourneyPreview.setAdapter(mJourneyPreviewAdapter);
        mJourneyPreviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Before opening the day editor, every day's number and scenic spot id, in list
                // order, is stored through HawkUtil, so the whole trip's choices are saved, not
                // just the tapped day. The tapped day itself is identified by its two ids in the
                // extras.
                List<HaveChooseScenic> haveChooseScenicList = new ArrayList<>();
                for (int i = 0; i < mPreviewList.size(); i++) {
                    HaveChooseScenic haveChooseScenic = new HaveChooseScenic();
                    haveChooseScenic.setDay(mPreviewList.get(i).getDay());
                    haveChooseScenic.setScenicSpotId(mPreviewList.get(i).getScenicSpotId());
                    haveChooseScenicList.add(haveChooseScenic);
                }
                HawkUtil.getInstance().saveHaveChooseScenic(haveChooseScenicList);
                Intent intent = new Intent(JourneyPreviewActivity.this, AddJourneyActivityV2.class);
                intent.putExtra("customizedTripId", mPreviewList.get(position).getCustomizedTripId());
                intent.putExtra("myTripsId", mPreviewList.get(position).getMyTripsId());
                intent.putExtra("tripImg", tripImg);
                startActivity(intent);
            }
        });
        scrollListener();
    }

    private void scrollListener() {
        // Both backgrounds start fully transparent, so the title bar floats over the header image
        // until scrolling makes it opaque. mutate() keeps these alpha changes from reaching other
        // users of the same drawable.
        mFakeStatusBar.getBackground().mutate().setAlpha(0);
        mTitleBar.getBackground().mutate().setAlpha(0);
        // Fade distance of 100dp in pixels, for example 300 px on a 3x screen, which the worked
        // numbers below use.
        int itemHeight = DensityUtil.dip2px(100);//此处自己测量
        mRvJourneyPreview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dealHeight estimates how far the list has scrolled. While the header is first
                // visible it is the header's height minus its visible bottom; later it is the
                // first child's height times its position plus itemHeight minus its bottom.
                // Example: a 600 px header with its bottom at 450 gives 150.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                View firstVisbleItem = manager.getChildAt(0);
                int firstVisibaleItemPosition = manager.findFirstVisibleItemPosition();
                int childHeight = firstVisbleItem.getHeight();
                int bottom = manager.getDecoratedBottom(firstVisbleItem);
                int dealHeight = 0;
                if (firstVisibaleItemPosition == 0) {
                    dealHeight = childHeight * (firstVisibaleItemPosition + 1) - bottom;
                } else {
                    dealHeight = childHeight * firstVisibaleItemPosition + itemHeight - bottom;
                }
                // Past itemHeight + 250 (550 px in the example) nothing is updated, so the bar
                // keeps the state set by the last scroll event inside that range.
                if (dealHeight <= itemHeight + 250) {
                    // Up to itemHeight - 50 (250 px) the bar fades with alpha = dealHeight * 255 /
                    // itemHeight, e.g. 150 * 255 / 300 = 127, using back_white and trip_share with
                    // the divider hidden. Beyond 250 px the bar is fully opaque with the back and
                    // trip_share2 icons and the divider shown.
                    if (itemHeight - 50 >= dealHeight) {
                        if (dealHeight * (255) / itemHeight >= 255) {
                            mLine.getBackground().mutate().setAlpha(255);
                            mFakeStatusBar.getBackground().mutate().setAlpha(255);
                            mTitleBar.getBackground().mutate().setAlpha(255);
                            mTitleBar.setLeftIcon(ContextCompat.getDrawable(JourneyPreviewActivity.this, R.drawable.back));
                            mTitleBar.setRightIcon(ContextCompat.getDrawable(JourneyPreviewActivity.this, R.drawable.trip_share2));
                        } else {
                            mLine.getBackground().mutate().setAlpha(0);
                            mFakeStatusBar.getBackground().mutate().setAlpha(dealHeight * (255) / itemHeight);
                            mTitleBar.getBackground().mutate().setAlpha(dealHeight * (255) / itemHeight);
                            mTitleBar.setLeftIcon(ContextCompat.getDrawable(JourneyPreviewActivity.this, R.drawable.back_white));
                            mTitleBar.setRightIcon(ContextCompat.getDrawable(JourneyPreviewActivity.this, R.drawable.trip_share));
                        }
                    } else {
                        mLine.getBackground().mutate().setAlpha(255);
                        mFakeStatusBar.getBackground().mutate().setAlpha(255);
                        mTitleBar.getBackground().mutate().setAlpha(255);
                        mTitleBar.setLeftIcon(ContextCompat.getDrawable(JourneyPreviewActivity.this, R.drawable.back));
                        mTitleBar.setRightIcon(ContextCompat.getDrawable(JourneyPreviewActivity.this, R.drawable.trip_share2));
                    }
                    // The header title and dates appear in the bar exactly when it turns opaque,
                    // past 250 px in the example, and hide again below it.
                    if (dealHeight > itemHeight - 50) {
                        mTvHeadTitle.setVisibility(View.VISIBLE);
                        mTvHeadTime.setVisibility(View.VISIBLE);
                    } else {
                        mTvHeadTitle.setVisibility(View.INVISIBLE);
                        mTvHeadTime.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    private View getHeaderView() {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // proper layout params without adding it there; the adapter adds it instead.
        View view = getLayoutInflater().inflate(R.layout.header_journey_preview, (ViewGroup) mRvJourneyPreview.getParent(), false);
        mIvJourneyPreviewTitleBg = view.findViewById(R.id.iv_journey_preview_title_bg);
        mTvJourneyPreviewDayTitle = view.findViewById(R.id.tv_journey_preview_day_title);
        mTvJourneyPreviewDay = view.findViewById(R.id.tv_journey_preview_day);
        ImageView ivEditName = view.findViewById(R.id.iv_editName);
        // Caps the trip title at the screen width minus 80dp.
        int maxWidth = DeviceUtils.getScreenWidth(this) - DensityUtil.dip2px(80);
        mTvJourneyPreviewDayTitle.setMaxWidth(maxWidth);
        ivEditName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the trip id and the current title to EditNameActivity; the new name shows
                // on return because onResume reloads the trip.
                Bundle bundle = new Bundle();
                bundle.putString("tripId", tripId);
                bundle.putString("editTitle", mTvJourneyPreviewDayTitle.getText().toString());
                gotoActivity(EditNameActivity.class, bundle, false);
            }
        });
        return view;
    }

    private boolean checkCanSubmit() {
        // Returns true as soon as any day has a non-empty scenic spot id. An empty list, or days
        // without spots, gives false, so uploadTrip can rely on mPreviewList having at least one
        // entry when this is true.
        boolean canSubmit = false;
        for (int i = 0; i < mPreviewList.size(); i++) {
            if (!CommonUtils.isEmpty(mPreviewList.get(i).getScenicSpotId())) {
                canSubmit = true;
                return canSubmit;
            }
        }
        return canSubmit;
    }

    private void uploadTrip() {
        // When true, a notice dialog is shown and the trip is handed to UploadInfoActivity only
        // from its confirm button; otherwise a one-button message (contSubmit) is shown instead.
        if (checkCanSubmit()) {
            CustomDialog.show(JourneyPreviewActivity.this, R.layout.dialog_submit_trip_notice, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                    TextView tvShowHoliday = v.findViewById(R.id.tv_show_korean_holiday);
                    // Underlines the holiday link text; tapping it opens a web page in
                    // WebDetailsActivity with the selected language added as a query parameter.
                    tvShowHoliday.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvShowHoliday.getPaint().setAntiAlias(true);
                    tvShowHoliday.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("text", mctx.getResources().getString(R.string.optimized_itinerary3));
                            bundle.putString("loadUrl", "http://www.trip-service.example/h5/pages/others/red_days.html?&lang=" + LocalManageUtil.getSelectLanguage(mctx));
                            gotoActivity(WebDetailsActivity.class, bundle, false);
                        }
                    });
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed before the Intent is built, so the notice is
                            // gone when the upload screen opens.
                            dialog.doDismiss();
                            String mCityName = "";
                            // Joins every day's city name with "-", then splits the result back
                            // into a list. Example: days A, B, A give "A-B-A", then [A, B, A], and
                            // removeDuplicate is applied to that. A single day has no "-" and is
                            // added as one entry.
                            for (int j = 0; j < mPreviewList.size(); j++) {
                                if (j == 0) {
                                    mCityName += mPreviewList.get(j).getCityName();
                                } else {
                                    mCityName += "-" + mPreviewList.get(j).getCityName();
                                }
                            }
                            List<String> mCityNames = new ArrayList<>();
                            if (mCityName.contains("-")) {
                                String cityNames[] = mCityName.split("-");
                                mCityNames = new ArrayList<>(Arrays.asList(cityNames));
                                mCityNames = CommonUtils.removeDuplicate(mCityNames);
                            } else {
                                mCityNames.add(mCityName);
                            }
                            // Start and end dates are the first and last days' dates;
                            // checkCanSubmit has already ensured the list is not empty here.
                            String startTime = mPreviewList.get(0).getTripDate();
                            String endTime = mPreviewList.get(mPreviewList.size() - 1).getTripDate();
                            Intent intent = new Intent(JourneyPreviewActivity.this, UploadInfoActivity.class);
                            intent.putExtra("startTime", startTime);
                            intent.putExtra("endTime", endTime);
                            intent.putExtra("tripId", tripId);
                            intent.putExtra("jumpType", jumpType);
                            intent.putStringArrayListExtra("cityName", (ArrayList<String>) mCityNames);
                            startActivity(intent);
                        }
                    });
                }
            });
        } else {
            MessageDialog.show(JourneyPreviewActivity.this, "", getResources().getString(R.string.contSubmit))
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
        }
    }

    private View getFootView() {
        View view = getLayoutInflater().inflate(R.layout.foot_add_day, (ViewGroup) mRvJourneyPreview.getParent(), false);
        LinearLayout mLayoutAddDay = view.findViewById(R.id.layout_addDay);
        mLayoutAddDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches pass the last day's ids (with one day, index 0 is also the last).
                // With no days only a toast (chooseDes) is shown and no request is sent.
                if (mPreviewList.size() >= 2) {
                    addOneDay(mPreviewList.get(mPreviewList.size() - 1).getCustomizedTripId(),
                            mPreviewList.get(mPreviewList.size() - 1).getMyTripsId());
                } else if (mPreviewList.size() == 1) {
                    addOneDay(mPreviewList.get(0).getCustomizedTripId(),
                            mPreviewList.get(0).getMyTripsId());
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.chooseDes));
                }
            }
        });
        return view;
    }

    private void getMyTripList() {
        // Fetches the trip by myTripsId with the stored user id, token and the moneyType value
        // from ConstConfig. onSuccess covers the transport result only, so the body's own code is
        // checked next.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/Customized/OwnDesign/trips")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("userId", SharePrefUtil.getString(JourneyPreviewActivity.this, "userId", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("myTripsId", tripId)
                .execute(new StringDialogCallback(JourneyPreviewActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取自行设计列表 = " + response.body());
                        try {
                            // Parse failures and a missing data object end in the catch below,
                            // which only prints the trace, so the screen keeps what it last
                            // showed; codes other than 200 are ignored the same way.
                            MyTripListResp myTripListResp = JSON.parseObject(response.body(), MyTripListResp.class);
                            if (200 == myTripListResp.getCode()) {
                                mTvJourneyPreviewDayTitle.setText(myTripListResp.getData().getTitle());
                                mIvJourneyPreviewTitleBg.setImageURI(myTripListResp.getData().getCoverImg());
                                mTvHeadTitle.setText(myTripListResp.getData().getTitle());
                                tripImg = myTripListResp.getData().getCoverImg();
                                shareUrl = myTripListResp.getData().getUrl();
                                //先清空
                                mPreviewList.clear();
                                // Refilled in place rather than replaced, so the adapter and the
                                // drag handling keep working on the same list.
                                mPreviewList.addAll(myTripListResp.getData().getCustomizedCities());
                                // newCityName is the route label set on each day. One day gets
                                // start-city-end, e.g. "S-A-E". With several days the first gets
                                // "S-A", the last "C-E" and the middle days just their own city,
                                // so three days A, B, C read "S-A", "B", "C-E".
                                if (mPreviewList.size() == 1) {
                                    tripStartTime = mPreviewList.get(0).getTripDate();
                                    mTvJourneyPreviewDay.setText(mPreviewList.get(0).getTripDate());
                                    mTvHeadTime.setText(mPreviewList.get(0).getTripDate());
                                    mPreviewList.get(0).setNewCityName(myTripListResp.getData().getStartCityName() + "-"
                                            + mPreviewList.get(0).getCityName() + "-" +
                                            myTripListResp.getData().getEndCityName());
                                } else if (!mPreviewList.isEmpty()) {
                                    tripStartTime = mPreviewList.get(0).getTripDate();
                                    for (int i = 0; i < mPreviewList.size(); i++) {
                                        if (i == 0) {
                                            mPreviewList.get(0).setNewCityName(myTripListResp.getData().getStartCityName() + "-"
                                                    + mPreviewList.get(i).getCityName());
                                        } else if (i == mPreviewList.size() - 1) {
                                            mPreviewList.get(i).setNewCityName(mPreviewList.get(i).getCityName()
                                                    + "-" + myTripListResp.getData().getEndCityName());
                                        } else {
                                            mPreviewList.get(i).setNewCityName(mPreviewList.get(i).getCityName()
                                            );
                                        }
                                    }
                                    // With several days the header dates read first date, the "to"
                                    // string, then the last date; with one day only that date. An
                                    // empty list sets neither, so these texts keep their earlier
                                    // values.
                                    mTvJourneyPreviewDay.setText(mPreviewList.get(0).getTripDate() +
                                            getResources().getString(R.string.to) + mPreviewList.get(mPreviewList.size() - 1).getTripDate());
                                    mTvHeadTime.setText(mPreviewList.get(0).getTripDate() +
                                            getResources().getString(R.string.to) + mPreviewList.get(mPreviewList.size() - 1).getTripDate());
                                }
                                // Hands the adapter the same list it already holds, which also
                                // makes it redraw with the refilled data.
                                mJourneyPreviewAdapter.setNewData(mPreviewList);
                                if ("toBeOptimized".equals(jumpType)) {
                                    // Only the toBeOptimized mode runs the countdown. The server
                                    // value is divided by 1000 before use, e.g. 90000 becomes 90,
                                    // and the hour, minute and second digits are styled at size 13
                                    // in the app colour.
                                    long timeDifference = Long.valueOf(myTripListResp.getData().getTimeDifference()) / 1000;
                                    mCountdownView.setCountTime(timeDifference)
                                            .setHourTvTextSize(13).setHourTvTextColorHex(ContextCompat.getColor(
                                            JourneyPreviewActivity.this, R.color.AppColor))
                                            .setMinuteTvTextSize(13).setMinuteTvTextColorHex(ContextCompat.getColor(
                                            JourneyPreviewActivity.this, R.color.AppColor))
                                            .setSecondTvTextSize(13).setSecondTvTextColorHex(ContextCompat.getColor(
                                            JourneyPreviewActivity.this, R.color.AppColor)).startCountDown();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * 更改了排序后，给出去遍历重新赋值，再提交给后台排序
     */
    private void setNewTripList() {
        // Position i becomes day i+1 with sort i+1 and a date i days after tripStartTime, both on
        // the shown list and in the request beans. Example: the item moved to index 2 becomes day
        // "3", dated two days after the start. City names are joined in the new order, e.g.
        // "B-A-C".
        List<SortTripBean> sortList = new ArrayList<>();
        StringBuffer cityCodeBuff = new StringBuffer();
        for (int i = 0; i < mPreviewList.size(); i++) {
            if (i == 0) {
                cityCodeBuff.append(mPreviewList.get(i).getCityName());
            } else {
                cityCodeBuff.append("-" + mPreviewList.get(i).getCityName());
            }
            mPreviewList.get(i).setDay(String.valueOf(i + 1));
            // Because every date is counted from the unchanged tripStartTime, day numbers and
            // dates stay consecutive whatever the new order.
            mPreviewList.get(i).setTripDate(TimeUtil.getSpecifiedDayAfterAddDay(tripStartTime, i));
            SortTripBean sortTripBean = new SortTripBean();
            sortTripBean.setDay(String.valueOf(i + 1));
            sortTripBean.setSort(String.valueOf(i + 1));
            sortTripBean.setCustomizedTripId(mPreviewList.get(i).getCustomizedTripId());
            sortTripBean.setTripDate(TimeUtil.getSpecifiedDayAfterAddDay(tripStartTime, i));
            sortList.add(sortTripBean);
        }
        LogUtils.d("排序后 = " + JSON.toJSON(mPreviewList).toString());
        // The local list is renumbered before the request is sent; on code 200 sortTrip reloads it
        // from the server.
        sortTrip(cityCodeBuff.toString(), sortList);
    }


    private void sortTrip(String placesToPlayBeCitList, List<SortTripBean> sortTripsList) {
        // The body carries the trip id, the "-"-joined city names, the sort beans converted to
        // JSON by fastjson, and the user id, sent as one JSON object with PUT.
        Map<String, Object> map = new HashMap<>();
        map.put("myTripsId", tripId);
        map.put("playCity", placesToPlayBeCitList);
        map.put("sortTripsDtos", JSON.toJSON(sortTripsList));
        map.put("userId", SharePrefUtil.getString(JourneyPreviewActivity.this, "userId", ""));
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>put("https://www.trip-service.example/DaHanApi/Customized/OwnDesign/sortTrip")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(JourneyPreviewActivity.this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(JourneyPreviewActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("排序結果 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Same three-way handling as the other writes: 200 sets the refresh
                            // flag and reloads, 700 shows a token toast and opens LoginActivity,
                            // and any other code shows the server's message.
                            if (200 == jsonObject.optInt("code")) {
                                ConstConfig.refreshTrip = 1;
                                // The reload replaces the locally renumbered list with the
                                // server's version.
                                getMyTripList();
                            } else if (700 == jsonObject.optInt("code")) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    private void addOneDay(String customizedTripId, String myTripsId) {
        // Sends the last day's customizedTripId and myTripsId with the user id; this request
        // carries only the Authorization header.
        Map<String, Object> map = new HashMap<>();
        map.put("customizedTripId", customizedTripId);
        map.put("myTripsId", myTripsId);
        map.put("userId", SharePrefUtil.getString(JourneyPreviewActivity.this, "userId", ""));
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://www.trip-service.example/DaHanApi/Customized/OwnDesign/addDaySchedule")
                .tag(this)
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(JourneyPreviewActivity.this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(JourneyPreviewActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("添加一天 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // On 200 the server's message is shown and the list is reloaded, which
                            // brings in the new day.
                            if (200 == jsonObject.optInt("code")) {
                                ConstConfig.refreshTrip = 1;
                                ToastUtil.showToast(jsonObject.optString("message"));
                                getMyTripList();
                            } else if (700 == jsonObject.optInt("code")) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * 取消订单，显示弹框
     */
    private void showCancelTripDialog() {
        // Once built, the popup is reused and each call toggles it: dismiss if it is showing, show
        // if it is not.
        if (mCancelOrderPop != null) {
            if (mCancelOrderPop.isShow()) {
                mCancelOrderPop.dismiss();
            } else {
                mCancelOrderPop.show();
            }
        } else {
            // asCustom(...).show() returns the popup it displays, which is cast back to
            // CancelOrderPop so the reason callback can be set on it.
            mCancelOrderPop = (CancelOrderPop) new XPopup.Builder(this)
                    .asCustom(new CancelOrderPop(this))
                    .show();
            // Picking a reason closes the popup and sends that reason; the callback stays attached
            // for later openings of the reused popup.
            mCancelOrderPop.setPopDismissCallback(new CancelOrderPopCallback() {
                @Override
                public void chooseCancelReason(String cancelReason) {
                    mCancelOrderPop.dismiss();
                    cancelOptimization2(cancelReason);
                }
            });
        }
    }

    private void cancelOptimization2(String cancelReason) {
        // The chosen reason goes in "des", along with the trip id and user id.
        Map<String, Object> map = new HashMap<>();
        map.put("des", cancelReason);
        map.put("myTripsId", tripId);
        map.put("userId", SharePrefUtil.getString(JourneyPreviewActivity.this, "userId", ""));
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>put("https://www.trip-service.example/DaHanApi/Customized/cancelOptimization")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(JourneyPreviewActivity.this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(JourneyPreviewActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("取消优化 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (200 == jsonObject.optInt("code")) {
                                ConstConfig.refreshTrip = 1;
                                ToastUtil.showToast(getResources().getString(R.string.cancelOptimizationSuccess));
                                // After a successful cancel the toast is shown and the screen
                                // closes 1000 ms later.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            } else if (700 == jsonObject.optInt("code")) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    private void shareTrip() {
        // Six items whose order must match the index checks in onClick: 0 to 3 call showShare for
        // a platform, 4 copies shareUrl, and 5 opens the system chooser with the title, link and
        // description on separate lines.
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(JourneyPreviewActivity.this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        items.add(new ShareDialog.Item(JourneyPreviewActivity.this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        items.add(new ShareDialog.Item(JourneyPreviewActivity.this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        items.add(new ShareDialog.Item(JourneyPreviewActivity.this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        items.add(new ShareDialog.Item(JourneyPreviewActivity.this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        items.add(new ShareDialog.Item(JourneyPreviewActivity.this, R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog.show(JourneyPreviewActivity.this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog shareDialog, int index, ShareDialog.Item item) {
                if (index == 0) {
                    showShare(Wechat.NAME);
                } else if (1 == index) {
                    showShare(WechatMoments.NAME);
                } else if (2 == index) {
                    showShare(Facebook.NAME);
                } else if (3 == index) {
                    showShare(Line.NAME);
                } else if (4 == index) {
                    // Copy-link and system share use shareUrl directly, so both reflect the last
                    // successful getMyTripList.
                    ToolUtil.copyString(JourneyPreviewActivity.this, shareUrl);
                } else if (5 == index) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.tripShareTitle) + "\n" + shareUrl + "\n" + getResources().getString(R.string.tripShareDes));
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    private void showShare(String platform) {
        // Builds a one-key share with fixed title and description strings plus the cover image and
        // link; the platform is set only when one is given.
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(getResources().getString(R.string.tripShareTitle));
        // text是分享文本，所有平台都需要这个字段
        oks.setText(getResources().getString(R.string.tripShareDes));
        // tripImg and shareUrl both come from the last successful getMyTripList.
        oks.setImageUrl(tripImg);
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(shareUrl);
        oks.setSite("TOKA");
        // 启动分享GUI
        oks.show(JourneyPreviewActivity.this);
    }
}
