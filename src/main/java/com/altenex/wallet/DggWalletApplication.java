/*
 * Application subclass that, in onCreate, stores itself in a static field for getInstance and then
 * initialises DomainConfig with DomainConfig.T, ARouter and RxHttpUtils in that order.
 */
package com.altenex.wallet;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.utils.domain.DomainConfig;
import com.altenex.wallet.utils.RxHttpUtils;

/**
 * @ClassName: DggWalletApplication
 * @Description: java类作用描述【初始化】
 */
public class DggWalletApplication extends Application {

    private static DggWalletApplication instance = null;// 我的appliction
    public static DggWalletApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls so getInstance is non-null while they run; before
        // onCreate it returns null.
        instance = this;

        initDomainConfig();
        ARouter.init(instance);
        RxHttpUtils.init(instance);
    }

    private void initDomainConfig() {
        DomainConfig.initDomainCofig(DomainConfig.T);
    }

}
