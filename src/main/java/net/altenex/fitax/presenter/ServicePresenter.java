/*
 * Loads the data behind a ServiceView, namely menu tools, business-school items, paged recommended
 * services and formats, and submits a consultation request. Each method builds its request
 * parameters, sends them through an ApiHelper API with switchSchedulers, and reports to the view
 * through paired Success and Error callbacks. None of these observers overrides onComplete, and
 * each callback checks the view, and where it has one the envelope, for null before use. putNeed
 * is the only method that writes state outside the view: after a 200 it stores the submitted phone
 * number with DggSpHelper.
 */
package net.altenex.fitax.presenter;

import android.util.Log;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggSpHelper;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.utils.DeviceUtil;
import com.altenex.library.utils.domain.DomainConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.DggApplication;
import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.BusinessSchoolBean;
import net.altenex.fitax.bean.CBackBean;
import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.api.FormatsBean;
import net.altenex.fitax.uitls.AndroidUtils;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.view.ServiceView;

public class ServicePresenter extends BasePresenterImpl<ServiceView> {

    /**
     * Requests the menu entries for two codes at once and passes the list to getToolsOnSuccess
     * when the code is 200. Transport errors and server-reported failures both end in
     * getToolsOnError with a message string, so the view cannot tell them apart.
     */
    public void getTools(){
        List<String> codes = new ArrayList<>();
        codes.add("DGG_HOME_MENU");
        codes.add("DGG_HOME_PUSH");

        // The constructor receives the code list, then the system and client codes from
        // DomainConfig's current domain, the app version name and the channel, the last two read
        // from the application instance at call time.
        CBackBean cBackBean = new CBackBean(codes,
                DomainConfig.getDomain().getSysCode(),
                DomainConfig.getDomain().getClientCode(),
                String.valueOf(DeviceUtil.getVerName(DggApplication.getInstance())),
                AndroidUtils.getChannel(DggApplication.getInstance()));
        ApiHelper.getMyItemApi()
                .getListBySysIdAndCodesHome(cBackBean)
                .compose(Transformer.<BaseData<List<MyMenuBean>>>switchSchedulers())
                .subscribe(new DggCommonObserver<List<MyMenuBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()!=null){
                            getView().getToolsOnError(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<List<MyMenuBean>> data) {
                        if (getView()!=null&&data!=null) {
                            if (data.getCode() == 200){
                                getView().getToolsOnSuccess(data.getData());
                                Log.i("", "onSuccess: ------>"+data.toString());
                            }
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<MyMenuBean>> data) {
                        if (getView()!=null&&data!=null){
                            getView().getToolsOnError(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks for page 1 with a limit of 2 and findType 2, each stored as a String in an
     * Object-valued map; a 200 envelope delivers the BusinessSchoolBean to the view.
     */
    public void getBusinessSchoolData(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("findType",String.valueOf(2));
        map.put("page",String.valueOf(1));
        map.put("limit",String.valueOf(2));
        ApiHelper.getHomeServiceApi().getBusinessSchoolData(map).compose(Transformer.<BaseData<BusinessSchoolBean>>switchSchedulers()).subscribe(new DggCommonObserver<BusinessSchoolBean>() {
            @Override
            protected void onError(String errorMsg) {
                if (getView()==null){
                    return;
                }
                getView().getBusinessSchoolDataError(errorMsg);
            }

            @Override
            protected void onSuccess(BaseData<BusinessSchoolBean> data) {
                if (getView()==null){
                    return;
                }
                // A non-null envelope with any code other than 200 reaches neither view callback,
                // so the view keeps whatever it showed before.
                if (data!=null){
                    if (data.getCode()==200){
                        getView().getBusinessSchoolDataSuccess(data.getData());
                    }
                }
            }

            @Override
            public void onCallBackFail(BaseData<BusinessSchoolBean> data) {
                if (getView()==null){
                    return;
                }
                if (data!=null){
                    getView().getBusinessSchoolDataError(data.getMessage());
                }
            }
        });
    }


    /**
     * Submits a consultation with the given business text and phone number, tagged with fixed
     * message and customer source channels. On a 200 the phone number is persisted and the server
     * message passed to putNeedSuccess; the observer is raw-typed, so callbacks receive a raw
     * BaseData.
     */
    public void putNeed(String business, String phoneNumber){
        HashMap<String,Object> map = new HashMap<>();
        map.put("consultationContent",business);
        map.put("customerNumber",phoneNumber);
        map.put("msgSourceChannel","APP_MSG_CHANNEL");
        map.put("customerSourceChannel","EXPERT_APPOINTMENT_CUSTOMER_CHANNEL");
        map.put("sourceAddr","");
        // getUserInfo is read only when DggUserHelper reports a login, so a logged-out user sends
        // an empty customerName without touching the user info.
        map.put("customerName",DggUserHelper.isLogin()? DggUserHelper.getInstance().getUserInfo().realName:"");
        ApiHelper.getHomeServiceApi().putNeed(map).compose(Transformer.<BaseData>switchSchedulers()).subscribe(new DggCommonObserver() {
            @Override
            protected void onError(String errorMsg) {
                if (getView()==null){
                    return;
                }
                getView().putNeedError(errorMsg);
            }

            @Override
            protected void onSuccess(BaseData data) {
                if (getView()==null){
                    return;
                }
                if (data!=null){
                    if (data.getCode()==200){
                        // Persisting only after a 200 means a rejected submission leaves the
                        // previously saved last_phone_number untouched.
                        DggSpHelper.commitString("last_phone_number",phoneNumber);
                        getView().putNeedSuccess(data.getMessage());
                    }
                }
            }

            @Override
            public void onCallBackFail(BaseData data) {
                if (getView()==null){
                    return;
                }
                if (data!=null){
                    getView().putNeedError(data.getMessage());
                }
            }
        });
    }

    /**
     * Loads a page of recommended services with a limit of 10: the limit goes in as a String from
     * StringUtil.buildString while pageIndex is put as an Integer, which the Object-valued map
     * accepts. For pageIndex 2 the request carries page 2 and limit 10.
     */
    public void getRecommendationService(int pageIndex){
        HashMap<String,Object> map = new HashMap<>();
        map.put("limit", StringUtil.buildString(10));
        map.put("page",pageIndex);
        ApiHelper.getHomeServiceApi().getRecommendationService(map).compose(Transformer.<BaseData<ArrayList<RecommendationServiceBean>>>switchSchedulers()).subscribe(new DggCommonObserver<ArrayList<RecommendationServiceBean>>() {
            @Override
            protected void onError(String errorMsg) {
                if (getView()==null){
                    return;
                }
                getView().getRecommendationServiceError(errorMsg);
            }

            @Override
            protected void onSuccess(BaseData<ArrayList<RecommendationServiceBean>> data) {
                if (getView()==null){
                    return;
                }
                // Unlike the other loaders in this class there is no code check here: any non-null
                // envelope delivers whatever getData returns, whatever its code.
                if (data!=null){
                    getView().getRecommendationServiceSuccess(data.getData());
                }
            }

            @Override
            public void onCallBackFail(BaseData<ArrayList<RecommendationServiceBean>> data) {
                if (getView()==null){
                    return;
                }
                if (data!=null){
                    getView().getRecommendationServiceError(data.getMessage());
                }
            }
        });
    }

    /**
     * Requests formats with the fixed type 1 and, on a 200, passes the list to getFormatsSuccess;
     * failures go to getFormatsError as message strings.
     */
    public void getFormats(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("type",1);
        ApiHelper.getHomeServiceApi().getFormats(map).compose(Transformer.<BaseData<ArrayList<FormatsBean>>>switchSchedulers()).subscribe(new DggCommonObserver<ArrayList<FormatsBean>>() {
            @Override
            protected void onError(String errorMsg) {
                if (getView()==null){
                    return;
                }
                getView().getFormatsError(errorMsg);
            }

            @Override
            protected void onSuccess(BaseData<ArrayList<FormatsBean>> data) {
                if (getView()==null){
                    return;
                }
                if (data!=null){
                    if (data.getCode()==200){
                        getView().getFormatsSuccess(data.getData());
                        ToastUtil.showErrorToast(data.getMessage());
                    }
                }
            }

            @Override
            public void onCallBackFail(BaseData<ArrayList<FormatsBean>> data) {
                if (getView()==null){
                    return;
                }
                if (data!=null){
                    getView().getFormatsError(data.getMessage());
                }
            }
        });
    }


}
