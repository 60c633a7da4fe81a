/*
 * Backs the message category screen: fetching per-category counts and messages, fetching the total
 * unread count, and marking messages as read. Each request goes through ApiHelper.getMessageApi()
 * and Transformer.switchSchedulers(), and results reach MessageClassifyView after a getView() null
 * check. onReadAll is a shortcut that marks everything for a user as read by passing onReadCodes a
 * map that holds only userId.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.NetworkCallback;

import java.util.HashMap;
import java.util.List;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.MessageClassifyBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.view.MessageClassifyView;

public class MessageClassifyPresenter extends BasePresenterImpl<MessageClassifyView> {


    public void onReadAll(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        onReadCodes(map);
    }

    /**
     * Unlike the other requests here, no onLoading is shown first. Network failures arrive through
     * the NetworkCallback and other errors through onGetMessageError.
     */
    public void getDataClassify(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);

        ApiHelper.getMessageApi().getMsgCountAndMsg(map)
                .compose(Transformer.<BaseData<List<MessageClassifyBean>>>switchSchedulers(new NetworkCallback() {
                    @Override
                    public void onNetWorkFailed(String msg) {
                        if (getView() == null) return;
                        getView().onNetWorkFailed(msg);
                    }
                }))
                .subscribe(new DggCommonObserver<List<MessageClassifyBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().onGetMessageError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<List<MessageClassifyBean>> baseData) {
                        if (getView() == null) return;
                        getView().onMessageClassifyBeanList(baseData.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView() == null) return;
                        getView().onComplete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<MessageClassifyBean>> data) {
                        if (getView() == null) return;
                        getView().onCallBackFail(data);
                    }
                });
    }

    /**
     * The server returns the unread count as a string in data, which is parsed and added to num,
     * the count the caller already holds. For example, num 3 and data "5" give unReadNum("8"),
     * preceded by isReadAll(true) when needReadAll is set, because 5 > 0. Data that is not a
     * decimal integer makes Integer.parseInt throw inside onSuccess.
     */
    public void onReadNum(final int num, String userId, final boolean needReadAll) {
        getView().onLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);

        ApiHelper.getMessageApi().getMsgCount(map)
                .compose(Transformer.<BaseData<String>>switchSchedulers())
                .subscribe(new DggCommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().onMessageClassifyFail(errorMsg);
                    }

                    // A failed result code causes no view call from this method.
                    @Override
                    public void onCallBackFail(BaseData<String> data) {

                    }

                    @Override
                    protected void onSuccess(BaseData<String> stringBaseData) {
                        if (getView() == null) return;
                        if (needReadAll)
                            getView().isReadAll(Integer.parseInt(stringBaseData.getData()) > 0);
                        getView().unReadNum(String.valueOf(num + Integer.parseInt(stringBaseData.getData())));
                    }

                    // Completion goes to onReadNumComplete rather than onComplete, so the view can
                    // tell this request's end apart from the others.
                    @Override
                    public void onComplete() {
                        super.onComplete();

                        if (getView() == null) return;
                        getView().onReadNumComplete();
                    }
                });
    }


    /**
     * The map goes unchanged to setMsgToReaded, so its keys decide which messages are marked; on
     * success the whole BaseData reaches the view's onReadAll.
     */
    public void onReadCodes(HashMap<String, String> map) {
        getView().onLoading();
        ApiHelper.getMessageApi().setMsgToReaded(map)
                .compose(Transformer.<BaseData<String>>switchSchedulers())
                .subscribe(new DggCommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().onMessageClassifyFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<String> stringBaseData) {
                        if (getView() == null) return;
                        getView().onReadAll(stringBaseData);
                    }

                    @Override
                    public void onCallBackFail(BaseData<String> data) {
                        if (getView() == null) return;
                        getView().onCallEorrBackFail(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView() == null) return;
                        getView().onComplete();
                    }
                });
    }
}
