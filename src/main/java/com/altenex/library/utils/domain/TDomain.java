package com.altenex.library.utils.domain;

/**
 * 测试环境: the service hosts prefixed with "test-".
 */
public class TDomain extends BaseDomainName {

    @Override
    protected String hostPrefix() {
        return "test-";
    }

    @Override
    public String getFlutterDomain() {
        // Same code that initDomainCofig takes for this environment.
        return DomainConfig.T;
    }
}
