// Stand-in for ShareSDK (cn.sharesdk.wechat.friends): the name of the Wechat platform, for ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";
}
