// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): PayPal's record of an approved payment.
package com.paypal.android.sdk.payments;

public class ProofOfPayment {
    private final String mPaymentId;

    ProofOfPayment(String paymentId) {
        mPaymentId = paymentId;
    }

    public String getPaymentId() {
        return mPaymentId;
    }
}
