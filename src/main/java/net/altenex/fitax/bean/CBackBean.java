package net.altenex.fitax.bean;

import java.util.List;

/**
 * Request body of the home menu queries; the same keys as {@link BackBean}, kept as its own type for the
 * home page's requests.
 */
public class CBackBean {

    /**
     * All values are fixed at construction. With no getters, they are read from the fields when
     * the body is serialized.
     */
    private final List<String> codes;
    private final String sysCode;
    private final String clientCode;
    private final String version;
    private final String channel;

    public CBackBean(List<String> codes, String sysCode, String clientCode, String version, String channel) {
        this.codes = codes;
        this.sysCode = sysCode;
        this.clientCode = clientCode;
        this.version = version;
        this.channel = channel;
    }
}
