// Stand-in for OkGo (com.lzy.okgo.cache): the cache modes; only "no cache" exists here.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
