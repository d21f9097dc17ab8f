// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): the user the service chat is for.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** JSON array of the user's fields. */
    public String data;
}
