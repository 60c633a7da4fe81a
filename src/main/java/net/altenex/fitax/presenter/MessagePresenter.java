/*
 * Pages through the messages of one category for the current user. The base
 * ILoadMoreAndRefreshPresenter calls loadDate with a page number. The query is built from the
 * stored user info, that page, the base PAGE_SIZE and the category code set through setCode. The
 * returned list then goes to the base class's showData. setCode needs to run before the first load
 * for the query to carry a category.
 */
package net.altenex.fitax.presenter;

import android.text.TextUtils;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.NetworkCallback;

import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.base.mvp.ILoadMoreAndRefreshPresenter;
import net.altenex.fitax.bean.MessageBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.view.MessageView;

public class MessagePresenter extends ILoadMoreAndRefreshPresenter<MessageBean, MessageView> {

    /**
     * Category code sent with every page request; it stays null until setCode is called, and the
     * HashMap accepts that null as a value.
     */
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    protected void loadDate(int page) {
        getMessageList(page);
    }

    private void getMessageList(final int page) {
        HashMap<String, String> map = new HashMap<>();

        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        // userId is added only when userCenterUserId is non-empty; otherwise the request goes out
        // without that key.
        if (!TextUtils.isEmpty(userInfo.userCenterUserId)) {
            map.put("userId", userInfo.userCenterUserId);
        }
        // The page is sent as its decimal string, so page 2 becomes "2".
        map.put("pageNum", page + "");
        // The page size is the base class's PAGE_SIZE, the value its paging logic judges the last
        // page against.
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("code", code);

        ApiHelper.getMessageApi().getMsgByCode(map)
                .compose(Transformer.<BaseData<List<MessageBean>>>switchSchedulers(new NetworkCallback() {
                    @Override
                    public void onNetWorkFailed(String msg) {
                        if (getView() == null) return;
                        getView().onNetWorkFailed(msg);
                    }
                }))
                .subscribe(new DggCommonObserver<List<MessageBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) return;
                        // Errors also call onComplete, so the view gets the same completion signal
                        // as on success even though no data arrived.
                        getView().onError(errorMsg);
                        getView().onComplete();
                    }

                    @Override
                    protected void onSuccess(BaseData<List<MessageBean>> listBaseData) {
                        if (getView() == null) return;
                        // showData gets the page this request was made for, captured in the final
                        // parameter, rather than whatever page is current when the response
                        // arrives.
                        showData(page, listBaseData.getData());
                        getView().onComplete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<MessageBean>> data) {
                        if (getView() == null) return;
                        // The message is read with getMsg, not getMessage as elsewhere.
                        getView().onMessageListCallBackFail(data.getMsg());
                    }
                });
    }
}
