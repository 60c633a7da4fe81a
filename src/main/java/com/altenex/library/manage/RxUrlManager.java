package com.altenex.library.manage;

import java.util.HashMap;
import java.util.Map;

/**
 * Named base URLs. {@link com.altenex.library.factory.ApiFactory} takes a service's base URL from
 * here when its caller passes none.
 */
public class RxUrlManager {

    /**
     * volatile lets the double-checked locking never hand out a half-built instance.
     */
    private static volatile RxUrlManager instance;

    private final Map<String, String> urlMap = new HashMap<>();

    private RxUrlManager() {
    }

    public static RxUrlManager getInstance() {
        if (instance == null) {
            synchronized (RxUrlManager.class) {
                if (instance == null) {
                    instance = new RxUrlManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adds the given key/URL pairs; a key already present gets the new URL.
     */
    public synchronized RxUrlManager setMultipleUrl(Map<String, String> urlMap) {
        // A null map adds nothing. The pairs are copied, so later changes to the caller's map are
        // not seen.
        if (urlMap != null) {
            this.urlMap.putAll(urlMap);
        }
        return this;
    }

    /**
     * The URL registered under the key, or null.
     */
    public synchronized String getUrl(String key) {
        // A URL changed here after ApiFactory built the Retrofit for the key is not used until
        // that cache is cleared.
        return urlMap.get(key);
    }
}
