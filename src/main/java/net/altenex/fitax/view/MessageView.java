/*
 * Paged MessageBean list with loading, completion and generic error hooks, plus distinct failure
 * callbacks for the list response and the network.
 */
package net.altenex.fitax.view;

import net.altenex.fitax.base.mvp.ILoadMoreAndRefreshView;
import net.altenex.fitax.bean.MessageBean;

public interface MessageView extends ILoadMoreAndRefreshView<MessageBean> {
    void onLoading();

    void onError(String msg);

    void onComplete();

    void onMessageListCallBackFail(String msg);

    void onNetWorkFailed(String err);
}
