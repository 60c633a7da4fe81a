/*
 * Drives a shopping-cart screen: each public method sends one request through ApiHelper's cart or
 * home API, applies Transformer.switchSchedulers(), and relays the outcome to the attached MywView
 * through an anonymous DggCommonObserver. Every callback checks getView() for null before touching
 * the view, so a response that lands after detachment is dropped, though toasts placed before that
 * check still appear. Payloads reach the view only when the envelope code is 200; for any other
 * code the view is only told to end its loading state. Toasts use the Context stored by
 * setContext, and the mutating methods start with an unguarded getView().onLoading(), so a view
 * must be attached before they are called.
 */
package net.altenex.fitax.presenter;

import android.content.Context;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.CarBean;
import net.altenex.fitax.bean.CategoryBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.view.MywView;

public class MywPresenter  extends BasePresenterImpl<MywView> {
    /**
     * Used only as the argument to ToastUtil.showToast; it stays null until setContext is called
     * and is held for as long as the presenter lives.
     */
    Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Loads the cart contents without calling onLoading first. A transport error both ends loading
     * and forwards the message to the view's onError, whereas a non-200 envelope in onSuccess is
     * ignored and ending the loading state is left to the onComplete override.
     */
    public void shopCartListXcx() {
        ApiHelper.getCarApi().shopCartListXcx()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<CarBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Guards against a detached view: when getView() returns null the result
                        // is discarded, since every later line in the callback dereferences it.
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                        getView().onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<CarBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        // Only code 200 counts as success: an envelope with code 500 that still
                        // reaches onSuccess delivers nothing to the view, and only the onComplete
                        // override below then touches it.
                        if (data.getCode() == 200) {
                            getView().shopCartListXcx(data.getData());
                        }
                    }

                    // For this request this is the only place that ends the loading state after a
                    // successful 200 delivery, because onSuccess above does not call onComplete
                    // itself.
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    // Handles a failure the server reports inside the envelope: loading is ended
                    // first, then the server's msg field is shown as a toast instead of being
                    // passed to the view, unlike the transport error path above.
                    @Override
                    public void onCallBackFail(BaseData<CarBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                        ToastUtil.showToast(context, data.getMsg());
                    }
                });
    }

    /**
     * Fetches one page of recommendations for the car position: the map carries the requested
     * page, a fixed limit of 15 and the literal position car, with the numbers turned into strings
     * by StringUtil.buildString. For page 3 the request holds page, limit and position entries
     * built from 3, 15 and car.
     */
    public void getMayLikeData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", StringUtil.buildString(page));
        map.put("limit", StringUtil.buildString(15));
        map.put("position", "car");
        ApiHelper.getHomeApi().getMayLikeList(map).compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<List<RecommendationServiceBean>>() {
                    // A transport error here only ends loading; the message is neither shown nor
                    // forwarded to the view.
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    protected void onSuccess(BaseData<List<RecommendationServiceBean>> data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 200) {
                            getView().onMayLikeSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<RecommendationServiceBean>> data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                        ToastUtil.showToast(context, data.getMsg());
                    }
                });
    }


    /**
     * Sends the selected shop ids and an operation type to the cart API and hands the returned
     * settlement data to the view's saveCartSelected. onLoading is called before the request
     * without a null check, so the view must be attached at call time; each outcome that finds a
     * view ends with onComplete.
     */
    public void saveCartSelected(String shopIds, String operType) {
        getView().onLoading();
        ApiHelper.getCarApi().saveCartSelected(shopIds, operType)
                .compose(Transformer.<BaseData<CarBean.SettleDataBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<CarBean.SettleDataBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The toast is shown before the view check, so the user still sees the
                        // error after the view has been detached; only the onComplete call depends
                        // on the view.
                        ToastUtil.showToast(context, errorMsg);
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    protected void onSuccess(BaseData<CarBean.SettleDataBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 200) {
                            getView().saveCartSelected(data.getData());
                        }
                        // onComplete sits after the code check rather than inside it, so the
                        // loading state ends for a non-200 envelope as well as for a delivered
                        // result.
                        getView().onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<CarBean.SettleDataBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                        ToastUtil.showToast(context, data.getMsg());
                    }
                });
    }

    /**
     * Sends a new quantity for one SKU, passed as a string, and gives the returned settlement data
     * to the view's updateNumbers. Unlike saveCartSelected and delCartSku, onSuccess here does not
     * call onComplete itself; ending the loading state is left to the onComplete override.
     */
    public void updateSkuNumber(String skuId, String count) {
        getView().onLoading();
        ApiHelper.getCarApi().updateSkuNumber(skuId, count).compose(Transformer.<BaseData<CarBean.SettleDataBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<CarBean.SettleDataBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtil.showToast(context, errorMsg);
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    protected void onSuccess(BaseData<CarBean.SettleDataBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 200) {
                            getView().updateNumbers(data.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<CarBean.SettleDataBean> data) {
                        // The server message is toasted before the view check, the reverse of the
                        // order used by shopCartListXcx and getMayLikeData, so it appears even
                        // without an attached view.
                        ToastUtil.showToast(context, data.getMsg());
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }
                });
    }

    /**
     * Deletes the cart entries for the given shop ids and passes the returned settlement data to
     * the view's delCartSku; the flow mirrors saveCartSelected, including the unguarded onLoading
     * call and onComplete after the code check.
     */
    public void delCartSku(String shopIds) {
        getView().onLoading();
        ApiHelper.getCarApi().delCartSku(shopIds)
                .compose(Transformer.<BaseData<CarBean.SettleDataBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<CarBean.SettleDataBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtil.showToast(context, errorMsg);
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    protected void onSuccess(BaseData<CarBean.SettleDataBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 200) {
                            getView().delCartSku(data.getData());
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<CarBean.SettleDataBean> data) {
                        ToastUtil.showToast(context, data.getMsg());
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }
                });
    }

    /**
     * Loads one commodity by SKU code and delivers the CategoryBean to the view's commodityDetail;
     * loading is started before the request and ended on every path that finds a view.
     */
    public void commodityDetail(String skuCode) {
        getView().onLoading();
        ApiHelper.getCarApi().commodityDetail(skuCode)
                .compose(Transformer.<BaseData<CategoryBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<CategoryBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtil.showToast(context, errorMsg);
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    protected void onSuccess(BaseData<CategoryBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 200) {
                            getView().commodityDetail(data.getData());
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<CategoryBean> data) {
                        ToastUtil.showToast(context, data.getMsg());
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }
                });
    }

    /**
     * Sends the SKU ids with a new and an old id to the cart API. The payload is typed Object and
     * never read: on code 200 the view only receives the argument-free updateShopCartSku callback,
     * so it learns just that the update succeeded.
     */
    public void updateShopCartSku(String skuIds, String idNew, String idOld) {
        getView().onLoading();
        ApiHelper.getCarApi().updateShopCartSku(skuIds, idNew, idOld)
                .compose(Transformer.<BaseData<Object>>switchSchedulers())
                .subscribe(new DggCommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtil.showToast(context, errorMsg);
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    protected void onSuccess(BaseData<Object> data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 200) {
                            getView().updateShopCartSku();
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<Object> data) {
                        ToastUtil.showToast(context, data.getMsg());
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }
                });
    }

    /**
     * Looks up a commodity by a property value and an id. The result has the same CategoryBean
     * type as commodityDetail but is routed to updatecommodityDetail, keeping the two lookups on
     * separate view callbacks.
     */
    public void commodityDetailsByProp(String prop, String id) {
        getView().onLoading();
        ApiHelper.getCarApi().commodityDetailsByProp(prop, id)
                .compose(Transformer.<BaseData<CategoryBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<CategoryBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtil.showToast(context, errorMsg);
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    protected void onSuccess(BaseData<CategoryBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 200) {
                            getView().updatecommodityDetail(data.getData());
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<CategoryBean> data) {
                        ToastUtil.showToast(context, data.getMsg());
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }
                });
    }
}
