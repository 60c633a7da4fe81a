package net.altenex.fitax.bean;

import java.util.List;

/**
 * Request body of the menu queries of the "my" page: the menu group codes wanted, with the system and
 * client codes, the app version name and the install channel.
 */
public class BackBean {

    /**
     * There are no getters. The fields only serve to be written into the request body, so renaming
     * one changes the request.
     */
    private final List<String> codes;
    private final String sysCode;
    private final String clientCode;
    private final String version;
    private final String channel;

    /**
     * The codes list is stored as given, not copied.
     */
    public BackBean(List<String> codes, String sysCode, String clientCode, String version, String channel) {
        this.codes = codes;
        this.sysCode = sysCode;
        this.clientCode = clientCode;
        this.version = version;
        this.channel = channel;
    }
}
