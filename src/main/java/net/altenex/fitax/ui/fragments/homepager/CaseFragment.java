/*
 * Shows a paged list of case entries with a sort choice, a type filter and a grid of banner items
 * built from an ad map. initData creates the shared params map, asks for page 1 and loads the
 * filter types. requestNet and loadMoreNet both go through getClassify, which either replaces or
 * extends the adapter data and keeps currentPage in step. The sort tabs and the filter popup
 * rewrite params before each refresh. The banner grid is built by initCaseView, either directly or
 * through the handler, and retried after one second when it throws.
 */
package net.altenex.fitax.ui.fragments.homepager;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.CaseListAdapter;
import net.altenex.fitax.adapter.HomeDialogCaseAdapter;
import net.altenex.fitax.base.BaseDggFragment;
import net.altenex.fitax.bean.CaseDialogBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.CaseBean;
import net.altenex.fitax.net.beans.HomeAllBean;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.widgets.adapter.OnRecyclerViewListener;
import net.altenex.fitax.widgets.pagecard.MyIconModel;
import net.altenex.fitax.widgets.pagecard.PageGridView;

public class CaseFragment extends BaseDggFragment {
    @BindView(R.id.ll_case)
    LinearLayout llCase;
    @BindView(R.id.case_view_top)
    View caseViewTop;
    @BindView(R.id.message_recycle)
    RecyclerView messageRecycle;

    @BindView(R.id.comprehensive)
    TextView comprehensive;
    @BindView(R.id.heat)
    TextView heat;
    @BindView(R.id.hot_text)
    TextView hotText;
    @BindView(R.id.hot_icon)
    ImageView hotIcon;
    @BindView(R.id.show_pop)
    LinearLayout showPop;

    /**
     * Kept equal to the adapter data: cleared and refilled on refresh, and extended on load-more
     * only when the adapter holds a different list object.
     */
    private List<CaseBean> list;
    private CaseListAdapter serviceAdapter;
    /**
     * Query map shared by all list requests, holding page, limit, typeCode and, after the heat
     * tab, heatSort; comprehensive() swaps it for a fresh map.
     */
    private HashMap<String, String> params;
    /**
     * Filter entries whose aBoolean flag marks them as selected; it stays an empty list until
     * findCaseTypeCode succeeds.
     */
    private List<CaseDialogBean> types;
    private OnRefreshFragmentListener onRefreshFragmentListener;
    private OnCaseSelectListener onCaseSelectListener;
    /**
     * Page of the last loaded chunk; raised before a load-more and lowered again if that request
     * fails.
     */
    private int currentPage;
    /**
     * Message code the handler reacts to by rebuilding the banner grid.
     */
    private final int DATA_PAGEGRID = 3;
    @BindView(R.id.qualitycase_title)
    TextView qualitycase_title;
    @BindView(R.id.vp_grid_view)
    PageGridView vpPridView;
    /**
     * Only the DGG_NEW_HOME_CASE_ACTIVITY entry of this map is read.
     */
    private HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap;
    /**
     * Passed straight to caseViewTop.setVisibility, so it takes View visibility values; the
     * default 0 equals View.VISIBLE.
     */
    int state;
    private Thread tread;

    /**
     * Height of the case block minus the list inside it, e.g. 1800 - 1200 = 600 px. Before layout
     * both heights are 0, giving 0, and any exception also yields 0.
     */
    public int getCaseH() {
        int height = 0;
        try {
            int caseBlockHeight = llCase.getMeasuredHeight();
            int listHeight = messageRecycle.getMeasuredHeight();
            height = caseBlockHeight - listHeight;
        } catch (Exception e) {
            // 视图未就绪时返回0
        }
        return height;
    }

    /**
     * Only stored; it takes effect the next time initCaseView runs.
     */
    public void setTopView(int state) {
        this.state = state;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_case;
    }

    @Override
    public void initView() {
        super.initView();
        // The list adapter is set up first, and then the comprehensive tab is marked as selected
        // to match the initial id.
        initMessageView();
        showTextColor(true);
    }

    /**
     * Applies the same highlight as hot(), but without checking types or changing the selected tab
     * id.
     */
    public void setHot() {
        hotText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hotText.setTextColor(ContextCompat.getColor(getmBaseActivity(), R.color.color_ff6600));
        hotIcon.setBackgroundResource(R.mipmap.xs);
    }

    @Override
    public void initData() {
        // params must exist before requestNet writes page into it; an empty typeCode means no type
        // filter.
        params = new HashMap<>();
        params.put("typeCode", "");
        types = new ArrayList<>();
        requestNet();
        // Runs alongside the list request, so types is still empty until its response arrives.
        findCaseTypeCode();
    }

    public void requestNet() {
        // A refresh always starts again from page 1 and drops the no-more footer left by the last
        // page. currentPage becomes 1 when page 1 arrives, so a failed refresh keeps the page of
        // the list still shown.
        params.put("page", String.valueOf(1));
        // The page size of 10 is the same number getClassify uses to detect the last page.
        params.put("limit", String.valueOf(10));
        if (onRefreshFragmentListener != null) {
            onRefreshFragmentListener.onReset();
        }
        if (serviceAdapter != null) {
            // Removes the no-more footer left by a previous short page, so it cannot stay above a
            // fresh list.
            serviceAdapter.removeAllFooterView();
        }
        getClassify(params, false);
    }

    //加载更多
    public void loadMoreNet() {
        // Moves from page 1 to page 2, for example; if the request fails, getClassify moves it
        // back to 1.
        currentPage++;
        params.put("page", String.valueOf(currentPage));
        getClassify(params, true);
    }

    /**
     * Any exception queues DATA_PAGEGRID after 1000 ms, whose handler calls this again, so a
     * failing build retries every second.
     */
    public void initCaseView() {
        try {
            if (caseViewTop != null) {
                // Only runs when caseViewTop is bound; state decides whether the top block is
                // shown.
                caseViewTop.setVisibility(state);
                qualitycase_title.setVisibility(View.VISIBLE);

            }
            initPageGridData();
        }catch (Exception e){
            e.printStackTrace();
            handler.sendEmptyMessageDelayed(DATA_PAGEGRID,1000);
        }
    }
    public void initPageGridData() {
        /**
         * 顶部的banner
         */

        if (adDataMap == null || adDataMap.isEmpty()) {
            return;
        }
        final List<HomeAllBean.AdBean.AdDataBean.DataBean> data = adDataMap.get("DGG_NEW_HOME_CASE_ACTIVITY");
        ArrayList<MyIconModel> mList = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (int j = 0; j < data.size(); j++) {
            //构建
            HomeAllBean.AdBean.AdDataBean.DataBean dataBean = data.get(j);
            // Null entries are skipped, so mList can be shorter than data.
            if (dataBean != null) {
                MyIconModel model = new MyIconModel();
                model.setName(dataBean.getAdMaterialName());
                model.setIconId(dataBean.getAdMaterial());
                model.setIconLableId(dataBean.getAdMaterialLink());
                mList.add(model);
            }
        }
        if (vpPridView == null) {
            return;
        }
        // Two columns by two lines, matching the page size of four.
        vpPridView.setNumColumns(2);
        vpPridView.setPageSize(4);
        vpPridView.setLineNumber(2);
        vpPridView.initViews(getmBaseQdsActivity());
        vpPridView.setData(mList);

        vpPridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the clicked position in data and routes its ext1 value through
                // DggRoute.
                HomeAllBean.AdBean.AdDataBean.DataBean bean = data.get(position);
                String ext1 = bean.getExt1();
                DggRoute.buildStr(getmBaseQdsActivity(), ext1);
            }
        });

    }

    private void initMessageView() {
        list = new ArrayList<>();

        // The adapter receives list itself, which is why getClassify checks whether the adapter
        // still holds this object.
        serviceAdapter = new CaseListAdapter(list);
        messageRecycle.setLayoutManager(new LinearLayoutManager(getmBaseActivity()));
        messageRecycle.setAdapter(serviceAdapter);

        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data and passes the case id as the id argument of the
                // detail route.
                CaseBean bean = serviceAdapter.getData().get(position);
                HashMap<String, String> map = new HashMap<>();
                map.put("id", bean.getCaseId());
                DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/case_info/details", map));
            }
        });
    }

    /**
     * Currently selected tab; it starts on comprehensive and is set by comprehensive(), heatmen()
     * and hot().
     */
    private int id = R.id.comprehensive;

    @OnClick({R.id.comprehensive, R.id.heat, R.id.hot})
    public void onClick(View view) {
        // Tapping the tab that is already selected does nothing, except hot, which may run again.
        // E.g. with id == heat, tapping heat returns here.
        if (id == view.getId() && id != R.id.hot) {//屏蔽按键
            return;
        }
        switch (view.getId()) {
            case R.id.comprehensive:
                comprehensive();
                break;
            case R.id.heat:
                heatmen();
                break;
            case R.id.hot:
                hot();
                break;
        }
        // Reports id after the switch. If hot() returned early because types is empty, id is
        // unchanged and the previous tab is reported.
        if (onCaseSelectListener != null)
            onCaseSelectListener.changeIndex(id);
    }

    public List<CaseDialogBean> getTypes() {
        return types;
    }

    /**
     * Adds heatSort to the current params, rebuilds typeCode from the selected types and reloads
     * from page 1.
     */
    public void heatmen() {
        params.put("heatSort", "true");
        setNet();
        showTextColor(false);
        id = R.id.heat;
    }

    /**
     * A fresh map drops heatSort. setNet then writes typeCode, and requestNet writes page and
     * limit back.
     */
    public void comprehensive() {
        params = new HashMap<>();
        setNet();
        showTextColor(true);
        id = R.id.comprehensive;
    }

    //点击热门
    public void hot() {
        // With no types loaded yet, the hot tab is neither highlighted nor selected.
        if (types.size() == 0) {
            return;
        }
        hotText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hotText.setTextColor(ContextCompat.getColor(getmBaseActivity(), R.color.color_ff6600));
        hotIcon.setBackgroundResource(R.mipmap.xs);
        // Selecting hot only changes styling and id; it sends no request.
        id = R.id.hot;
    }

    private void setNet() {
        setTypeCodeParams();
        requestNet();
    }

    /**
     * Joins the selected codes with a comma after each one: selections A and C give "A,C,", and
     * none gives "".
     */
    private void setTypeCodeParams() {
        StringBuffer sb = new StringBuffer();
        for (CaseDialogBean bean : types) {
            if (bean.getaBoolean()) {
                sb.append(bean.getTypeCode());
                sb.append(",");
            }
        }
        params.put("typeCode", sb.toString());
    }

    /**
     * true shows comprehensive in orange bold and heat in grey normal; false swaps them.
     */
    private void showTextColor(boolean isShow) {
        comprehensive.setTextColor(ContextCompat.getColor(getmBaseActivity(), isShow ? R.color.color_ff6600 : R.color.color_333333));
        heat.setTextColor(ContextCompat.getColor(getmBaseActivity(), isShow ? R.color.color_333333 : R.color.color_ff6600));
        comprehensive.setTypeface(isShow ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        heat.setTypeface(isShow ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
    }


    /**
     * Popup one fifth of the screen height, anchored below showPop. Toggling items only changes
     * their flags, and the list is reloaded only through the sure button.
     */
    private void showDialog() {
        final View inflate = View.inflate(getmBaseActivity(), R.layout.dialog_home_case_hot, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getMobileHeight(getContext()) / 5);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimStyle);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(getmBaseActivity(), R.color.transparent));
        popupWindow.setBackgroundDrawable(dw); //设置弹出窗体的背景
        //用于点击PopupWindow外部关闭它。在它没有焦点时，点击外部也不会关闭它。popupWindow背景必须不为空，才能点击外部关闭
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(showPop);
        RecyclerView contentRecycle = inflate.findViewById(R.id.content_recycle);
        // Three type entries per row.
        contentRecycle.setLayoutManager(new GridLayoutManager(getmBaseActivity(), 3));

        final HomeDialogCaseAdapter homeDialogCaseAdapter = new HomeDialogCaseAdapter(getmBaseActivity(), types);
        // 点击事件
        homeDialogCaseAdapter.addOnRecyclerViewLisener(new OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<CaseDialogBean> dataList = homeDialogCaseAdapter.getDataList();
                // Only the entry at position is flipped; the others keep their flags, so several
                // types can be selected.
                for (int i = 0; i < dataList.size(); i++) {
                    CaseDialogBean caseDialogBean = dataList.get(i);
                    if (i == position) {
                        if (caseDialogBean.getaBoolean()) {
                            caseDialogBean.setaBoolean(false);
                        } else {
                            caseDialogBean.setaBoolean(true);
                        }
                    }
                }
                homeDialogCaseAdapter.notifyDataSetChanged();

            }
        });
        contentRecycle.setAdapter(homeDialogCaseAdapter);
        TextView clean = inflate.findViewById(R.id.clean);
        TextView sure = inflate.findViewById(R.id.sure);
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag but does not reload; the list changes only when sure is
                // tapped.
                List<CaseDialogBean> dataList = homeDialogCaseAdapter.getDataList();
                for (int i = 0; i < dataList.size(); i++) {
                    CaseDialogBean caseDialogBean = dataList.get(i);
                    caseDialogBean.setaBoolean(false);
                }
                homeDialogCaseAdapter.notifyDataSetChanged();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first triggers onDismiss, which restyles the hot tab. The codes are
                // then joined in the same "code," format as setTypeCodeParams, and the list
                // reloads from page 1.
                popupWindow.dismiss();
                StringBuffer sb = new StringBuffer();
                for (CaseDialogBean bean : types) {
                    if (bean.getaBoolean()) {
                        sb.append(bean.getTypeCode());
                        sb.append(",");
                    }
                }
                params.put("typeCode", sb.toString());
                requestNet();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                List<CaseDialogBean> dataList = homeDialogCaseAdapter.getDataList();
                // The count of selected entries decides whether the hot tab stays highlighted.
                int selectedCount = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getaBoolean()) {
                        selectedCount++;
                    }
                }
                CaseFragment.this.onDismiss(selectedCount);
            }
        });
    }

    /**
     * Takes an already joined code string from the caller and reloads from page 1.
     */
    public void sure(String typeCodes) {
        params.put("typeCode", typeCodes);
        requestNet();
    }

    /**
     * 请求列表数据
     */
    public void getClassify(HashMap map, final boolean isLoadMore) {
        ApiHelper
                .getCaseApi()
                .getCaselist(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<List<CaseBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getmBaseQdsActivity().showErrorToast(errorMsg);
                        // Undoes the increment from loadMoreNet, so the next load-more asks for
                        // the same page again.
                        if (isLoadMore) currentPage--;
                        if (onRefreshFragmentListener != null) {
                            onRefreshFragmentListener.onLoadFinish();
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<CaseBean>> data) {
                        if (data != null)
                            getmBaseQdsActivity().showErrorToast(data.getMessage());
                        if (isLoadMore) currentPage--;
                        if (onRefreshFragmentListener != null) {
                            onRefreshFragmentListener.onLoadFinish();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<List<CaseBean>> listBaseData) {
                        // Only code 0 changes the list; any other code falls through to
                        // onLoadFinish with nothing changed.
                        if (listBaseData != null && listBaseData.getCode() == 0) {
                            List<CaseBean> data = listBaseData.getData();
                            if (data != null)
                                if (isLoadMore) {
                                    serviceAdapter.addData(data);
                                    // When the adapter holds list itself, addData has already
                                    // extended it, so adding again would repeat the items.
                                    if (serviceAdapter.getData() != list)
                                        list.addAll(data);
                                } else {
                                    // currentPage becomes 1 only when the refresh succeeds.
                                    currentPage = 1;
                                    serviceAdapter.replaceData(data);
                                    list.clear();
                                    list.addAll(data);
                                }

                            // A page shorter than the limit of 10 counts as the last: 7 items add
                            // the footer and call onNoMoreData, while exactly 10 assumes more
                            // exist. Null data skips this.
                            if (data != null && data.size() < 10) {//显示无更多数据
                                if (serviceAdapter != null) {
                                    if (onRefreshFragmentListener != null) {
                                        onRefreshFragmentListener.onNoMoreData();
                                    }
                                    serviceAdapter.addFooterView(View.inflate(getmBaseQdsActivity(), R.layout.layout_no_more, null));
                                }
                            }
                        }
                        // Called whatever the code or data was, so the refresh indicator always
                        // stops.
                        if (onRefreshFragmentListener != null) {
                            onRefreshFragmentListener.onLoadFinish();
                        }
                    }
                });
    }

    /**
     * 获取标记类型
     */
    public void findCaseTypeCode() {
        ApiHelper
                .getCaseApi()
                .findCaseTypeCode()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<List<CaseDialogBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getmBaseQdsActivity().showErrorToast(errorMsg);
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<CaseDialogBean>> data) {
                        if (data != null)
                            getmBaseQdsActivity().showErrorToast(data.getMessage());
                    }

                    @Override
                    protected void onSuccess(BaseData<List<CaseDialogBean>> listBaseData) {
                        // Any code but 0, a null response or a null data field leaves an empty
                        // list, which keeps the hot tab off.
                        if (listBaseData != null && listBaseData.getCode() == 0 && listBaseData.getData() != null) {
                            types = listBaseData.getData();
                        } else {
                            types = new ArrayList<>();
                        }
                    }
                });
    }

/**
 * Builds the grid at once, on the caller's thread.
 */
public void initData(HashMap<String,List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap){
    this.adDataMap=adDataMap;
    initCaseView();
}

    /**
     * Unlike initData(map), the grid is built later through the handler's queue.
     */
    public void setData(HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap) {
        this.adDataMap = adDataMap;
        startThread();
    }

    /**
     * Created without a Looper, so it runs on the looper of the thread that created the fragment.
     * Messages other than DATA_PAGEGRID are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DATA_PAGEGRID) {
                initCaseView();
                tread = null;
            }
        }
    };

    public void startThread() {
        // Queues DATA_PAGEGRID with no delay, so initCaseView runs on the handler's thread.
        handler.sendEmptyMessage(DATA_PAGEGRID);
    }

    public void setOnRefreshFragmentListener(OnRefreshFragmentListener onRefreshFragmentListener) {
        this.onRefreshFragmentListener = onRefreshFragmentListener;
    }

    public void setOnCaseSelectListener(OnCaseSelectListener onCaseSelectListener) {
        this.onCaseSelectListener = onCaseSelectListener;
    }

    /**
     * With at least one type selected, the hot text keeps its highlight and only the icon changes
     * to xx. With none, the text returns to grey normal and the icon to arrow_down.
     */
    public void onDismiss(int selectedCount) {
        if (selectedCount > 0) {
            hotIcon.setBackgroundResource(R.mipmap.xx);
        } else {
            hotText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            hotText.setTextColor(ContextCompat.getColor(getmBaseActivity(), R.color.color_333333));
            hotIcon.setBackgroundResource(R.mipmap.arrow_down);
        }
    }
}
