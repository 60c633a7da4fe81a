/*
 * Callbacks for an app version request: version data or a failure message, plus loading, error and
 * completion hooks.
 */
package net.altenex.fitax.view;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.AppVersionBean;

public interface AboutAppView extends BaseView {
    void appVersionData(AppVersionBean appVersionBean);

    void onVersionCallBackFail(String msg);

    void onLoading();

    void onError(String err);

    void onComplete();
}
