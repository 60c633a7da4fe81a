/*
 * Builds a two-pane category screen: a left title list and a right list of sections inside a
 * NestedScrollView, with an ad banner above them. The category list is first read from the SPUtils
 * cache, then replaced and re-cached when ClassifyModel reports fresh data. Both adapters share
 * that one list object, so changing it and notifying both adapters refreshes both panes. Tapping a
 * title checks it, moves heightCount by the section heights measured in
 * OffsetLinearLayoutManager.heightMap, and scrolls the right pane there; dragging the right pane
 * instead maps its scroll offset back to a title. blankView pads the bottom so the last section
 * can reach the top.
 */
package net.altenex.fitax.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bean.AdDataBean;
import net.altenex.fitax.bean.AdItemBean;
import net.altenex.fitax.bean.ClassifyNewBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.framework.base.BaseFragment;
import net.altenex.fitax.framework.model.ClassifyModel;
import net.altenex.fitax.ui.activities.ClassifyGoodsListActivity;
import net.altenex.fitax.ui.fitax.util.ScreenSizeUtil;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.GsonUtils;
import net.altenex.fitax.uitls.MobClickAgentManager;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.dggutil.SPUtils;
import net.altenex.fitax.view.ClassifyNewView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.OffsetLinearLayoutManager;
import net.altenex.fitax.widgets.flowlayout.FlowLayout;
import net.altenex.fitax.widgets.flowlayout.TagAdapter;
import net.altenex.fitax.widgets.flowlayout.TagFlowLayout;

public class ClassifyNewFragment extends BaseFragment<ClassifyModel> implements ClassifyNewView {

    private RecyclerView titleRcv;

    /**
     * Banner of AdItemBean pages drawn by IBannerAdapter; its visibility also decides the blank
     * padding height.
     */
    private Banner<AdItemBean, IBannerAdapter> iBanner;

    private IBannerAdapter iBannerAdapter;

    /**
     * Any touch on childScroll sets this true and a title tap sets it false, so only user
     * scrolling re-selects titles from the scroll offset, not the smoothScrollTo that a tap
     * starts.
     */
    private boolean isScroll; //是否是拖拽

    private DggSmartRefreshLayout smartLayout;

    /**
     * Backs both adapters; onClassifyListSuccess clears and refills it in place, so the adapters
     * keep the same reference.
     */
    private List<ClassifyNewBean> classify;

    private ParentTitleAdapter parentTitleAdapter;

    private ChildContentAdapter childContentAdapter;

    private View blankView;

    private NestedScrollView childScroll;

    /**
     * Index of the selected title; setParentChoice measures heightCount from it.
     */
    private int oldPosition = 0;

    /**
     * Scroll offset of the top of the selected section in childScroll, kept as a running sum of
     * the heights of the sections before oldPosition.
     */
    private int heightCount = 0;

    /**
     * Banner visibility at the last blank-height calculation; it starts as GONE, so a first call
     * while the banner is still gone does nothing.
     */
    private int afterState = View.GONE;

    /**
     * Its heightMap gives each measured section height by index; every offset calculation here
     * reads it.
     */
    private OffsetLinearLayoutManager childLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_classify;
    }

    @Override
    protected void initView(View inflate) {
        titleRcv = findViewById(R.id.titleRcv);
        RecyclerView childRcv = findViewById(R.id.childRcv);
        childLayoutManager = new OffsetLinearLayoutManager(context);
        childRcv.setLayoutManager(childLayoutManager);
        childScroll = findViewById(R.id.childScroll);
        smartLayout = findViewById(R.id.smartLayout);
        blankView = findViewById(R.id.blankView);

        iBanner = findViewById(R.id.iBanner);

        // The cached list lets the screen show categories before the network reply arrives.
        classify = initSpCacheData();

        parentTitleAdapter = new ParentTitleAdapter(classify);
        titleRcv.setAdapter(parentTitleAdapter);
        childContentAdapter = new ChildContentAdapter(classify);
        childRcv.setAdapter(childContentAdapter);

        initBanner();
    }

    /**
     * A missing or empty cache string gives a new empty list; otherwise the JSON that
     * onClassifyListSuccess stored is parsed back into beans.
     */
    private List<ClassifyNewBean> initSpCacheData() {
        String classifyList = SPUtils.getInstance("classifyList").getString("list");
        if (StringUtil.isNullOrEmpty(classifyList)) {
            return new ArrayList<>();
        }
        return GsonUtils.getArray(classifyList, ClassifyNewBean.class);

    }

    private void initBanner() {
        iBanner
                .setPageTransformer(new CompositePageTransformer())
                .setBannerRound(4)
                .setScrollTime(500)
                .setIndicator(new RoundLinesIndicator(context))
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 30, 30))//设置指示器边距（单位为像素）
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        iBannerAdapter = new IBannerAdapter();
        iBanner.setAdapter(iBannerAdapter);
    }

    /**
     * Sizes blankView so that scrolling to the last section can bring its top to the top of
     * childLineRoot: root height minus the last section height, minus a further 90dp while the
     * banner is visible. Example: a 1200px root and a 400px last section with the banner gone give
     * 800px. It does nothing once a non-zero height is set, or when banner visibility equals
     * afterState. Any exception is printed and leaves the height unchanged.
     */
    public void initBlankViewHeight() {
        try {
            ViewGroup.LayoutParams layoutParams1 = blankView.getLayoutParams();
            if (layoutParams1.height != 0) {
                return;
            }
            if (iBanner.getVisibility() == afterState) {
                return;
            }
            // Read before afterState is updated, so a failure here leaves afterState as it was and
            // a later call can try again.
            int lastItemHeight = childLayoutManager.heightMap.get(childLayoutManager.heightMap.size() - 1);
            afterState = iBanner.getVisibility();
            layoutParams1.height = iBanner.getVisibility() == View.VISIBLE ? (findViewById(R.id.childLineRoot).getHeight() - ScreenSizeUtil.Dp2Px(context, 90) - lastItemHeight) : (findViewById(R.id.childLineRoot).getHeight() - lastItemHeight);
            blankView.setLayoutParams(layoutParams1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The banner and category requests run independently, and each reports through its own
        // ClassifyNewView callback below.
        model.getBannerData();
        model.getClassify();
    }

    @Override
    protected void initListener() {
        // isScroll is cleared first so the scroll events from the smooth scroll below do not
        // re-select titles; setParentChoice updates heightCount before it is used as the target.
        parentTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            isScroll = false;
            initBlankViewHeight();
            setParentChoice(position);
            childScroll.smoothScrollTo(0, heightCount);
        });

        // Ignored until the user has touched the pane; after that it resizes the padding and
        // selects the section under scrollY.
        childScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!isScroll) {
                return;
            }
            initBlankViewHeight();
            initCalculationScrollHeight(scrollY);
        });

        // Returns false so the NestedScrollView still receives the touch and scrolls.
        childScroll.setOnTouchListener((v, event) -> {
            isScroll = true;
            return false;
        });

        // Pull-to-refresh reloads both parts; smartLayout.finish is called from the success
        // callbacks.
        smartLayout.setOnRefreshListener(refreshLayout -> {
            model.getBannerData();
            model.getClassify();
        });

        findViewById(R.id.searchImage).setOnClickListener(v -> DggFlutterActivity.startThis(context, RouteBuilder.fromPath("dgg/flutter/group_search", null)));

        // ext1 carries the route JSON. It is handed to DggRoute, then parsed again as a JsBean
        // only for the analytics event, which is sent only when the bean has Android params.
        iBanner.setOnBannerListener((adItemBean, position) -> {
            String ext1 = adItemBean.getExt1();
            DggRoute.buildStr(context, ext1);
            JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(ext1, JsBean.class);
            if (jsBean.getAndroidParams() != null) {
                new MobClickAgentManager().mobAdTopClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), position);
            }
        });
        // Posted so it runs after layout, when childLineRoot and the section heights can be
        // measured.
        titleRcv.post(() -> {
            initBlankViewHeight();
        });
    }

    /**
     * Selects the section whose span contains scrollY: section i starts at the sum of heights
     * 0..i-1 (inclusive) and ends at the sum of heights 0..i (exclusive). Example: heights 200,
     * 300, 400 and scrollY 350 give the span 200–500 for i=1, so title 1 is selected. A scrollY
     * past the last span changes nothing.
     */
    private void initCalculationScrollHeight(int scrollY) {
        int startHeight = 0;
        int endHeight = 0;
        for (int i = 0; i < childLayoutManager.heightMap.size(); i++) {
            if (i == 0) {
                startHeight = 0;
                endHeight = childLayoutManager.heightMap.get(0);
            }
            if (i > 0) {
                // Both sums are rebuilt from zero for each i and reset after each index, so no
                // total carries over between sections.
                for (int j = 0; j < childLayoutManager.heightMap.size(); j++) {
                    if (j <= i - 1) {
                        startHeight = startHeight + childLayoutManager.heightMap.get(j);
                    }
                    if (j <= i) {
                        endHeight = endHeight + childLayoutManager.heightMap.get(j);
                    }
                }
            }
            if (scrollY >= startHeight && scrollY < endHeight) {
                setParentChoice(i);
            }
            startHeight = 0;
            endHeight = 0;
        }
    }

    /**
     * Moves the selection from oldPosition to position and keeps heightCount in step; choosing the
     * current index returns at once.
     */
    private void setParentChoice(int position) {
        if (oldPosition == position) {
            return;
        }
        // Matching is by name, so every bean whose cateName equals the chosen one's is checked.
        for (ClassifyNewBean classifyTest : classify) {
            if (classifyTest.getCateName().equals(classify.get(position).getCateName())) {
                classifyTest.setChecked(true);
            } else {
                classifyTest.setChecked(false);
            }
        }
        if (oldPosition != position) {
            // Adds or removes the heights of the sections crossed. Example: moving from 0 to 2
            // with heights 200 and 300 adds 500, and moving back to 0 subtracts the same 500.
            if (position - oldPosition > 0) { //> 0 表示往下走
                for (int i = oldPosition; i < position; i++) {
                    heightCount += childLayoutManager.heightMap.get(i);
                }
            } else {
                for (int i = position; i < oldPosition; i++) {
                    heightCount -= childLayoutManager.heightMap.get(i);
                }
            }
        }
        // Scrolls the title list five rows past the selection in the direction of travel so the
        // next titles stay in view, and falls back to the selected row near either end.
        if (oldPosition < position) {
            if ((position + 5) <= (classify.size() - 1)) {
                titleRcv.smoothScrollToPosition(position + 5);
            } else {
                titleRcv.smoothScrollToPosition(position);
            }
        }
        if (oldPosition > position) {
            if ((position - 5) >= 0) {
                titleRcv.smoothScrollToPosition(position - 5);
            } else {
                titleRcv.smoothScrollToPosition(position);
            }
        }
        oldPosition = position;
        parentTitleAdapter.notifyDataSetChanged();
    }

    @Override
    protected ClassifyModel initModel() {
        return new ClassifyModel();
    }


    @Override
    public void onClassifyListSuccess(List<ClassifyNewBean> data) {
        if (data == null) return;
        if (data.size() > 0) {
            data.get(0).setChecked(true);
        }
        classify.clear();
        classify.addAll(data);
        parentTitleAdapter.notifyDataSetChanged();
        childContentAdapter.notifyDataSetChanged();
        smartLayout.finish();
        SPUtils.getInstance("classifyList").put("list", new Gson().toJson(data));
    }

    @Override
    public void onBannerDataSuccess(AdDataBean adDataBean) {
        // An empty banner reply hides the banner and resizes the padding to fill the freed room.
        if (adDataBean.getData() == null || adDataBean.getData().size() == 0) {
            iBanner.setVisibility(View.GONE);
            initBlankViewHeight();
            return;
        }
        // The blank height is recalculated both before and after the banner is shown; each call
        // acts only when visibility differs from afterState.
        initBlankViewHeight();
        iBanner.setDatas(adDataBean.getData()).start().setVisibility(View.VISIBLE);
        initBlankViewHeight();
        iBannerAdapter.notifyDataSetChanged();
        smartLayout.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner that onBannerDataSuccess started.
        iBanner.stop();
    }

    /**
     * Banner pages start from an empty list, and setDatas in onBannerDataSuccess fills them.
     */
    private class IBannerAdapter extends BannerAdapter<AdItemBean, IBannerAdapter.MyViewHolder> {
        private IBannerAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public ClassifyNewFragment.IBannerAdapter.MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            return new IBannerAdapter.MyViewHolder(imageView);
        }

        @Override
        public void onBindView(ClassifyNewFragment.IBannerAdapter.MyViewHolder holder, AdItemBean data, int position, int size) {
            // preventNull replaces a missing image address before Glide loads it.
            Glide.with(context).load(StringUtil.preventNull(data.getAdMaterial())).into(holder.image);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView image;

            public MyViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView;
            }
        }
    }


    /**
     * In the left title rows the checked bean gets a white background, bold text and a visible
     * parentLienLabel; the others use colorF5F7FA and plain text.
     */
    private static class ParentTitleAdapter extends BaseQuickAdapter<ClassifyNewBean, BaseViewHolder> {

        private ParentTitleAdapter(List<ClassifyNewBean> data) {
            super(R.layout.item_classify_parent, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyNewBean item) {
            helper.setText(R.id.parentTxt, item.getCateName());
            helper.setBackgroundColor(R.id.parentRoot, item.isChecked() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.colorF5F7FA));
            helper.setGone(R.id.parentLienLabel, item.isChecked());
            helper.setTypeface(R.id.parentTxt, item.isChecked() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private class ChildContentAdapter extends BaseQuickAdapter<ClassifyNewBean, BaseViewHolder> {
        private ChildContentAdapter(List<ClassifyNewBean> data) {
            super(R.layout.item_classify_child, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyNewBean item) {
            helper.setText(R.id.childTitle, item.getCateName());
            TagFlowLayout childFlowLayout = helper.getView(R.id.childFlowLayout);
            // Each section binds a new ChildFlowAdapter over its own child categories.
            childFlowLayout.setAdapter(new ChildFlowAdapter(item.getChildCategorys(), childFlowLayout));
        }
    }

    private class ChildFlowAdapter extends TagAdapter<ClassifyNewBean.ChildCategorysBean> {

        private TagFlowLayout parentView;

        private ChildFlowAdapter(List<ClassifyNewBean.ChildCategorysBean> data, TagFlowLayout tagFlowLayout) {
            super(data);
            parentView = tagFlowLayout;
        }

        @Override
        public View getView(FlowLayout parent, int position, ClassifyNewBean.ChildCategorysBean categoryBean) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_flow_txt, parentView, false);
            TextView flowTxt = inflate.findViewById(R.id.flowTxt);
            // The tags link the views: flowRoot holds flowTxt and flowTxt holds the bean, so the
            // touch listener can reach both through v.
            flowTxt.setTag(categoryBean);
            LinearLayout flowRoot = inflate.findViewById(R.id.flowRoot);
            flowRoot.setTag(flowTxt);
            flowTxt.setText(categoryBean.getCateName());
            // Press and move show the selected style in orange. Lifting opens
            // ClassifyGoodsListActivity with the child's cateCodeId and cateName, then restores
            // the normal style. Any other action, such as cancel, only restores it. Returning true
            // consumes every event for this tag.
            flowRoot.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    v.setBackground(getResources().getDrawable(R.drawable.shape_classify_choice));
                    ((TextView) v.getTag()).setTextColor(Color.parseColor("#FF6600"));
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    TextView flowTextView = (TextView) v.getTag();
                    Intent intent1 = new Intent(context, ClassifyGoodsListActivity.class);
                    ClassifyNewBean.ChildCategorysBean category = (ClassifyNewBean.ChildCategorysBean) flowTextView.getTag();
                    intent1.putExtra("cateCodeId", category.getCateCodeId());
                    intent1.putExtra("cateName", category.getCateName());
                    startActivity(intent1);
                    v.setBackground(getResources().getDrawable(R.drawable.shape_classify_never));
                    flowTextView.setTextColor(getResources().getColor(R.color.color_666));
                } else {
                    TextView flowTextView = (TextView) v.getTag();
                    v.setBackground(getResources().getDrawable(R.drawable.shape_classify_never));
                    flowTextView.setTextColor(getResources().getColor(R.color.color_666));
                }
                return true;
            });
            return inflate;
        }
    }
}
