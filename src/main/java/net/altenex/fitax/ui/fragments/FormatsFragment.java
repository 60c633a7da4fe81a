/*
 * Shows a paged list of recommended products for one category code, fetched ten at a time for the
 * current city through the home API, with load-more but no pull-to-refresh. initView wires the
 * adapter, load-more and click handlers; initData resets to page 1 and shows the loading state.
 * getClassify sends each request, and its observer updates the adapter, the state view, the
 * no-more footer and currentPage. Taps on items open a SingleWeb route to the product page and log
 * an analytics event.
 */
package net.altenex.fitax.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.interceptor.Transformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.ServiceAdapter;
import net.altenex.fitax.base.BaseDggFragment;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.ClassifyItemBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.constant.DggConstant;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.uitls.MobClickAgentManager;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.MultiStateView;

public class FormatsFragment extends BaseDggFragment {
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.dsrl_home_formats)
    DggSmartRefreshLayout dsrlHomeFormats;
    @BindView(R.id.msv)
    MultiStateView msv;
    /**
     * Error view inside msv; tapping it runs initData again.
     */
    private RelativeLayout rlError;
    private LinearLayoutManager layoutManagerTwo;
    private ServiceAdapter serviceAdapter;
    /**
     * Last page requested. It is raised before each load-more request and lowered again when that
     * page fails or comes back empty, so the next attempt asks for the same page.
     */
    private int currentPage = 1;
    /**
     * Sent as comCateIdFind with each request.
     */
    private String code;
    // 数据
    private List<ClassifyItemBean> list = new ArrayList<>();


    /**
     * getClassify reads the code when it builds each request, so it should be set before data
     * loads.
     */
    public void setData(String code) {
        this.code = code;
    }


    public void scrollToTop() {
        if (rvService != null) {
            rvService.scrollToPosition(0);
        }
    }




    @Override
    public int getLayoutResId() {
        return R.layout.fragment_formats;
    }

    @Override
    public void initView() {
        super.initView();
        // Only load-more is enabled; a full reload goes through initData.
        dsrlHomeFormats.setEnableRefresh(false);
        dsrlHomeFormats.setEnableLoadMore(true);
        layoutManagerTwo = new LinearLayoutManager(getContext());
        // The adapter starts with no data; the first page arrives through replaceData.
        serviceAdapter = new ServiceAdapter(null);
        rvService.setLayoutManager(layoutManagerTwo);
        rvService.setAdapter(serviceAdapter);

        rlError = msv.findViewById(R.id.rl_error);
        dsrlHomeFormats.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; the failure handlers lower it back.
                currentPage++;
                getClassify(true, currentPage);
            }
        });

        // Opens the order detail page, BASE_URL_XDY_ORDER_DETAILS plus the item's comCode, in a
        // SingleWeb route with navType 2, then logs a product click with the same address.
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List datas = adapter.getData();
                if (datas != null && datas.size() > 0) {
                    ClassifyItemBean clsf = (ClassifyItemBean) datas.get(position);
                    if (clsf != null) {
                        String comCode = clsf.getComCode();
                        JsBean jsBean = new JsBean();
                        jsBean.setAndroidRoute("/dgg/android/SingleWeb");
                        AndroidParamsBean androidParamsBean = new AndroidParamsBean();
                        androidParamsBean.setUrlstr(DggConstant.BASE_URL_XDY_ORDER_DETAILS + comCode);
                        androidParamsBean.setNavType("2");
                        jsBean.setAndroidParams(androidParamsBean);

                        DggRoute.build(getmBaseQdsActivity(), jsBean);

                        new MobClickAgentManager().mobProductClickEventAgent(getContext(),
                                clsf.getComName(), clsf.getComCode(), DggConstant.BASE_URL_XDY_ORDER_DETAILS + comCode);
                    }

                }
            }
        });

        // This listener uses the adapter's own interface, which passes the item. It opens the
        // item's wapDetailsUrl in the same SingleWeb route and logs the click; items without that
        // URL are ignored.
        serviceAdapter.setOnItemClickListener(new ServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ClassifyItemBean item) {
                if (item != null && !TextUtils.isEmpty(item.getWapDetailsUrl())) {
                    String url = item.getWapDetailsUrl();

                    JsBean jsBean = new JsBean();
                    jsBean.setAndroidRoute("/dgg/android/SingleWeb");

                    AndroidParamsBean androidParamsBean = new AndroidParamsBean();
                    androidParamsBean.setUrlstr(url);
                    androidParamsBean.setNavType("2");
                    jsBean.setAndroidParams(androidParamsBean);

                    DggRoute.build(getmBaseQdsActivity(), jsBean);

                    new MobClickAgentManager().mobProductClickEventAgent(getContext(), item.getComName(),
                            item.getComCode(), url);
                }
            }
        });

        rlError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error view starts again from page 1.
                initData();
            }
        });

    }


    @Override
    public void initData() {
        super.initData();
        // Puts the state view into the loading state until the first page returns; content is shown on
        // success, the empty view when empty and the error view on error.
        msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
        currentPage = 1;
        getClassify(false, currentPage);
    }


    /**
     * Requests one page of ten products for the current city and code, sending page as pageNum.
     * isLoadMore decides whether results are appended or replace the list, and whether failures
     * change the state view.
     */
    public void getClassify(final boolean isLoadMore, final int page) {

        HashMap<String, String> params = new HashMap<>();
        params.put("cityCode", CityHelper.getInstance().getCityCode());
        params.put("comCateIdFind", code);
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(10));
        ApiHelper.getHomeApi()
                .getRecommendProduct(params)
                .compose(Transformer.<BaseData<List<ClassifyItemBean>>>switchSchedulers())
                .subscribe(new DggCommonObserver<List<ClassifyItemBean>>() {
            @Override
            protected void onSuccess(BaseData<List<ClassifyItemBean>> listBaseData) {
                // The content state is set before the reply code is checked, so a non-200 reply
                // leaves content shown with no change to the list.
                if (msv != null) {
                    msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                if (listBaseData != null && listBaseData.getCode() == 200) {
                    List<ClassifyItemBean> itemBeanList = listBaseData.getData();
                    if (itemBeanList != null && itemBeanList.size() > 0) {
                        // Appended and first pages are both mirrored into list, so it matches the
                        // adapter's items.
                        if (isLoadMore) {
                            serviceAdapter.addData(itemBeanList);
                            list.addAll(itemBeanList);
                        } else {
                            serviceAdapter.replaceData(itemBeanList);
                            list.clear();
                            list.addAll(itemBeanList);
                        }

                        // A page shorter than ten is taken as the last one: load-more is turned
                        // off and a no-more footer is added. This happens only once, because an
                        // existing footer skips the step. Example: page 3 returning 4 items ends
                        // paging.
                        if (itemBeanList != null && itemBeanList.size() < 10
                                && dsrlHomeFormats != null && serviceAdapter != null && serviceAdapter.getFooterLayout() == null) {
                            dsrlHomeFormats.setEnableLoadMore(false);
                            View footerView = View.inflate(getmBaseQdsActivity(), R.layout.layout_no_more, null);
                            serviceAdapter.addFooterView(footerView);
                        }
                    } else {
                        // An empty first page shows the empty state and stops load-more; an empty
                        // later page only rolls currentPage back.
                        if (!isLoadMore && msv != null) {
                            dsrlHomeFormats.setEnableLoadMore(false);
                            msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else if (itemBeanList == null || itemBeanList != null && itemBeanList.size() <= 0) {
                            currentPage--;
                        }

                    }
                }
                // The load-more spinner is ended whatever the reply was.
                if (dsrlHomeFormats != null) {
                    dsrlHomeFormats.finishLoadMore();
                }

            }

            @Override
            protected void onError(String errorMsg) {
                // Error paths also call finishLoadMore, like onSuccess.
                getmBaseQdsActivity().showErrorToast(errorMsg);
                // Only a first-page failure replaces the screen with the error view; a load-more
                // failure keeps the loaded items. On a first-page failure currentPage drops to 0,
                // and initData sets it back to 1 before retrying.
                if (!isLoadMore && msv != null) {
                    msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
                currentPage--;
                if (dsrlHomeFormats != null) {
                    dsrlHomeFormats.finishLoadMore();
                }
            }

            @Override
            public void onCallBackFail(BaseData<List<ClassifyItemBean>> data) {
                if (data != null) {
                    getmBaseQdsActivity().showErrorToast(data.getMessage());
                }
                if (!isLoadMore && msv != null) {
                    msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
                currentPage--;
                if (dsrlHomeFormats != null) {
                    dsrlHomeFormats.finishLoadMore();
                }
            }
        });
    }


}
