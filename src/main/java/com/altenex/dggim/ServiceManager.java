/*
 * Declares a map from service class to instance and a generic typed getService lookup.
 */
package com.altenex.dggim;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {

    private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    public final <T> T getService(Class<T> type) {
        //根据需要进行实现
        return null;
    }

}
