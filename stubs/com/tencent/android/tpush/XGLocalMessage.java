// Stand-in for XG push (com.tencent.android.tpush): a notification the app posts itself.
package com.tencent.android.tpush;

public class XGLocalMessage {
    private String mTitle = "";
    private String mContent = "";

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
