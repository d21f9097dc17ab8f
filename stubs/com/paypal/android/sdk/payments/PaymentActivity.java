// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): the payment screen; PayPal can't be reached here, so every payment comes back cancelled (unpaid).
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
    public static final String EXTRA_PAYPAL_CONFIGURATION = "com.paypal.android.sdk.paypalConfiguration";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
    /** The payment or configuration handed in was not usable. */
    public static final int RESULT_EXTRAS_INVALID = Activity.RESULT_FIRST_USER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getIntent().getSerializableExtra(EXTRA_PAYMENT) instanceof PayPalPayment)
                || !(getIntent().getSerializableExtra(EXTRA_PAYPAL_CONFIGURATION) instanceof PayPalConfiguration)) {
            setResult(RESULT_EXTRAS_INVALID);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
