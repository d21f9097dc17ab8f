// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): options given to Unicorn.init.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public OnBotEventListener onBotEventListener;
    public UICustomization uiCustomization;
}
