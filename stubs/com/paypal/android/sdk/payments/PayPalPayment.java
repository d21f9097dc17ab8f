// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): the payment the user is asked to approve.
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

/** PaymentActivity never approves a payment here, so its details are not kept. */
public class PayPalPayment implements Serializable {
    public static final String PAYMENT_INTENT_SALE = "sale";

    public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription, String paymentIntent) {
    }

    public PayPalPayment items(PayPalItem[] items) {
        return this;
    }
}
