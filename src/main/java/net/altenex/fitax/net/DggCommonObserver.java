/*
 * Checks each response before DataObserver handles it. When the code is 5223, it reports a fixed
 * re-login message through doOnError, calls ForceToExitUtil.exit() and skips normal handling.
 * Every other response, including null, goes to super.doOnNext.
 */
package net.altenex.fitax.net;

import android.content.Context;

import com.altenex.library.bean.BaseData;
import com.altenex.library.observer.DataObserver;

import net.altenex.fitax.uitls.ForceToExitUtil;

public abstract class DggCommonObserver<T> extends DataObserver<T> {
    private final String msg = "异地登录/登录过期，请重新登录";
    private Context activity;

    @Override
    public void doOnNext(BaseData<T> baseData) {
        if (baseData != null) {
            if (baseData.getCode() == 5223) {//异地登录 token过期
                // The error callback runs before the forced exit, and the return keeps this
                // response away from super.doOnNext.
                doOnError(msg);
                ForceToExitUtil.exit();
                return;
            }
        }

        super.doOnNext(baseData);
    }
}
