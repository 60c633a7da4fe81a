/*
 * Loads a paged list of the stored user's electronic contracts and fetches a URL string for a
 * single contract in two ways, scan and sign. The base class calls loadDate with a page number.
 * The type set through setType picks either the phone-keyed list request or the user-id-keyed one,
 * and both hand the page's items to showData together with that page. scan and sign each request
 * one URL string for a contract number and pass it to the view. Every callback first checks
 * getView() for null, so a response that arrives after the view is detached has no effect.
 */
package net.altenex.fitax.presenter;

import android.text.TextUtils;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.NetworkCallback;

import java.util.HashMap;

import net.altenex.fitax.base.mvp.ILoadMoreAndRefreshPresenter;
import net.altenex.fitax.bean.ElectronListBean;
import net.altenex.fitax.bean.ElectronicBean;
import net.altenex.fitax.bean.ElectronicMainBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.view.ElectronicContractView;

/**
 * Its element type ElectronicBean is what showData receives. The two list endpoints return
 * different wrappers, ElectronListBean and ElectronicMainBean, which are unwrapped in their
 * onSuccess callbacks before showData is called.
 */
public class ElectronicContractPresenter extends ILoadMoreAndRefreshPresenter<ElectronicBean, ElectronicContractView> {

    /**
     * These are the values meant for setType. loadDate tests only for TYPE_BY_PHONE, so any other
     * value, including TYPE_BY_PHONE_ID, selects the id-based list.
     */
    public static final int TYPE_BY_PHONE_ID = 0;
    public static final int TYPE_BY_PHONE = 1;

    /**
     * Defaults to 0, which equals TYPE_BY_PHONE_ID, so until setType(TYPE_BY_PHONE) is called,
     * loadDate requests contracts by user id.
     */
    private  int type;


    /**
     * Requests one page of contracts filtered by the stored user's phone. The page parameter is
     * final because the success callback runs later and passes that same page to showData.
     */
    public void getContractByPhone(final int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The page size is the base class's PAGE_SIZE, which it uses to decide whether more pages
        // remain.
        map.put("limit", String.valueOf(PAGE_SIZE));
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        // Without stored user info the method returns before any request is made, so the view gets
        // no data, no failure callback and no complete().
        if (userInfo==null){
            return;
        }
        // An empty or missing phone is left out of the query rather than sent blank, and the
        // request then carries only page and limit.
        if (!TextUtils.isEmpty(userInfo.phone)){
            map.put("phone",userInfo.phone);
        }

        // The second, empty map fills the endpoint's other argument. The NetworkCallback given to
        // switchSchedulers forwards its message to the view's onNetWorkFailed, separately from the
        // observer's onError.
        ApiHelper.getElectronicContractListApi().getContractByPhone(map, new HashMap<>())
                .compose(Transformer.<BaseData<ElectronListBean>>switchSchedulers(new NetworkCallback() {

                    @Override
                    public void onNetWorkFailed(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().onNetWorkFailed(errorMsg);
                    }
                }))
                .subscribe(new DggCommonObserver<ElectronListBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        // Request errors and server rejections use different view methods,
                        // onElectronListFail and onElectronCallBackFail, so the view can tell them
                        // apart.
                        getView().onElectronListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<ElectronListBean> electronListBeanBaseData) {
                        if (getView()==null){
                            return;
                        }
                        // The page captured from the enclosing call goes along with the list, so
                        // showData knows which page these items belong to.
                        showData(page, electronListBeanBaseData.getData().getList());
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete() runs before the view check, so the observer's own
                        // completion handling still happens when the view is gone.
                        super.onComplete();
                        if (getView()==null){
                            return;
                        }
                        getView().complete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<ElectronListBean> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().onElectronCallBackFail(data.getMsg());
                    }
                });

    }

    /**
     * This is the hook the base class calls with the page to load. For example, type 1
     * (TYPE_BY_PHONE) goes to getContractByPhone, while 0 or any other value goes to
     * getContractById.
     */
    @Override
    protected void loadDate(int page) {
        if (type == TYPE_BY_PHONE){
            getContractByPhone(page);
        }else {
            getContractById( page);
        }
    }

    /**
     * type is read on every load, so it must be set before the first load for the phone-based list
     * to be used. Changing it later switches the source for the following pages.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sends orderId as contractNo and delivers the returned URL string through onScanData.
     */
    public void scan(String orderId,String contractId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("contractNo", orderId);
        ApiHelper.getElectronicContractApi().getContractUrl(map)
                .compose(Transformer.<BaseData<String>>switchSchedulers())
                .subscribe(new DggCommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().onElectronFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<String> urlData) {
                        if (getView()==null){
                            return;
                        }
                        getView().onScanData(urlData.getData());

                    }

                    @Override
                    public void onCallBackFail(BaseData<String> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().onSiginCallBackFail(data.getMsg());

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView()==null){
                            return;
                        }
                        getView().complete();
                    }
                });
    }


    /**
     * Fetches the signing URL for contract number orderId and adds the stored user's phone when
     * present. Like the list calls, it makes no request and gives no callback when no user info is
     * stored.
     */
    public void sign(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("contractNo", orderId);
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if (userInfo==null){
            return;
        }
        if (!TextUtils.isEmpty(userInfo.phone)){
            map.put("phone",userInfo.phone);
        }

        ApiHelper.getElectronicContractApi().getSignUrl(map)
                .compose(Transformer.<BaseData<String>>switchSchedulers())
                .subscribe(new DggCommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().onElectronFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<String>  urlData) {
                        if (getView()==null){
                            return;
                        }
                        // The URL string is passed to onSignData as returned, without any check
                        // for null or empty.
                        getView().onSignData(urlData.getData());

                    }

                    @Override
                    public void onCallBackFail(BaseData<String> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().onSiginCallBackFail(data.getMsg());

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView()==null){
                            return;
                        }
                        getView().complete();
                    }
                });
    }

    /**
     * Requests one page of contracts for the stored user-center user id, which is the default list
     * source. This response wraps the items one level deeper, so onSuccess reads
     * getData().getData().
     */
    public void getContractById(final int page) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("limit", String.valueOf(PAGE_SIZE));
            UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if (userInfo==null){
            return;
        }
        // A blank userCenterUserId leaves the userId parameter out, and the request then carries
        // only page and limit.
        if (!TextUtils.isEmpty(userInfo.userCenterUserId)){
            map.put("userId", userInfo.userCenterUserId);
        }
            ApiHelper.getElectronicApi().getContractDetailByContractNoOrId(map, new HashMap<>())
                    .compose(Transformer.<BaseData<ElectronicMainBean>>switchSchedulers(new NetworkCallback() {

                        @Override
                        public void onNetWorkFailed(String errorMsg) {
                            if (getView()==null){
                                return;
                            }
                            getView().onNetWorkFailed(errorMsg);
                        }
                    }))
                    .subscribe(new DggCommonObserver<ElectronicMainBean>() {
                        @Override
                        protected void onError(String errorMsg) {
                            if (getView()==null){
                                return;
                            }
                            getView().onElectronListFail(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseData<ElectronicMainBean> electronListBeanBaseData) {
                            if (getView()==null){
                                return;
                            }
                            showData(page, electronListBeanBaseData.getData().getData());
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if (getView()==null){
                                return;
                            }
                            getView().complete();
                        }

                        @Override
                        public void onCallBackFail(BaseData<ElectronicMainBean> data) {
                            if (getView()==null){
                                return;
                            }
                            getView().onElectronCallBackFail(data.getMsg());
                        }
                    });

    }



}
