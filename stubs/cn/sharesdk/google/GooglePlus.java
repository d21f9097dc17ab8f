// Stand-in for ShareSDK (cn.sharesdk.google): the name of the GooglePlus platform, for ShareSDK.getPlatform.
package cn.sharesdk.google;

public final class GooglePlus {
    public static final String NAME = "GooglePlus";
}
