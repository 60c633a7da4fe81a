/*
 * Issues three share requests through ApiHelper's share API and reports each outcome to ShareView.
 * Every request is switched onto schedulers by Transformer and subscribed with a
 * DggCommonObserver, whose three callbacks split a transport error, a server-side failure and a
 * successful payload. getBasicInformation decides whether the rule page opens in promoter mode,
 * wishMoney fetches the amount a share is predicted to earn, and saveShare posts a product's share
 * details and hands the result back together with the share type. The methods share no fields;
 * their only common input is the current user's userCenterUserId from DggUserHelper.
 */
package net.altenex.fitax.presenter;

import android.text.TextUtils;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.BasicInformationBean;
import net.altenex.fitax.bean.ShareAmountBean;
import net.altenex.fitax.bean.WishMoneyBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.view.ShareView;

/**
 * Presenter for the share screen: each call sends its result to the attached ShareView, and every
 * callback skips the view once it has detached.
 */
public class SharePresenter extends BasePresenterImpl<ShareView> {
    public static final String SHARE_TYPE_PYQ = "PYQ";
    public static final String SHARE_TYPE_HY = "HY";

    //获取用户基本信息 判断规则说明下拉到哪个位置
    public void getBasicInformation() {
        // With no user-center id there is nobody to look up, so the rule page opens in
        // non-promoter mode at once and no request is sent.
        if (TextUtils.isEmpty(DggUserHelper.getInstance().getUserInfo().userCenterUserId)) {
            if (getView() != null) {
                getView().toRulePageWithIsPromoters(false);
            }
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The id just checked as non-empty is the one sent as userId.
        map.put("userId", DggUserHelper.getInstance().getUserInfo().userCenterUserId);
        ApiHelper.getShareApi().getBasicInformation(map).compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<BasicInformationBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onError(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<BasicInformationBean> baseData) {
                        // A user counts as a promoter only when every level down to userRole is
                        // non-null and userRole is non-empty; any missing level falls back to
                        // false. Like the other callbacks, this one skips a detached view.
                        if (getView() == null) {
                            return;
                        }
                        if (baseData != null && baseData.getData() != null && baseData.getData().getBasicUser() != null && baseData.getData().getBasicUser().getUserRole() != null) {
                            if (!TextUtils.isEmpty(baseData.getData().getBasicUser().getUserRole())) {
                                getView().toRulePageWithIsPromoters(true);
                            } else {
                                getView().toRulePageWithIsPromoters(false);
                            }
                        } else {
                            getView().toRulePageWithIsPromoters(false);
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<BasicInformationBean> baseData) {
                        if (getView() != null) {
                            // A server-side failure passes the whole response body, but only its
                            // message goes to the view.
                            getView().onCallBackFail(baseData.getMessage());
                        }
                    }
                });


    }

    //获取用户预期产生的分享金额
    public void wishMoney(String userCenterId, String productId) {
        HashMap<String, Object> map = new HashMap<>();
        // Both ids are forwarded exactly as the caller gave them, with no checks on them here.
        map.put("userCenterId", userCenterId);
        map.put("productId", productId);
        ApiHelper.getShareApi().getPredictionAmount(map).compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<WishMoneyBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onError(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<WishMoneyBean> baseData) {
                        if (getView() != null) {
                            // The payload goes to the view unchecked, so onShareMoney can receive
                            // null when the response carries no data.
                            getView().onShareMoney(baseData.getData());
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<WishMoneyBean> baseData) {
                        if (getView() != null) {
                            getView().onCallBackFail(baseData.getMessage());
                        }
                    }
                });
    }

    //获取分享key值
    public void saveShare(String productId, String shareJson, String shareType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("objId", productId);
        map.put("shareType", shareType);
        // keySource and objType are constants, so every share saved here is recorded as a PRODUCT
        // object from the same key source. objId carries the product id and objInfo the caller's
        // JSON string as given.
        map.put("keySource", "dggapp");
        map.put("objInfo", shareJson);
        map.put("objType", "PRODUCT");
        // shareUserCenterId is added only when the user has a user-center id; otherwise the key is
        // left out of the request entirely rather than sent empty.
        if (!TextUtils.isEmpty(DggUserHelper.getInstance().getUserInfo().userCenterUserId)) {
            map.put("shareUserCenterId", DggUserHelper.getInstance().getUserInfo().userCenterUserId);
        }
        ApiHelper.getShareApi().saveShareInfo(map).compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<ShareAmountBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onError(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<ShareAmountBean> baseData) {
                        if (getView() != null) {
                            // shareType is the method argument captured by the observer and echoed
                            // back, so the view knows which share type this result belongs to.
                            getView().onShareKey(baseData.getData(), shareType);
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<ShareAmountBean> baseData) {
                        if (getView() != null) {
                            getView().onCallBackFail(baseData.getMsg());
                        }
                    }
                });
    }
}
