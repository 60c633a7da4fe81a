/*
 * Requests a consultant's detail from the API service and passes the resulting Observable to
 * BaseModel.subscribe. The caller's listener, lifecycle transformer, progress flag and transformer
 * flag travel with it.
 */
package net.altenex.fitax.ui.fitax.finance.consultantexpert.entity;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import net.altenex.fitax.ui.fitax.base.BaseModel;
import net.altenex.fitax.ui.fitax.common.progress.ObserverResponseListener;
import net.altenex.fitax.ui.fitax.data.api.base.Api;

public class AccountDetailModel<T> extends BaseModel {


    /**
     * 中间人详情
     */
    public void accountDetail(Context context, String consultantId, boolean bindProgress, boolean isTransformer, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        //处理请求数据
        Observable observable = Api.getApiService().accountDetail(consultantId);
        subscribe(context, observable, listener, transformer, bindProgress, isTransformer);
    }

}
