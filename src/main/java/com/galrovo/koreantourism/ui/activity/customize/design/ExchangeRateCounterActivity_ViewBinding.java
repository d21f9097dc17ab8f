/*
 * Binds ExchangeRateCounterActivity's title bar and six RateLinearLayout currency rows from a root
 * view into the activity's fields, and unbind clears the same fields once. No click handlers are
 * attached, so unbind has no listeners to release.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.ratelinearlayout.RateLinearLayout;
import com.hjq.bar.TitleBar;

/**
 * <p>功   能：汇率计算</p>
 */
public class ExchangeRateCounterActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, and its null state is what rejects a repeated
     * unbind.
     */
    private ExchangeRateCounterActivity target;

    @UiThread
    public ExchangeRateCounterActivity_ViewBinding(ExchangeRateCounterActivity target) {
        // Searches the whole decor view, so this form works only after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeRateCounterActivity_ViewBinding(ExchangeRateCounterActivity target, View source) {
        this.target = target;

        target.mTbRateCounterTitle = Utils.findRequiredViewAsType(source, R.id.tb_rate_counter_title, "field 'mTbRateCounterTitle'", TitleBar.class);
        // Each row must be a RateLinearLayout in the layout, or the typed lookup throws an
        // exception naming the field.
        target.mMoneyKRW = Utils.findRequiredViewAsType(source, R.id.money_kwr, "field 'mMoneyKRW'", RateLinearLayout.class);
        target.mMoneyUSD = Utils.findRequiredViewAsType(source, R.id.money_usd, "field 'mMoneyUSD'", RateLinearLayout.class);
        target.mMoneyCNY = Utils.findRequiredViewAsType(source, R.id.money_CNY, "field 'mMoneyCNY'", RateLinearLayout.class);
        target.mMoneyHKD = Utils.findRequiredViewAsType(source, R.id.money_HKD, "field 'mMoneyHKD'", RateLinearLayout.class);
        target.mMoneyMYR = Utils.findRequiredViewAsType(source, R.id.money_MYR, "field 'mMoneyMYR'", RateLinearLayout.class);
        target.mMoneyTWD = Utils.findRequiredViewAsType(source, R.id.money_TWD, "field 'mMoneyTWD'", RateLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeRateCounterActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbRateCounterTitle = null;
        target.mMoneyKRW = null;
        target.mMoneyUSD = null;
        target.mMoneyCNY = null;
        target.mMoneyHKD = null;
        target.mMoneyMYR = null;
        target.mMoneyTWD = null;
    }
}
