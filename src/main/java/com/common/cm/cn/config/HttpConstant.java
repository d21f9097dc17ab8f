/*
 * Holds a single public static string constant for other classes to read.
 */
package com.common.cm.cn.config;

public final class HttpConstant {
    public static final String BASE_URL = "";
}
