/*
 * A FrameLayout home header that inflates layout_banner_top once, in the three-argument
 * constructor that the other constructors chain to, and keeps references to its banner gallery,
 * marquee, search row and horizontal label list. The setters forward data and listeners to those
 * children and return this, so calls can be chained. Two label sources, case categories or
 * hot-search labels, both fill the same label list with keyword chips. Tapping a chip opens the
 * Flutter group_search route with a type and keyword.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.HotSearchAdapter;
import net.altenex.fitax.net.beans.HomeAllBean;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.ui.fragments.newHome.OnSearchClickListener;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.widgets.banner.AdvListBean;
import net.altenex.fitax.widgets.banner.GalleryView;
import net.altenex.fitax.widgets.marqueeview.MarqueeView;

public class BannerTopView extends FrameLayout {
    private GalleryView galleryView;
    private MarqueeView<String> mvHid;
    private LinearLayout llShowSearch;
    private Context context;
    private RecyclerView rvLabs;

    public BannerTopView(Context context) {
        this(context, null);
        this.context = context;

    }

    public BannerTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public BannerTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_banner_top, null, false);
        // findViewById returns null when an id is absent from the inflated layout, which is why
        // each forwarding method checks its child for null first.
        galleryView = inflate.findViewById(R.id.gv_banner);
        mvHid = inflate.findViewById(R.id.mv_hid);
        rvLabs = inflate.findViewById(R.id.rv_labs);
        llShowSearch = inflate.findViewById(R.id.ll_show_search);
        addView(inflate);
    }

    public BannerTopView setBannerListener(GalleryView.ImageCallBack listener) {
        if (galleryView != null) {
            galleryView.setImageCallBack(listener);
        }
        return this;
    }

    /**
     * Pauses the gallery's automatic image cycling, and startBanner resumes it; both do nothing if
     * the gallery was not found.
     */
    public void stopBanner() {
        if (galleryView != null) {
            galleryView.stopImageCycle();
        }
    }

    public void startBanner() {
        if (galleryView != null) {
            galleryView.startImageCycle();
        }
    }

    /**
     * The marquee is restarted with the given strings, replacing what it showed before.
     */
    public BannerTopView setMarqueeData(List<String> marqueeData) {
        if (mvHid != null) {
            mvHid.startWithList(marqueeData);
        }
        return this;
    }

    public BannerTopView setOnItemClickListener(MarqueeView.OnItemClickListener listener) {
        if (mvHid != null) {
            mvHid.setOnItemClickListener(listener);
        }
        return this;
    }

    /**
     * The listener is captured by the click handler, so passing null makes taps on the search row
     * do nothing, and each call replaces the previous handler.
     */
    public BannerTopView setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        if (llShowSearch != null) {
            llShowSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchClickListener != null) {
                        onSearchClickListener.onSearchClick();
                    }
                }
            });
        }
        return this;
    }

    /**
     * Category names become chips in order. A null or empty list still installs an empty adapter,
     * which clears any earlier chips. initHotSearch fills the same list, so whichever of the two
     * runs last decides what is shown.
     */
    public void initCaseSearch(int type, List<HomeAllBean.CateBean> cateBeans) {
        //如果类型对应的案例搜索不为空，说明需要添加案例搜搜
        List<String> labels = new ArrayList<>();
        if (cateBeans != null && !cateBeans.isEmpty()) {
            for (HomeAllBean.CateBean cateBean : cateBeans) {
                labels.add(cateBean.getCateName());
            }
        }
        if (rvLabs != null) {
            rvLabs.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            HotSearchAdapter hotSearchAdapter = new HotSearchAdapter(labels);
            hotSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                // When ClickUtil reports a repeated fast tap, it is ignored, so one gesture cannot
                // open the search screen twice.
                if (ClickUtil.isFastDoubleClick()) return;
                // The position indexes labels, the same list the adapter was built from; for
                // example, tapping the third chip searches with the third category name.
                jumpToSearchByKeyWord(type, labels.get(position));
            });
            rvLabs.setAdapter(hotSearchAdapter);
        }
    }

    /**
     * Works like initCaseSearch but takes chip text from each label's name.
     */
    public void initHotSearch(int type, List<HomeAllBean.LabelBean> labelBeans) {
        List<String> labels = new ArrayList<>();
        if (labelBeans != null && !labelBeans.isEmpty()) {
            for (HomeAllBean.LabelBean labelBean : labelBeans) {
                labels.add(labelBean.getName());
            }
        }
        if (rvLabs != null) {
            rvLabs.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            HotSearchAdapter hotSearchAdapter = new HotSearchAdapter(labels);
            hotSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (ClickUtil.isFastDoubleClick()) return;
                jumpToSearchByKeyWord(type, labels.get(position));
            });
            rvLabs.setAdapter(hotSearchAdapter);
        }
    }


    public void jumpToSearchByKeyWord(int type) {
        HashMap<String, String> arguments = new HashMap<>();
        // Type 0 selects product search; any other value, such as 1 or -1, selects case search.
        if (type == 0) {
            arguments.put("type", "product");
        } else {
            arguments.put("type", "caseInfo");
        }
        DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/group_search", arguments));
    }


    /**
     * Opens the same route as the one-argument overload with a keyword added; a null keyword is
     * stored as a null map value.
     */
    public void jumpToSearchByKeyWord(int type, String keyword) {
        HashMap<String, String> arguments = new HashMap<>();
        if (type == 0) {
            arguments.put("type", "product");
        } else {
            arguments.put("type", "caseInfo");
        }
        arguments.put("keyword", keyword);
        DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/group_search", arguments));
    }

    public BannerTopView setBannerData(List<HomeAllBean.AdBean.AdDataBean.DataBean> listBeans) {
        List<AdvListBean> imgUrlList = new ArrayList<>();
        // For a null or empty list nothing is touched, so the gallery keeps its current images and
        // visibility.
        if (listBeans != null && !listBeans.isEmpty()) {
            for (HomeAllBean.AdBean.AdDataBean.DataBean dataBean : listBeans) {
                AdvListBean advListBean = new AdvListBean();
                advListBean.setImgUrl(dataBean.getAdMaterial());
                // The ad's link is stored in the bean's color field, and ext1 is copied through
                // unchanged.
                advListBean.setColor(dataBean.getAdMaterialLink());
                advListBean.setExt1(dataBean.getExt1());
                imgUrlList.add(advListBean);
            }
            if (imgUrlList.isEmpty()) {
                galleryView.setVisibility(View.GONE);
            } else {
                galleryView.setVisibility(View.VISIBLE);
                galleryView.loadData(imgUrlList);
            }
        }
        return this;
    }
}
