/*
 * Shows one expert's detail page. init reads the "id" extra and asks the presenter to load it. The
 * presenter answers through the view callbacks: onSuccess fills the header, tags, address, work
 * number, HTML introduction and certificate hint, while the four state callbacks switch the
 * LoadingHelper that wraps llConsultantExpert. Scrolling the app bar fades in the toolbar and
 * hides the floating back button and online card. While the zoom behavior runs, nested scrolling
 * is off on both scroll views. Retry repeats the same load with the stored id.
 */
package net.altenex.fitax.ui.fitax.finance.consultantexpert;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.common.behavior.AppbarZoomBehavior;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;
import net.altenex.fitax.ui.fitax.common.loadingHelper.callback.OnRetryClickListener;
import net.altenex.fitax.ui.fitax.common.scroll.DisInterceptNestedScrollView;
import net.altenex.fitax.ui.fitax.finance.consultantexpert.entity.FinancialAdviserBean;
import net.altenex.fitax.ui.fitax.util.GlideUtil;
import net.altenex.fitax.ui.fitax.util.ScreenUtils;
import net.altenex.fitax.ui.fitax.util.StatusBarUtil;
import net.altenex.fitax.ui.fitax.util.WebViewUtil;
import net.altenex.fitax.widgets.flowlayout.TagFlowLayout;

public class ConsultantExpertActivity extends BaseActivity<ConsultantExpertContract.view, ConsultantExpertContract.presenter> implements ConsultantExpertContract.view, OnRetryClickListener {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout tagFlowlayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rl_consultant)
    RelativeLayout rlConsultant;
    @BindView(R.id.tv_Self_introduction)
    WebView mSelfIntroductionWebview;
    @BindView(R.id.ll_consultant_expert)
    LinearLayout llConsultantExpert;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.cv_online)
    CardView cvOnline;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.server_num)
    TextView serverNum;
    @BindView(R.id.year)
    TextView year;

    @BindView(R.id.tv_middle_toolbar)
    TextView tvMiddleToolbar;

    @BindView(R.id.image_back_no_net)
    ImageView imageBackNoNet;

    @BindView(R.id.tv_job_num)
    TextView tvJobNum;

    @BindView(R.id.tv_title_Job_number)
    TextView tvTitleJobNumber;

    @BindView(R.id.certificate_recycler)
    RecyclerView certificateRecycler;
    /**
     * Created in init; every state callback uses it, so they must not run before init.
     */
    private LoadingHelper loadingHelper;
    /**
     * Taken from the intent in init; when it is null nothing is loaded and retry does nothing.
     */
    private String id;

    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.scroll_nested)
    DisInterceptNestedScrollView scrollNested;
    @BindView(R.id.cv_online_one)
    CardView cvOnlineOne;
    @BindView(R.id.tv_has_certificate)
    TextView tvHasCertificate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultant_expert;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.toolbar;
    }

    @Override
    public ConsultantExpertContract.presenter createPresenter() {
        return new ConsultantExpertPresenter(this);
    }

    @Override
    public ConsultantExpertContract.view createView() {
        return this;
    }

    @Override
    public void showEmpty(String msg) {
        // All four state callbacks hide imageBackNoNet first and differ only in the LoadingHelper
        // call that follows.
        imageBackNoNet.setVisibility(View.GONE);
        loadingHelper.showEmpty(msg);
    }

    @Override
    public void showError() {
        imageBackNoNet.setVisibility(View.GONE);
        loadingHelper.showError();
    }

    @Override
    public void showNormal() {
        imageBackNoNet.setVisibility(View.GONE);
        loadingHelper.restore();
    }

    @Override
    public void showNoNetwork() {
        imageBackNoNet.setVisibility(View.GONE);
        loadingHelper.showNoNetwork();
    }

    @Override
    public void onSuccess(FinancialAdviserBean financialAdviserBean) {
        // The content containers are shown only on success, and the plain middle title gives way
        // to the filled header.
        llConsultantExpert.setVisibility(View.VISIBLE);
        cvOnlineOne.setVisibility(View.VISIBLE);
        rlConsultant.setVisibility(View.VISIBLE);
        tvMiddleTitle.setVisibility(View.GONE);
        // The tags come from the presenter's adapter built for this layout, not from fields of the
        // bean read here.
        tagFlowlayout.setAdapter(getPresenter().getTagAdapter(tagFlowlayout));
        // A non-empty district is joined to the city with a dot, so district "A" and city "B" give
        // "A.B"; a null or empty district shows the city alone.
        if (financialAdviserBean.getDistrict() != null && !financialAdviserBean.getDistrict().equals("")) {
            tvAddress.setText(financialAdviserBean.getDistrict() + "." + financialAdviserBean.getCityName());
        } else {
            tvAddress.setText(financialAdviserBean.getCityName());
        }

        tvJobNum.setText("工号：" + financialAdviserBean.getWorkNum());
        tvTitleJobNumber.setText("工号：" + financialAdviserBean.getWorkNum());
        tvMiddleToolbar.setText(financialAdviserBean.getName());
        tvName.setText(financialAdviserBean.getName());
        WebViewUtil.setWebView(mSelfIntroductionWebview, financialAdviserBean.getIntroduction());
        // Appending "" passes a String, so setText never takes its int overload, which reads the
        // value as a resource id.
        serverNum.setText(financialAdviserBean.getServerNum() + "");
        year.setText(financialAdviserBean.getYears() + "");

        ivImg.setLayoutParams(ScreenUtils.getWidthPixels(this, ivImg));

        // The two mipmaps are the placeholder while loading and the image shown if loading fails.
        GlideUtil.getInstance().loadImage(this, financialAdviserBean.getAppHead(), ivImg, R.mipmap.loading_expert_detail, R.mipmap.loading_expert_detail_failed);

        // The certificate hint shows only when the id list exists and has at least one entry.
        if (financialAdviserBean.getCertificateIds() != null && financialAdviserBean.getCertificateIds().size() > 0) {
            tvHasCertificate.setVisibility(View.VISIBLE);
        } else {
            tvHasCertificate.setVisibility(View.GONE);
        }

    }


    @Override
    public void init() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        loadingHelper = LoadingHelper.with(llConsultantExpert);
        // Retry clicks on the loading screen come back to onRetry below.
        loadingHelper.setOnRetryClickListener(this);
        tvLabel.setText(R.string.tax_consultant_expert_title);
        tvMiddleTitle.setText("专家详情");
        id = getIntent().getStringExtra("id");
        if (id != null) {
            // Both flags are true: a progress dialog shows during the request and the call is
            // bound to this activity's lifecycle.
            getPresenter().getConsultantExpertData(id, true, true);
        }
        setAppBar();

        // Certificates are laid out three per row in the presenter's adapter.
        certificateRecycler.setLayoutManager(new GridLayoutManager(this,3));
        certificateRecycler.setAdapter(getPresenter().getAdapter());
    }


    private void setAppBar() {
        // The app bar's CoordinatorLayout behavior must be an AppbarZoomBehavior, or the cast
        // throws.
        AppbarZoomBehavior behavior = (AppbarZoomBehavior) ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).getBehavior();
        behavior.setListener(new AppbarZoomBehavior.Listener() {
            @Override
            public void onStart() {
                // onStart and onEnd must come in pairs, or both scroll views are left with nested
                // scrolling turned off.
                scroll.setNestedScrollingEnabled(false);
                scrollNested.setNestedScrollingEnabled(false);

            }

            @Override
            public void onEnd() {
                scroll.setNestedScrollingEnabled(true);
                scrollNested.setNestedScrollingEnabled(true);
            }
        });
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int absoluteV = Math.abs(verticalOffset);
            // The alpha is the scrolled fraction times 1.2. With a range of 500 and an offset of
            // -250 it is 0.6, and it reaches 1 at about 417, which is 83% of the range.
            float alpha = absoluteV * 1.2f / appBarLayout.getTotalScrollRange();
            toolbar.setAlpha(alpha);
            // Only the fully expanded bar, at offset 0, shows the floating back button and online
            // card; any scroll hides both.
            if (absoluteV == 0) {
                imageBack.setVisibility(View.VISIBLE);
                cvOnline.setVisibility(View.VISIBLE);
            } else {
                imageBack.setVisibility(View.GONE);
                cvOnline.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.title_back_btn, R.id.image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls fall through to the same finish.
            case R.id.title_back_btn:
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The introduction WebView is released before the superclass tears the activity down.
        WebViewUtil.onDestroy(mSelfIntroductionWebview);
        super.onDestroy();
    }

    /**
     * Separate handler for the back button shown on the no-network screen.
     */
    @OnClick(R.id.image_back_no_net)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onRetry(View view) {
        // Repeats the request from init with the same id and flags.
        if (id != null) {
            getPresenter().getConsultantExpertData(id, true, true);
        }
    }
}
