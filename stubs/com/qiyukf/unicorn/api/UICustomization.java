// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): the look of the service chat screen.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean titleCenter;
    public String msgBackgroundUri;
    public int msgItemBackgroundRight;
    public String rightAvatar;
    public int textMsgColorRight;
}
