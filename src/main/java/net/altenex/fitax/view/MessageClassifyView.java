/*
 * Callbacks for a message category screen covering the category list, an unread count delivered as
 * a string, and a read-all action. Failures arrive both as messages and as raw BaseData responses,
 * and the unread count has its own completion hook.
 */
package net.altenex.fitax.view;

import com.altenex.library.bean.BaseData;

import java.util.List;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.MessageClassifyBean;

public interface MessageClassifyView extends BaseView {
    void onLoading();

    void onMessageClassifyBeanList(List<MessageClassifyBean> result);

    void onCallBackFail(BaseData<List<MessageClassifyBean>> msg);

    void onGetMessageError(String msg);

    void onMessageClassifyFail(String msg);

    void onComplete();

    void onNetWorkFailed(String err);

    void unReadNum(String result);

    void onMessageFail(String msg);

    void onReadAll(BaseData<String> msg);

    void onCallEorrBackFail(BaseData<String> msg);

    void isReadAll(boolean isReadAll);

    void onReadNumComplete();
}
