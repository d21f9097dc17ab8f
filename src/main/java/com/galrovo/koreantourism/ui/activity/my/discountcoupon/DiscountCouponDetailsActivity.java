/*
 * Shows the details of one discount coupon passed in through the Intent: a header with the
 * coupon's image, name, shop, code, usable times, validity and usage notes, then a list of the
 * shops where it can be used. onCreate must read the coupon record before initData runs, because
 * both the header and the list click handler read mRecordsBean. Tapping a shop's contact field
 * asks for confirmation and then dials that shop's phone. Tapping its address opens
 * MapForPositionActivity with that shop's name and coordinate.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.DiscountCouponDetailsAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.CouponListResp;
import com.galrovo.koreantourism.ui.activity.home.map.MapForPositionActivity;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:优惠券详情页面
 */
public class DiscountCouponDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_details_list)
    RecyclerView mRvDetailsList;
    @BindView(R.id.discountBar)
    TitleBar mDiscountBar;
    private DiscountCouponDetailsAdapter mAdapter;
    /**
     * Replaced in onCreate by the record's shop list, so the empty ArrayList only matters before
     * onCreate runs.
     */
    private List<CouponListResp.DataBean.RecordsBean.CouponShopDtosBean> mList = new ArrayList<>();
    CouponListResp.DataBean.RecordsBean mRecordsBean;//Intent传过来的Bean

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_coupon_details);
        ButterKnife.bind(this);
        // The coupon record arrives as a Serializable extra under the key "mList" and is cast to
        // RecordsBean; every header field and click lookup below reads from it.
        mRecordsBean = (CouponListResp.DataBean.RecordsBean) getIntent().getSerializableExtra("mList");
        // The adapter receives whatever list getCouponShopDtos returns, so list rows and click
        // lookups work from the same source.
        mList = mRecordsBean.getCouponShopDtos();//获取到商家优惠券数据
        mDiscountBar.setOnTitleBarListener(new OnTitleBarListener() {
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


        // Runs after mRecordsBean is set, since building the header reads it.
        initData();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        initAdapter();


    }

    private void initAdapter() {

        mRvDetailsList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DiscountCouponDetailsAdapter(mList);
        // Load-more is turned off because the whole shop list comes from the Intent and there is
        // nothing further to fetch.
        mAdapter.setEnableLoadMore(false);
        //头部
        View headerView = getHeaderView();
        // The coupon summary is added as a header above the shop rows instead of being a separate
        // view outside the RecyclerView.
        mAdapter.addHeaderView(headerView);
        mRvDetailsList.setAdapter(mAdapter);
        // The click position is used directly as an index into getCouponShopDtos(), so it must
        // match the data index of the tapped shop row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_contact_way://联系方式
                        //弹窗拨打电话,确认后打电话出去
                        MessageDialog.show(DiscountCouponDetailsActivity.this, "", getResources().getString(R.string.if_call), getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel)).setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                //拨打电话
                                ToolUtil.callPhoneDial(mctx, mRecordsBean.getCouponShopDtos().get(position).getPhone());
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });

                        break;
                    case R.id.tv_adress://地址
                        Intent intent = new Intent(DiscountCouponDetailsActivity.this, MapForPositionActivity.class);
                        intent.putExtra("title", mRecordsBean.getCouponShopDtos().get(position).getShopName());
                        intent.putExtra("coordinate", mRecordsBean.getCouponShopDtos().get(position).getCoordinate());
                        // The image comes from the coupon record's shop head image, while the
                        // title and coordinate come from the tapped shop entry.
                        intent.putExtra("imgPath", mRecordsBean.getShopHeadImg());
                        intent.putExtra("hrefS", "discount");
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    /**
     * item里面控件赋值
     *
     * @return
     */
    private View getHeaderView() {
        // Inflated against the RecyclerView's parent so layout params resolve, with attachToRoot
        // false because the adapter adds the header itself.
        View headerView = getLayoutInflater().inflate(R.layout.header_discount_coupon_details, (ViewGroup) mRvDetailsList.getParent(), false);
        TextView tvTitleBackground = (TextView) headerView.findViewById(R.id.tv_title_background);
        ImageView ivDiscountCoupon = (ImageView) headerView.findViewById(R.id.iv_discount_coupon);
        TextView tvDiscountCouponTitle = (TextView) headerView.findViewById(R.id.tv_discount_coupon_title);
        TextView tvShopName = (TextView) headerView.findViewById(R.id.tv_shop_name);
        TextView tvQrCode = (TextView) headerView.findViewById(R.id.tv_qr_code);
        FrescoImageView ivQrCode = (FrescoImageView) headerView.findViewById(R.id.iv_qr_code);
        TextView tvAvailableTime = (TextView) headerView.findViewById(R.id.tv_available_time);
        TextView tvTermOfValidity = (TextView) headerView.findViewById(R.id.tv_term_of_validity);
        TextView tvExpire = (TextView) headerView.findViewById(R.id.tv_expire);
        TextView tvInstructionsForUse = (TextView) headerView.findViewById(R.id.tv_instructions_for_use);
        LinearLayout layoutIvCode = (LinearLayout) headerView.findViewById(R.id.layout_iv_code);
        LinearLayout layoutCodeNumberMask = (LinearLayout) headerView.findViewById(R.id.layout_code_number_mask);

        // Status "0" shows the code image area and the code-number mask, hides the expired label
        // and uses a fixed title colour. Any other status hides the code areas and picks the
        // colour by coupon type.
        if ("0".equals(mRecordsBean.getStatus())) {
            layoutIvCode.setVisibility(View.VISIBLE);
            tvExpire.setVisibility(View.GONE);
            layoutCodeNumberMask.setVisibility(View.VISIBLE);
            tvTitleBackground.setBackgroundColor(getResources().getColor(R.color.colorde));
        } else {
            // The expired label is shown only when exp is "1".
            if ("1".equals(mRecordsBean.getExp())) {
                tvExpire.setVisibility(View.VISIBLE);
            } else {
                tvExpire.setVisibility(View.GONE);
            }
            layoutIvCode.setVisibility(View.GONE);
            layoutCodeNumberMask.setVisibility(View.GONE);
            //按优惠券类型设置标题背景色
            if ("1".equals(mRecordsBean.getType())) {
                tvTitleBackground.setBackgroundColor(getResources().getColor(R.color.color00A762));
            } else if ("2".equals(mRecordsBean.getType())) {
                tvTitleBackground.setBackgroundColor(getResources().getColor(R.color.color764BA5));
            } else if ("3".equals(mRecordsBean.getType())) {
                tvTitleBackground.setBackgroundColor(getResources().getColor(R.color.color0193E6));
            }

        }
        //赋值操作
        ImageLoadUtils.loadImage(this, ivDiscountCoupon, R.drawable.default_mall_class, mRecordsBean.getShopHeadImg(), 1);
        tvDiscountCouponTitle.setText(mRecordsBean.getCouponName());
        tvShopName.setText(mRecordsBean.getShopName());
        ivQrCode.setImageURIInAdapter(mRecordsBean.getCodeImg());
        tvQrCode.setText(mRecordsBean.getCode());
        //使用时间段List<String>拼接显示
        String list2StringData = "";
        // Joins the time ranges with newlines. For example, ["09:00-12:00", "14:00-18:00"] becomes
        // "09:00-12:00\n14:00-18:00", and an empty list leaves the text empty.
        for (int i = 0; i < mRecordsBean.getStartTime().size(); i++) {
            //不是最后一个时加换行符
            if (i == mRecordsBean.getStartTime().size() - 1) {
                list2StringData = list2StringData + mRecordsBean.getStartTime().get(i);
            } else {
                list2StringData = list2StringData + mRecordsBean.getStartTime().get(i) + "\n";
            }
        }
        tvAvailableTime.setText(list2StringData);
        tvTermOfValidity.setText(mRecordsBean.getExpTime());
        tvInstructionsForUse.setText(mRecordsBean.getUseKnow());

        return headerView;
    }


}
