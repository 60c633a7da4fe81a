package com.altenex.library.interfaces;

import java.util.Map;

/**
 * Supplies the common request headers; asked again for every request, so the values may change
 * (time stamp, city, logged-in user).
 */
public interface BuildHeadersListener {

    /**
     * Asked once per request, so time-dependent values must be produced here.
     */
    Map<String, String> buildHeaders();
}
