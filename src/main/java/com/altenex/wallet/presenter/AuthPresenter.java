/*
 * Abstract generic presenter base for views of any AuthView subtype. It gives subclasses isAuth,
 * which requests authentication status through ApiHelper's auth API on the schedulers from
 * Transformer.switchSchedulers(), using a DataObserver typed on String.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.AuthView;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public abstract class AuthPresenter<V extends AuthView> extends BasePresenterImpl<V> {
    public void isAuth() {
        ApiHelper.getAuthApi().isAuth().compose(Transformer.<String>switchSchedulers()).subscribe(new DataObserver<String>() {
            @Override
            protected void onError(String msg) {

            }

            @Override
            protected void onSuccess(BaseData<String> stringBaseData) {

            }

            @Override
            public void onCallBackFail(BaseData<String> stringBaseData) {

            }
        });
    }
}
