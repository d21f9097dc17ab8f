// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): one line of what is paid for.
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayPalItem implements Serializable {
    private final Integer mQuantity;
    private final BigDecimal mPrice;

    /** Only quantity and price are kept: getItemTotal needs them. */
    public PayPalItem(String name, Integer quantity, BigDecimal price, String currency, String sku) {
        mQuantity = quantity;
        mPrice = price;
    }

    /** Sum of price × quantity over the items. */
    public static BigDecimal getItemTotal(PayPalItem[] items) {
        BigDecimal total = BigDecimal.ZERO;
        for (PayPalItem item : items) {
            total = total.add(item.mPrice.multiply(BigDecimal.valueOf(item.mQuantity)));
        }
        return total;
    }
}
