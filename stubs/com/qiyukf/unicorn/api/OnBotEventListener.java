// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): handles a link clicked in a bot message.
package com.qiyukf.unicorn.api;

import android.content.Context;

public abstract class OnBotEventListener {

    /** true when the app handled the link. */
    public abstract boolean onUrlClick(Context context, String url);
}
