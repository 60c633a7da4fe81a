/*
 * MVP view contract for an unbind result, with two message-only failure callbacks.
 */
package com.altenex.wallet.view;

import net.altenex.framework.base.mvp.BaseView;

public interface UnBindView extends BaseView {

    void onUnBindSuc(String message);

    void onError(String errorMessage);

    void onCallBackFail(String errorMessage);
}
