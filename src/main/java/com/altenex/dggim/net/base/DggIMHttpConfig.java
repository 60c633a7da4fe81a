package com.altenex.dggim.net.base;

import com.altenex.dggim.SDKManager;
import com.altenex.library.utils.domain.DomainConfig;

/**
 * Addresses of the IM service for the runtime environment of the SDK's config (see
 * {@link SDKManager#getRuntimeEnv()}): the HTTP API, the websocket and the licence check.
 * <p>
 * Like the app's other hosts they follow the setting {@value DomainConfig#PROPERTY}: when it is set,
 * its base stands for every host (the websocket then uses the same host with ws/wss); otherwise
 * each host is {@code https://<env prefix><name>.example/}.
 */
public class DggIMHttpConfig {

    /**
     * Id of this SDK at the licence server.
     */
    private static final String SDK_ID = "dggim-android";

    /**
     * The setting that names the websocket's base URL.
     */
    public static final String SOCKET_PROPERTY = "dgg.im.socket";

    /**
     * Base URL (ending in "/") of the IM HTTP API.
     */
    public static String getBaseUrl() {
        return host("im");
    }

    /**
     * Base URL (ending in "/") of the IM websocket: the setting {@value #SOCKET_PROPERTY} when set (a
     * socket server listens on its own port), else the API host with ws for http and wss for https.
     */
    public static String getSocketBaseUrl() {
        String socket = System.getProperty(SOCKET_PROPERTY);
        // A blank or whitespace-only setting counts as unset.
        if (socket != null && !socket.trim().isEmpty()) {
            socket = socket.trim();
            // A trailing "/" is added so callers can append paths directly.
            return socket.endsWith("/") ? socket : socket + "/";
        }
        String base = host("im");
        if (base.startsWith("https://")) {
            return "wss://" + base.substring("https://".length());
        }
        if (base.startsWith("http://")) {
            return "ws://" + base.substring("http://".length());
        }
        return base;
    }

    /**
     * Licence check of the SDK (package name, signature and app key).
     */
    public static String getCheckSDKUrl() {
        return host("im-licence") + "api/v1/sdk/check_sdk_use.do";
    }

    public static String getSDKId() {
        return SDK_ID;
    }

    private static String host(String name) {
        String base = System.getProperty(DomainConfig.PROPERTY);
        if (base != null && !base.trim().isEmpty()) {
            base = base.trim();
            return base.endsWith("/") ? base : base + "/";
        }
        return "https://" + envPrefix() + name + ".example/";
    }

    private static String envPrefix() {
        // The environment is read on every call, so a change applies to the next address built.
        switch (SDKManager.getRuntimeEnv()) {
            case D_DEV:
                return "dev-";
            case T_TEST:
                return "test-";
            case Y_PRE:
                return "pre-";
            case P_PRO:
            // P_PRO and any other value get no prefix.
            default:
                return "";
        }
    }
}
