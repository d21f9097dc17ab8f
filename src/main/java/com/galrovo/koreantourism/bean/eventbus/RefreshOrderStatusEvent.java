/*
 * Carries two values that identify an order refresh: a string position and an int type, each
 * stored exactly as given.
 */
package com.galrovo.koreantourism.bean.eventbus;

public class RefreshOrderStatusEvent {
    private String refreshOrderPosition;
    /**
     * The int type reads 0 when never set, while the position stays null, so an unset type cannot
     * be told apart from a real 0.
     */
    private int refreshOrderType;

    public String getRefreshOrderPosition() {
        return refreshOrderPosition;
    }

    public void setRefreshOrderPosition(String refreshOrderPosition) {
        this.refreshOrderPosition = refreshOrderPosition;
    }

    public int getRefreshOrderType() {
        return refreshOrderType;
    }

    public void setRefreshOrderType(int refreshOrderType) {
        this.refreshOrderType = refreshOrderType;
    }
}
