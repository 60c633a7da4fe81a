package com.altenex.library.utils.domain;

/**
 * Chooses the environment whose addresses the app talks to; every base URL of the app comes from
 * {@link #getDomain()}.
 * <p>
 * Where the hosts are comes from one setting, the system property {@value #PROPERTY}: a base such
 * as {@code http://127.0.0.1:8080/} that then stands for every service host. Without it each
 * service has its own host under {@code .example}.
 */
public class DomainConfig {

    /**
     * System property holding the base that replaces every service host.
     */
    public static final String PROPERTY = "dgg.domain";

    /**
     * 测试环境
     */
    public static final String T = "T";
    /**
     * 生产环境
     */
    public static final String R = "R";

    /**
     * Written only under the class lock. It is read through getDomain, which selects the test
     * environment on first use.
     */
    private static BaseDomainName domain;

    /**
     * Selects the environment; an unknown name selects the test environment.
     */
    public static synchronized void initDomainCofig(String env) {
        // The comparison is case-sensitive, so "r" or null selects the test environment.
        domain = R.equals(env) ? new RDomain() : new TDomain();
    }

    /**
     * The selected environment; the test environment when none was selected yet.
     */
    public static synchronized BaseDomainName getDomain() {
        if (domain == null) {
            initDomainCofig(T);
        }
        return domain;
    }

    /**
     * Base URL (ending in "/") of one service host: the value of {@value #PROPERTY} when it is
     * set, else {@code https://<name>.example/}.
     */
    static String host(String name) {
        // The property is read on every call, so setting it later moves every following lookup. A
        // blank value counts as unset.
        String base = System.getProperty(PROPERTY);
        if (base != null && !base.trim().isEmpty()) {
            base = base.trim();
            return base.endsWith("/") ? base : base + "/";
        }
        return "https://" + name + ".example/";
    }
}
