// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): the merchant settings a payment runs with.
package com.paypal.android.sdk.payments;

import java.io.Serializable;

public class PayPalConfiguration implements Serializable {
    public static final String ENVIRONMENT_PRODUCTION = "live";
    public static final String ENVIRONMENT_SANDBOX = "sandbox";

    /** Nothing reaches PayPal here, so the settings are not kept. */
    public PayPalConfiguration environment(String environment) {
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        return this;
    }
}
