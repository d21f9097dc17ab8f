/*
 * Holds a single int, finishPage, that reads 0 until a setter stores another value.
 */
package com.galrovo.koreantourism.bean.eventbus;

public class FinishActivityEvent {
    private int finishPage = 0;

    public int getFinishPage() {
        return finishPage;
    }

    public void setFinishPage(int finishPage) {
        this.finishPage = finishPage;
    }
}
