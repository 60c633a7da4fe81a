/*
 * Fetches the home tool menu with one request. It carries the menu code DGG_HOME_TOOL together
 * with the system and client codes from DomainConfig, the app's version name and its distribution
 * channel. Each returned menu whose code matches is handed to the view. Errors and rejections
 * reach the view as getToolsOnError messages, and nothing is delivered once the view is detached.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.utils.DeviceUtil;
import com.altenex.library.utils.domain.DomainConfig;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.DggApplication;
import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.CBackBean;
import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.uitls.AndroidUtils;
import net.altenex.fitax.view.HomeToolsView;

public class HomeToolsPresenter extends BasePresenterImpl<HomeToolsView> {

    public void getTools() {
        List<String> codes = new ArrayList<>();
        codes.add("DGG_HOME_TOOL");

        // The version name and channel are read from the application instance rather than from the
        // view's context.
        ApiHelper.getMyItemApi().getListBySysIdAndCodesHome(new CBackBean(codes, DomainConfig.getDomain().getSysCode(), DomainConfig.getDomain().getClientCode(),String.valueOf( DeviceUtil.getVerName(DggApplication.getInstance())), AndroidUtils.getChannel(DggApplication.getInstance())))
                .compose(Transformer.<BaseData<List<MyMenuBean>>>switchSchedulers())
                .subscribe(new DggCommonObserver<List<MyMenuBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(getView() != null) {
                            getView().getToolsOnError(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<List<MyMenuBean>> myMenuBean) {
                        if(getView() != null) {
                            if(myMenuBean != null && myMenuBean.getCode() == 200) {
                                // The response may hold several menus. Each one with code
                                // DGG_HOME_TOOL triggers its own onToolsMenu call, and if none
                                // matches, the view gets no callback at all.
                                for(MyMenuBean data : myMenuBean.getData()) {
                                    if(data.getCode().equals("DGG_HOME_TOOL")) {
                                        getView().onToolsMenu(data);
                                    }
                                }
                            } else {
                                // A response without code 200 is treated as having no data and is
                                // reported with a fixed message.
                                getView().getToolsOnError("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<MyMenuBean>> data) {
                        if(getView() != null) {
                            if(data != null) {
                                getView().getToolsOnError(data.getMessage());
                            }
                        }
                    }
                });
    }
}
