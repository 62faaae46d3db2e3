// Stand-in for OkGo 2.x PersistentCookieStore; the library is not served.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 持久化的 Cookie：按 host 存在 SharedPreferences 里
 */
public class PersistentCookieStore implements CookieJar {

    private static final String COOKIE_PREFS = "okgo_cookie";

    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();
    private SharedPreferences cookiePrefs;

    public PersistentCookieStore() {
    }

    private SharedPreferences prefs() {
        if (cookiePrefs == null && OkGo.getContext() != null) {
            cookiePrefs = OkGo.getContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        }
        return cookiePrefs;
    }

    private Map<String, Cookie> load(HttpUrl url) {
        String host = url.host();
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            SharedPreferences sp = prefs();
            if (sp != null) {
                for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
                    if (entry.getKey().startsWith(host + "|") && entry.getValue() instanceof String) {
                        Cookie cookie = Cookie.parse(url, (String) entry.getValue());
                        if (cookie != null) {
                            hostCookies.put(cookie.name() + "@" + cookie.domain(), cookie);
                        }
                    }
                }
            }
            cookies.put(host, hostCookies);
        }
        return hostCookies;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> hostCookies = load(url);
        SharedPreferences sp = prefs();
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        for (Cookie cookie : list) {
            String key = cookie.name() + "@" + cookie.domain();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                hostCookies.remove(key);
                if (editor != null) editor.remove(url.host() + "|" + key);
            } else {
                hostCookies.put(key, cookie);
                // Only persistent cookies are written, as their Set-Cookie text under
                // host|name@domain, and are reparsed against the request URL. OkGo's store
                // serializes the Cookie objects instead.
                if (editor != null && cookie.persistent()) editor.putString(url.host() + "|" + key, cookie.toString());
            }
        }
        if (editor != null) editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> it = load(url).values().iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
