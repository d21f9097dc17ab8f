package com.galrovo.koreantourism.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalItem;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;

/**
 * PayPal payment of an order through the PayPal SDK: the payment screen is started for a
 * result, and confirmPayResult turns that result into the DoResult calls. Only an approved
 * payment with PayPal's payment id counts as paid; the id is then reported to the app's server.
 */
public class PayPalHelper {
    private static final int REQUEST_CODE_PAYMENT = 0x5050;
    private static final String CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";

    private static PayPalHelper sInstance;

    public static synchronized PayPalHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PayPalHelper();
        }
        return sInstance;
    }

    /** PayPal's sandbox for debuggable builds, the live service otherwise. */
    private PayPalConfiguration getConfig(Context context) {
        return new PayPalConfiguration()
                .environment(ToolUtil.isDebugApp(context)
                        ? PayPalConfiguration.ENVIRONMENT_SANDBOX : PayPalConfiguration.ENVIRONMENT_PRODUCTION)
                .clientId(CLIENT_ID);
    }

    /** Starts the SDK's service while the payment screen of the app is open. */
    public void startPayPalService(Context context) {
        Intent intent = new Intent(context, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, getConfig(context));
        context.startService(intent);
    }

    public void stopPayPalService(Context context) {
        context.stopService(new Intent(context, PayPalService.class));
    }

    /**
     * Asks PayPal to take the payment of quantity × price in the currency (e.g. "USD") for the
     * named order; sku is the item's code, or null. The answer arrives in the activity's
     * onActivityResult, which hands it to confirmPayResult.
     */
    public void doPayPalPay(Activity activity, String name, int quantity, String price, String currency, String sku) {
        PayPalItem[] items = {new PayPalItem(name, quantity, new BigDecimal(price), currency, sku)};
        PayPalPayment payment = new PayPalPayment(PayPalItem.getItemTotal(items), currency, name,
                PayPalPayment.PAYMENT_INTENT_SALE).items(items);
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_PAYPAL_CONFIGURATION, getConfig(activity));
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /**
     * Results of other requests are ignored. Approved with a confirmation: confirmSuccess with
     * PayPal's payment id; approved without one: confirmNetWorkError; cancelled:
     * customerCanceled; unusable payment or settings: invalidPaymentConfiguration.
     */
    public void confirmPayResult(Context context, int requestCode, int resultCode, Intent data, DoResult doResult) {
        if (requestCode != REQUEST_CODE_PAYMENT) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            PaymentConfirmation confirmation = data == null ? null
                    : (PaymentConfirmation) data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
            if (confirmation != null && confirmation.getProofOfPayment() != null
                    && confirmation.getProofOfPayment().getPaymentId() != null) {
                doResult.confirmSuccess(confirmation.getProofOfPayment().getPaymentId());
            } else {
                doResult.confirmNetWorkError();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            doResult.customerCanceled();
        } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
            doResult.invalidPaymentConfiguration();
        }
    }

    public interface DoResult {
        /** A future-payment consent was given. */
        void confirmFuturePayment();

        void confirmSuccess(String payID);

        void confirmNetWorkError();

        void customerCanceled();

        void invalidPaymentConfiguration();
    }
}
