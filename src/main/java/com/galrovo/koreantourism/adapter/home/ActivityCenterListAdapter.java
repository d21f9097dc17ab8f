/*
 * Binds each activity-center record into a row that shows its image, title and start-end time
 * range. The record's flag picks one of two looks. Flag "1" shows the state label, hides the
 * slanted corner label, and uses full-strength text colors and an opaque image. Flag "2" hides the
 * state label, shows the slanted one, greys both text lines and draws the image at half opacity.
 */
package com.galrovo.koreantourism.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.ActivityCenterListBean;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.textview.SlantedTextView;

import java.util.List;

public class ActivityCenterListAdapter extends BaseQuickAdapter<ActivityCenterListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Held only to resolve color resources while rows are bound.
     */
    private Context ctx;

    public ActivityCenterListAdapter(@Nullable List<ActivityCenterListBean.DataBean.RecordsBean> data, Context ctx) {
        super(R.layout.adapter_activitycenter, data);
        this.ctx = ctx;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ActivityCenterListBean.DataBean.RecordsBean bean) {
        String flag = bean.getFlag();
        SlantedTextView slantedTextView = (SlantedTextView) helper.getView(R.id.slv_right);
        TextView tv_showState = (TextView) helper.getView(R.id.tv_show_state);
        FrescoImageView fivDesImg = (FrescoImageView) helper.getView(R.id.iv_desImg);
        // Each branch sets the visibility of both labels, both text colors and the image alpha, so
        // a recycled row that moves between flag "1" and flag "2" keeps none of its earlier look.
        if ("1".equals(flag)) {
            tv_showState.setVisibility(View.VISIBLE);
            slantedTextView.setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_desName)).setTextColor(ctx.getResources().getColor(R.color.black));
            ((TextView) helper.getView(R.id.tv_desNameEn)).setTextColor(ctx.getResources().getColor(R.color.color33));
            fivDesImg.setAlpha(1f);
        } else if ("2".equals(flag)) {
            tv_showState.setVisibility(View.GONE);
            slantedTextView.setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_desName)).setTextColor(ctx.getResources().getColor(R.color.color99));
            ((TextView) helper.getView(R.id.tv_desNameEn)).setTextColor(ctx.getResources().getColor(R.color.color99));
            // Half opacity (0.5f) dims the image, matching the grey text of this state.
            fivDesImg.setAlpha(0.5f);
        }
        fivDesImg.setImageURI(bean.getAppImg());
        // The second line joins the start and end values with a hyphen exactly as returned, with
        // no formatting; for example, start "A" and end "B" become "A-B".
        helper.setText(R.id.tv_desName, bean.getTitle())
                .setText(R.id.tv_desNameEn, bean.getStartTime() + "-" + bean.getEndTime());
    }
}
