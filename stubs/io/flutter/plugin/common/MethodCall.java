/*
 * Stand-in for the Flutter embedding's MethodCall (no Flutter engine on this host): a method name
 * and its arguments, as the Dart side sends them (a Map for named arguments, or any single value).
 */
package io.flutter.plugin.common;

import java.util.Map;

/**
 * One call on a method channel.
 */
public final class MethodCall {

    /**
     * The name of the called method.
     */
    public final String method;

    /**
     * The arguments: null, a Map of named arguments, or a single value.
     */
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        if (method == null) {
            throw new IllegalArgumentException("method must not be null");
        }
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * Returns the named argument key, or null when there are no arguments or the key is absent.
     *
     * @throws ClassCastException when the arguments are not a Map
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        // A JSONObject argument throws here, while Flutter's MethodCall reads the key from it.
        throw new ClassCastException();
    }
}
