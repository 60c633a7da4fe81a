/*
 * Contract for storing OkHttp cookies by HttpUrl: save one or many, load or get by URL, remove by
 * cookie, by URL or all, and list every stored cookie.
 */
package com.altenex.library.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 描述：cookie管理
 */
public interface CookieStore {

    void saveCookie(HttpUrl url, Cookie cookie);

    void saveCookie(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookie(HttpUrl url);

    List<Cookie> getCookie(HttpUrl url);

    boolean removeCookie(HttpUrl url, Cookie cookie);

    boolean removeCookie(HttpUrl url);

    boolean removeAllCookie();

    List<Cookie> getAllCookie();

}
