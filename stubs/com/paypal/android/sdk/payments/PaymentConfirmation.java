// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): what an approved payment returns; this stand-in never approves one, so none is ever made.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentConfirmation implements Parcelable {
    private final ProofOfPayment mProofOfPayment;

    private PaymentConfirmation(Parcel in) {
        mProofOfPayment = new ProofOfPayment(in.readString());
    }

    public ProofOfPayment getProofOfPayment() {
        return mProofOfPayment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProofOfPayment.getPaymentId());
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel in) {
            return new PaymentConfirmation(in);
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
