/*
 * Shows a paged case list under a banner, a paged icon grid and sort and filter controls, loading
 * every page through one shared query map. Refresh, load-more, sort taps and the filter popup all
 * edit params and then call requestNet or loadMoreNet, which end in getClassify; its callbacks
 * replace or append adapter data and adjust currentPage. Ad data arrives through initData or
 * setData and is applied by initCaseView, which setData reaches through a handler message that is
 * retried after one second when applying it throws. Case type options load asynchronously into
 * types, which both the filter popup and the typeCode parameter read. Host screens get scroll,
 * touch, banner and marquee events through onFragmentHandleCallBack.
 */
package net.altenex.fitax.ui.fragments.newHome;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.CaseListAdapter;
import net.altenex.fitax.adapter.HomeDialogCaseAdapter;
import net.altenex.fitax.base.BaseDggFragment;
import net.altenex.fitax.bean.CaseDialogBean;
import net.altenex.fitax.bean.TagBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.CaseBean;
import net.altenex.fitax.net.beans.HomeAllBean;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.ui.fragments.homepager.OnCaseSelectListener;
import net.altenex.fitax.ui.fragments.homepager.OnRefreshFragmentListener;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.widgets.BannerTopView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.adapter.OnRecyclerViewListener;
import net.altenex.fitax.widgets.banner.AdvListBean;
import net.altenex.fitax.widgets.banner.GalleryView;
import net.altenex.fitax.widgets.marqueeview.MarqueeView;
import net.altenex.fitax.widgets.pagecard.MyIconModel;
import net.altenex.fitax.widgets.pagecard.PageGridView;

public class NewCaseFragment extends BaseDggFragment {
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
    @BindView(R.id.vp_grid_view)
    PageGridView vpPridView;
    @BindView(R.id.message_recycle)
    RecyclerView messageRecycle;
    @BindView(R.id.case_view_top)
    View caseViewTop;
    @BindView(R.id.banner)
    BannerTopView banner;
    @BindView(R.id.ll_case)
    LinearLayout llCase;
    @BindView(R.id.smart_layout)
    DggSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nv)
    NestedScrollView nestedScrollView;
    @BindView(R.id.qualitycase_title)
    TextView qualitycase_title;
    /**
     * Visibility value that initCaseView gives to caseViewTop, so it must be View.VISIBLE,
     * INVISIBLE or GONE; it starts at 0, which is View.VISIBLE.
     */
    int state;
    /**
     * Query parameters shared by every list request and changed in place: typeCode, page, limit
     * and, after the heat tab, heatSort. comprehensive replaces the whole map, which drops
     * heatSort.
     */
    private HashMap<String, String> params;
    /**
     * Ad data keyed by slot name; initPageGridData reads the top banner entry and the activity
     * entry from it.
     */
    private HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap;
    /**
     * Last page known to be loaded. It is set to 1 when a refresh succeeds, raised before each
     * load-more and lowered again if that request fails.
     */
    private int currentPage;
    private List<CaseBean> list;
    private CaseListAdapter serviceAdapter;
    /**
     * Case type options with their selected flags; empty until findCaseTypeCode succeeds.
     */
    private List<CaseDialogBean> types;
    /**
     * Message code that the handler answers by rebuilding the case header and grid.
     */
    private final int DATA_PAGEGRID = 3;
    private Thread tread;

    public void setOnFragmentHandleCallBack(OnFragmentHandleCallBack onFragmentHandleCallBack) {
        this.onFragmentHandleCallBack = onFragmentHandleCallBack;
    }

    private OnFragmentHandleCallBack onFragmentHandleCallBack;

    public void fullScrollToTop() {
        nestedScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_case;
    }

    /**
     * Height of the case block above the list: the measured height of llCase minus that of the
     * recycler, so 1800 minus 1200 gives 600 px. Any exception, such as an unbound view, yields 0,
     * and both heights are 0 before the first layout pass.
     */
    public int getCaseH() {
        int height = 0;
        try {
            int caseBlockHeight = llCase.getMeasuredHeight();
            int listHeight = messageRecycle.getMeasuredHeight();
            height = caseBlockHeight - listHeight;
        } catch (Exception e) {
        }
        return height;
    }

    /**
     * Only stores the value; it takes effect the next time initCaseView runs.
     */
    public void setTopView(int i) {
        state = i;
    }

    @Override
    public void initView() {
        // The adapter must exist before listeners and data arrive, so initMessageView runs first;
        // showTextColor(true) marks the comprehensive tab as the default sort.
        super.initView();
        initMessageView();
        showTextColor(true);
        initLister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play runs only while the fragment is resumed; onPause stops it again.
        banner.startBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopBanner();
    }

    private void initLister() {

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Forwards the vertical offset together with a fixed 1 on each scroll change.
                if (onFragmentHandleCallBack != null)
                    onFragmentHandleCallBack.onScroll(scrollY, 1);
            }
        });
        nestedScrollView.setOnTouchListener((v, event) -> {
            if (onFragmentHandleCallBack != null) {
                onFragmentHandleCallBack.onTouch(v, event);
            }
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
            return false;
        });
        banner.setBannerListener(new GalleryView.ImageCallBack() {
            @Override
            public void onImageSelect(int position, AdvListBean t) {
                if (onFragmentHandleCallBack != null) {
                    onFragmentHandleCallBack.onBannerChange(position, t);
                }
            }

            @Override
            public void onImageClick(int position, AdvListBean t) {
                if (onFragmentHandleCallBack != null) {
                    onFragmentHandleCallBack.onBannerSelect(position, t);
                }
            }
        });
        // Pull-down refresh restarts at page 1; pull-up asks for the next page.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestNet();
            }
        });
    }

    /**
     * Applies the same bold orange styling as hot(), but without checking types or changing the
     * selected tab id.
     */
    public void setHot() {
        hotText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hotText.setTextColor(ContextCompat.getColor(getmBaseActivity(), R.color.color_ff6600));
        hotIcon.setBackgroundResource(R.mipmap.xs);
    }

    @Override
    public void initData() {
        // A fresh map with an empty typeCode makes the first request unfiltered; requestNet adds
        // page and limit.
        params = new HashMap<>();
        params.put("typeCode", "");
        types = new ArrayList<>();
        requestNet();
        // Type options arrive asynchronously, so hot() ignores taps until this call succeeds with
        // a non-empty list.
        findCaseTypeCode();
    }

    /**
     * View id of the selected tab; onClick compares taps against it to skip repeats.
     */
    private int id = R.id.comprehensive;
    private OnRefreshFragmentListener onRefreshFragmentListener;
    private OnCaseSelectListener onCaseSelectListener;

    /**
     * Restarts paging at page 1 with 10 items per page and clears the "no more" footer first, so a
     * second footer is not stacked on a fresh list. currentPage becomes 1 when page 1 arrives, so
     * a failed refresh keeps the page of the list still shown.
     */
    public void requestNet() {
        params.put("page", String.valueOf(1));
        params.put("limit", String.valueOf(10));
        if (onRefreshFragmentListener != null) onRefreshFragmentListener.onReset();
        if (serviceAdapter != null) serviceAdapter.removeAllFooterView();
        getClassify(params, false);
    }

    /**
     * Advances the page before asking, for example from 2 to 3; the error paths in getClassify
     * step it back, so a retry asks for page 3 again. Sort and filter keys stay as the last
     * request left them.
     */
    public void loadMoreNet() {
        currentPage++;
        params.put("page", String.valueOf(currentPage));
        getClassify(params, true);
    }

    public void initCaseView() {
        try {
            if (caseViewTop != null) {
                caseViewTop.setVisibility(state);
                qualitycase_title.setVisibility(View.VISIBLE);
            }
            // Any exception here schedules another attempt one second later through the handler,
            // which calls this method again, so it keeps retrying until applying the data no
            // longer throws.
            initPageGridData();
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessageDelayed(DATA_PAGEGRID, 1000);
        }
    }

    public void initMarqueeData(TagBean bean) {
        ArrayList<String> rollingList = new ArrayList<>();
        // A null label list returns before the marquee is touched, keeping its old text; an empty
        // list clears it.
        if (bean.getCASE_PAGE_AD_CONFIG_POPULAR() == null) {
            return;
        }
        List<TagBean.CASEPAGEADCONFIGPOPULARBean> labels = bean.getCASE_PAGE_AD_CONFIG_POPULAR();
        if (labels != null && !labels.isEmpty()) {
            for (TagBean.CASEPAGEADCONFIGPOPULARBean labelBean : labels) {
                rollingList.add(labelBean.getName());
            }
        }
        banner.setMarqueeData(rollingList);
    }

    public void initPageGridData() {
        // Without ad data nothing is shown, not even the banner.
        if (adDataMap == null || adDataMap.isEmpty()) {
            return;
        }
        // The banner is set before the activity check, so it updates even when the activity list
        // is missing.
        banner.setBannerData(adDataMap.get("DGG_NEW_HOME_CASE_TOP_BANNER"));
        List<HomeAllBean.AdBean.AdDataBean.DataBean> data = adDataMap.get("DGG_NEW_HOME_CASE_ACTIVITY");
        ArrayList<MyIconModel> mList = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (int j = 0; j < data.size(); j++) {
            HomeAllBean.AdBean.AdDataBean.DataBean dataBean = data.get(j);
            // Null entries are skipped, so mList can be shorter than data.
            if (dataBean == null) {
                continue;
            }
            MyIconModel model = new MyIconModel();
            model.setName(dataBean.getAdMaterialName());
            model.setIconId(dataBean.getAdMaterial());
            model.setIconLableId(dataBean.getAdMaterialLink());
            mList.add(model);
        }

        if (vpPridView == null) {
            return;
        } else {
            // Two columns by two rows gives four icons per page; with 6 activity entries the grid
            // shows two pages, of four and two icons.
            vpPridView.setNumColumns(2);
            vpPridView.setPageSize(4);
            vpPridView.setLineNumber(2);
            vpPridView.initViews(getmBaseQdsActivity());
            vpPridView.setData(mList);
            vpPridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click position indexes the raw data list, and that entry's ext1 value is
                    // handed to DggRoute.
                    HomeAllBean.AdBean.AdDataBean.DataBean bean = data.get(position);
                    String ext1 = bean.getExt1();
                    DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                }
            });
        }
    }

    private void initMessageView() {
        list = new ArrayList<>();
        // The adapter is built on list itself, so both see the same contents.
        serviceAdapter = new CaseListAdapter(list);
        messageRecycle.setLayoutManager(new LinearLayoutManager(getmBaseActivity()));
        messageRecycle.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the Flutter case details route, passing the tapped case's id as the id
                // parameter.
                CaseBean caseBean = serviceAdapter.getData().get(position);
                HashMap<String, String> stringHashMap = new HashMap<>();
                stringHashMap.put("id", caseBean.getCaseId());
                DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/case_info/details", stringHashMap));
            }
        });
    }

    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
     * creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DATA_PAGEGRID) {
                // Rebuilds the header and grid on the handler's thread; a failure inside
                // reschedules the same message.
                initCaseView();
                tread = null;
            }
        }
    };


    @OnClick({R.id.comprehensive, R.id.hot, R.id.heat})
    public void onClick(View view) {
        // Tapping the comprehensive or heat tab while it is already selected does nothing; the hot
        // tab always passes, so it can be tapped again.
        if (id == view.getId() && id != R.id.hot) {
            return;
        }
        switch (view.getId()) {
            case R.id.hot:
                hot();
                break;
            case R.id.heat:
                heatmen();
                break;
            case R.id.comprehensive:
                comprehensive();
                break;
        }
        // The selected id, unchanged if hot() returned early, goes to the listener, and the view
        // jumps to the case block: its header height plus the status bar height plus 20 dp.
        if (onCaseSelectListener != null) {
            onCaseSelectListener.changeIndex(id);
            nestedScrollView.scrollTo(0, getCaseH() + DensityUtil.getStatusBarHeight(getContext()) + DensityUtil.dip2px(getContext(), 20));
        }
    }

    public List<CaseDialogBean> getTypes() {
        return types;
    }

    public void heatmen() {
        // Adds heatSort to the existing map; setNet then rebuilds typeCode from the selected types
        // and reloads from page 1.
        params.put("heatSort", "true");
        setNet();
        showTextColor(false);
        id = R.id.heat;
    }

    public void comprehensive() {
        // A new map drops heatSort and any other extra key; setNet adds typeCode, page and limit
        // back.
        params = new HashMap<>();
        setNet();
        showTextColor(true);
        id = R.id.comprehensive;
    }

    public void hot() {
        // Does nothing until type options have loaded, which leaves id unchanged.
        if(types.size() == 0){
            return;
        }
        hotText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hotText.setTextColor(ContextCompat.getColor(getmBaseActivity(), R.color.color_ff6600));
        hotIcon.setBackgroundResource(R.mipmap.xs);
        id = R.id.hot;
    }

    private void setNet() {
        setTypeCodeParams();
        requestNet();
    }

    /**
     * Joins the typeCode of each selected type, each followed by a comma: selected codes x and y
     * give "x,y,", and none gives an empty string, the same unfiltered value initData starts with.
     */
    private void setTypeCodeParams() {
        StringBuffer stringBuffer = new StringBuffer();
        for (CaseDialogBean type : types) {
            if (type.getaBoolean()) {
                stringBuffer.append(type.getTypeCode());
                stringBuffer.append(",");
            }
        }
        params.put("typeCode", stringBuffer.toString());
    }

    private void showTextColor(boolean isT) {
        // true highlights comprehensive in bold color_ff6600 and shows heat in normal
        // color_333333; false swaps the two.
        comprehensive.setTextColor(ContextCompat.getColor(getmBaseActivity(), isT ? R.color.color_ff6600 : R.color.color_333333));
        heat.setTextColor(ContextCompat.getColor(getmBaseActivity(), isT ? R.color.color_333333 : R.color.color_ff6600));
        comprehensive.setTypeface(isT ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        heat.setTypeface(isT ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));


    }

    private void showDialog() {
        View view = View.inflate(getmBaseActivity(), R.layout.dialog_home_case_hot, null);
        // Full width and one fifth of the screen height, shown below showPop; focusable and
        // outside-touchable, so a tap outside dismisses it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getMobileHeight(getContext()) / 5);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimStyle);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(getmBaseActivity(), R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(showPop);
        RecyclerView recyclerView = view.findViewById(R.id.content_recycle);
        // Three columns of type options, built from the fragment's types list.
        recyclerView.setLayoutManager(new GridLayoutManager(getmBaseActivity(), 3));
        HomeDialogCaseAdapter homeDialogCaseAdapter = new HomeDialogCaseAdapter(getmBaseActivity(), types);
        homeDialogCaseAdapter.addOnRecyclerViewLisener(new OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flips the selected flag of the tapped entry only; every other entry is left as
                // it was.
                List<CaseDialogBean> cases = homeDialogCaseAdapter.getDataList();
                for (int i = 0; i < cases.size(); i++) {
                    CaseDialogBean bean = cases.get(i);
                    if (i == position) {
                        if (bean.getaBoolean()) {
                            bean.setaBoolean(false);
                        } else {
                            bean.setaBoolean(true);
                        }
                    }
                }
                homeDialogCaseAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(homeDialogCaseAdapter);
        TextView clean = view.findViewById(R.id.clean);
        TextView sure = view.findViewById(R.id.sure);
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every flag but sends no request; the list is reloaded only when sure is
                // tapped.
                List<CaseDialogBean> cases = homeDialogCaseAdapter.getDataList();
                for (int i = 0; i < cases.size(); i++) {
                    CaseDialogBean bean = cases.get(i);
                    bean.setaBoolean(false);
                }
                homeDialogCaseAdapter.notifyDataSetChanged();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first runs the dismiss listener, which updates the hot icon before
                // the request starts. The typeCode string is built the same way as in
                // setTypeCodeParams, from the types list.
                popupWindow.dismiss();
                StringBuffer stringBuffer = new StringBuffer();
                for (CaseDialogBean type : types) {
                    if (type.getaBoolean()) {
                        stringBuffer.append(type.getTypeCode());
                        stringBuffer.append(",");
                    }
                }
                params.put("typeCode", stringBuffer.toString());
                requestNet();

            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Counts selected entries on every dismissal, including a tap outside, so the hot
                // icon follows the flags even when no request was sent.
                int selectedCount = 0;
                List<CaseDialogBean> cases = homeDialogCaseAdapter.getDataList();
                for (int i = 0; i < cases.size(); i++) {
                    CaseDialogBean bean = cases.get(i);
                    if (bean.getaBoolean()) {
                        selectedCount++;
                    }
                }
                NewCaseFragment.this.onDismiss(selectedCount);
            }
        });

    }

    /**
     * Sets typeCode from a caller-built string and reloads from page 1.
     */
    public void sure(String s) {
        params.put("typeCode", s);
        requestNet();
    }

    /**
     * Runs the case list request on the schedulers chosen by Transformer.switchSchedulers.
     * isLoadMore decides whether results are appended and whether currentPage is rolled back on
     * failure.
     */
    public void getClassify(HashMap params, final boolean isLoadMore) {
        ApiHelper.getCaseApi().getCaselist(params).compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<List<CaseBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getmBaseQdsActivity().showErrorToast(errorMsg);
                        // Undoes the increment made by loadMoreNet. A refresh stays on page 1.
                        if (isLoadMore) currentPage--;
                        smartRefreshLayout.finish();
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<CaseBean>> data) {
                        // A null response gets no toast but still rolls back the page and finishes
                        // the layout.
                        if (data != null) getmBaseQdsActivity().showErrorToast(data.getMessage());
                        if (isLoadMore) currentPage--;
                        smartRefreshLayout.finish();
                    }

                    @Override
                    protected void onSuccess(BaseData<List<CaseBean>> listBaseData) {
                        if (listBaseData != null) {
                            if (listBaseData.getCode() == 0) {
                                List<CaseBean> data = listBaseData.getData();
                                if (data != null) {
                                    if (isLoadMore) {
                                        // The adapter holds list itself, so this appends to list too.
                                        serviceAdapter.addData(data);
                                    } else {
                                        currentPage = 1;
                                        serviceAdapter.replaceData(data);
                                        list.clear();
                                        list.addAll(data);
                                    }
                                }
                                // A page shorter than the limit of 10 marks the end: 7 items, or 0
                                // after a full page, turn off further load-more and add the
                                // no-more footer, which requestNet removes on the next refresh.
                                if (data != null && data.size() < 10 && serviceAdapter != null) {
                                    smartRefreshLayout.setNoMoreData(true);
                                    serviceAdapter.addFooterView(View.inflate(getmBaseQdsActivity(), R.layout.layout_no_more, null));
                                }
                            }
                        }
                        // Runs on every success, including a non-zero code or null data, both of
                        // which leave the list untouched.
                        smartRefreshLayout.finish();
                    }
                });
    }

    public void findCaseTypeCode() {
        ApiHelper.getCaseApi().findCaseTypeCode().compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<List<CaseDialogBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getmBaseQdsActivity().showErrorToast(errorMsg);
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<CaseDialogBean>> data) {
                        if (data != null) getmBaseQdsActivity().showErrorToast(data.getMessage());
                    }

                    @Override
                    protected void onSuccess(BaseData<List<CaseDialogBean>> listBaseData) {
                        // Any non-zero code, a null response or a null data field empties the
                        // type list. On an error or fail callback the earlier list is kept.
                        if (listBaseData != null && listBaseData.getCode() == 0 && listBaseData.getData() != null) {
                            types = listBaseData.getData();
                        } else {
                            types = new ArrayList<>();
                        }
                    }
                });
    }

    public void refreshData() {
        // Same as requestNet, for callers outside the fragment.
        requestNet();
    }

    public void initData(HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap, List<HomeAllBean.CateBean> cate) {
        // Stores the ad data and applies it at once on the caller's thread, unlike setData, which
        // goes through the handler.
        this.adDataMap = adDataMap;
        banner.initCaseSearch(1, cate);
        this.initCaseView();
        banner.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Only non-empty marquee text is forwarded to the host as the clicked item.
                if (onFragmentHandleCallBack != null && !TextUtils.isEmpty(textView.getText().toString())) {
                    onFragmentHandleCallBack.clickItem(textView.getText().toString());
                }

            }
        });
        banner.setOnSearchClickListener(new OnSearchClickListener() {
            @Override
            public void onSearchClick() {
                banner.jumpToSearchByKeyWord(1);
            }
        });
    }

    public void setData(HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> data) {
        // Stores the ad data and schedules initCaseView through the handler instead of calling it
        // directly.
        adDataMap = data;
        startThread();
    }

    public void startThread() {
        // Posts DATA_PAGEGRID to the handler with no delay; no thread is started here.
        handler.sendEmptyMessage(DATA_PAGEGRID);
    }

    public void setOnRefreshFragmentListener(OnRefreshFragmentListener onRefreshFragmentListener) {
        this.onRefreshFragmentListener = onRefreshFragmentListener;
    }

    public void setOnCaseSelectListener(OnCaseSelectListener onCaseSelectListener) {
        this.onCaseSelectListener = onCaseSelectListener;
    }

    public void onDismiss(int selectedCount) {
        // With at least one type selected, the hot text keeps its highlight and only the icon
        // changes; with none, the text goes back to normal weight and color_333333 and the icon to
        // the down arrow.
        if (selectedCount > 0) {
            hotIcon.setBackgroundResource(R.mipmap.xx);
        } else {
            hotText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            hotText.setTextColor(ContextCompat.getColor(getmBaseActivity(), R.color.color_333333));
            hotIcon.setBackgroundResource(R.mipmap.arrow_down);
        }
    }
}
