/*
 * Static setup: both init overloads end in DomainConfig.initDomainCofig, the one-argument form
 * passing DomainConfig.T as the environment.
 */
package com.altenex.wallet;

import android.app.Application;

import com.altenex.library.utils.domain.DomainConfig;

/**
 * @ClassName: DggWallet
 * @Description: java类作用描述【配置、初始化】
 */
public class DggWallet {

    public static void init(Application instance) {
        init(instance, DomainConfig.T);
    }

    public static void init(Application instance, String env) {
        DomainConfig.initDomainCofig(env);
    }

}
