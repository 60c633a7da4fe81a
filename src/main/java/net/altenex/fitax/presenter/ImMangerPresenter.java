/*
 * Requests a list of ImManagerBean entries for a given group id and passes it to the view. The
 * request and each failure are logged under the ImManager tag. Request errors and server
 * rejections both end in the view's onError, as long as a view is attached.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.ImManagerBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.view.ImMangerView;

public class ImMangerPresenter extends BasePresenterImpl<ImMangerView> {



    public void getImManagerList(String groupId) {
        Map<String, String> map = new HashMap<>();
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        // customerId is added only when a user is logged in and their info is stored. Otherwise
        // the query holds just serviceStaffId.
        if (DggUserHelper.isLogin()&&userInfo!=null){
            map.put("customerId",userInfo.xdyCustomerId);
        }
        // The groupId argument is sent under the serviceStaffId key.
        map.put("serviceStaffId",groupId);
        LogUitls.logE("ImManager", "getImManagerList");
        ApiHelper.getImManagerApi().managerList(map,new HashMap<>())
                .compose(Transformer.<BaseData<List<ImManagerBean>>>switchSchedulers())
                .subscribe(new DggCommonObserver<List<ImManagerBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUitls.logE("ImManager", errorMsg);
                        if (getView()!=null) {
                            getView().onError(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<List<ImManagerBean>> listBaseData) {
                        if (getView()!=null) {
                            // The list is passed to the view as returned, without filtering or
                            // checks.
                            getView().onManagerList(listBaseData.getData());

                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<ImManagerBean>> data) {
                        LogUitls.logE("ImManager", data.getMessage());
                        if (getView()!=null) {
                            getView().onError(data.getMessage());
                        }
                    }
                });
    }
}
