// Stand-in for OkGo (com.lzy.okgo.cookie.store): cookies kept in SharedPreferences, so they survive restarts.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * One preference per cookie, keyed by domain, path and name; the value is the cookie in
 * Set-Cookie form. Expired cookies are dropped when met.
 */
public class SPCookieStore {
    private final SharedPreferences mPrefs;

    public SPCookieStore(Context context) {
        mPrefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    /**
     * Unlike OkGo's SPCookieStore, whose saveCookie takes the request's HttpUrl, this stub takes
     * only the cookies and keys each one by its own domain, path and name.
     */
    public synchronized void saveCookies(List<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            String key = cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
            if (cookie.expiresAt() <= now) {
                editor.remove(key);
            } else {
                editor.putString(key, cookie.toString());
            }
        }
        editor.apply();
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = mPrefs.edit();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> e : mPrefs.getAll().entrySet()) {
            String[] key = e.getKey().split("\\|", 3);
            HttpUrl origin = HttpUrl.parse("http://" + key[0] + key[1]);
            Cookie cookie = origin == null ? null : Cookie.parse(origin, String.valueOf(e.getValue()));
            if (cookie == null || cookie.expiresAt() <= now) {
                editor.remove(e.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        editor.apply();
        return result;
    }
}
