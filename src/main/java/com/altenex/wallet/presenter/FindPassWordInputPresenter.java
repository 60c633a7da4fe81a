/*
 * Handles password reset: setting a new password with confirmation, and checking an existing
 * password before a change or before an unbind. All three calls use raw DataObserver and
 * Transformer.switchSchedulers() without type arguments, so callbacks receive raw BaseData and
 * only its code and message are read. Code 0 on success goes to a success method. In the verify
 * calls, code 1002 on the failure path goes to a method that gets the whole wrapper, and other
 * failures become an error message.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.FindPassWordInputView;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class FindPassWordInputPresenter extends BasePresenterImpl<FindPassWordInputView> {


    public void restPassWord(String safeContent, String affirmSafeContent, int type) {
        // No request is sent without a view.
        if (getView() == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("affirmSafeContent", affirmSafeContent);
        map.put("safeContent", safeContent);
        // type is converted to a String here, so 1 is sent as "1", while verifyOldPassWord puts
        // the int itself into the map.
        map.put("type", String.valueOf(type));

        ApiHelper.wallet().restPassWord(map).
                compose(Transformer.switchSchedulers()).
                subscribe(new DataObserver() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() == null) return;
                        getView().restPassWordError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData data) {
                        if (getView() == null || data == null) return;
                        // Success needs code 0; a non-zero code on this path produces no callback.
                        if (data.getCode() == 0)
                            getView().restPassWordSuccess(data);
                    }

                    @Override
                    public void onCallBackFail(BaseData data) {
                        if (data != null && getView() != null)
                            getView().restPassWordError(data.getMsg());

                    }
                });
    }

    public void verifyOldPassWord(String oldSafeContent, int type) {
        if (getView() == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("safeContent", oldSafeContent);
        // The int is boxed to an Integer in the Object map, not turned into a string.
        map.put("type", type);

        ApiHelper.wallet().verifyOldPassWord(map).
                compose(Transformer.switchSchedulers()).
                subscribe(new DataObserver() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() == null) return;
                        getView().verifyOldPassWordError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData data) {
                        if (getView() == null || data == null) return;
                        if (data.getCode() == 0) {
                            getView().verifyOldPassWordSuccess(data.getMsg());
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData data) {
                        // Without braces, the else binds to the inner if, so both branches sit
                        // under the null checks. A null wrapper or a missing view skips both.
                        if (data != null && getView() != null)
                            if (data.getCode() == 1002) {
                                getView().verifyOldPassWordFail(data);
                            } else {
                                getView().verifyOldPassWordError(data.getMsg());
                            }

                    }
                });
    }

    /**
     * Reuses the verifyOldPassWord endpoint with the type fixed to "2" and reports to the unbind
     * callbacks. Unlike the two methods above, it checks for a view only inside each callback, not
     * before sending.
     */
    public void verifyPayPassWord(String safeContent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("safeContent", safeContent);
        map.put("type", "2");

        ApiHelper.wallet().verifyOldPassWord(map).compose(Transformer.switchSchedulers()).
                subscribe(new DataObserver() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() == null) return;
                        getView().verifyOldPassWordError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData data) {
                        if (getView() == null) return;
                        if (data == null) return;
                        if (data.getCode() == 0) {
                            // Success reports to the unbind callback, but errors still go to
                            // verifyOldPassWordError, which verifyOldPassWord also uses.
                            getView().verifyUnbindSuccess(data.getMsg());
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData data) {
                        // Here the view is checked first and the wrapper second, so a 1002 code
                        // reaches verifyUnbindFail only when a view is attached.
                        if (getView() == null) return;
                        if (data != null)
                            if (data.getCode() == 1002) {
                                getView().verifyUnbindFail(data);
                            } else {
                                getView().verifyOldPassWordError(data.getMsg());
                            }

                    }
                });

    }


}
