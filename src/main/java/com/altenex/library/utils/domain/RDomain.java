package com.altenex.library.utils.domain;

/**
 * 生产环境: the service hosts without prefix.
 */
public class RDomain extends BaseDomainName {

    @Override
    protected String hostPrefix() {
        return "";
    }

    @Override
    public String getFlutterDomain() {
        // Same code that initDomainCofig takes for this environment.
        return DomainConfig.R;
    }
}
