/*
 * Holds one int, paySuccess, which reads 0 until setPaySuccess changes it.
 */
package com.galrovo.koreantourism.bean.eventbus;

public class PayFinishPage {
    private int paySuccess = 0;

    public int getPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(int paySuccess) {
        this.paySuccess = paySuccess;
    }
}
