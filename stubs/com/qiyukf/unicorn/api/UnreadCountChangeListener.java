// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): told when the number of unread service messages changes.
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {

    void onUnreadCountChange(int count);
}
