/*
 * Presents one period's vouchers as swipeable pages. init asks the presenter to load the period
 * named by the intent's "periodValue" extra, and the presenter answers through updateUi. updateUi
 * builds a summary page followed by one page per accounting voucher and attaches a pager adapter
 * over them. Pages report header scrolling through dismissTitleBar, which fades the title bar and
 * stores the value per page. onPageSelected uses that stored value to restore the title's opacity
 * when the user returns to a page.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;
import net.altenex.fitax.ui.fitax.data.resp.VoucherResp;
import net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.fragment.VoucherFragment;
import net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.fragment.VoucherSummaryFragment;

public class VoucherActivity extends BaseActivity<VoucherContract.View,
        VoucherContract.Presenter> implements VoucherContract.View {

    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.title_back_btn)
    ImageButton ibBack;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Pages in display order: the summary at index 0, then the vouchers.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private LoadingHelper loadingHelper;

    @Override
    public VoucherContract.Presenter createPresenter() {
        return new VoucherPresenter();
    }

    @Override
    public VoucherContract.View createView() {
        return this;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick(R.id.title_back_btn)
    public void onBack() {
        onBackPressed();
    }



    @Override
    public void showNormal() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showNoNetwork() {
        // loadingHelper is created in init; the other state methods leave the screen as it is.
        loadingHelper.showNoNetwork();
    }

    @Override
    public void updateUi(VoucherResp voucherResp) {
        // size is the number of accounting vouchers, or 0 when that list is null, so the summary
        // page is always added. With 3 vouchers the summary gets total 4, and the vouchers get
        // page numbers 2, 3 and 4.
        int size;
        if (voucherResp.accountingVoucherVOS != null) {
            size = voucherResp.accountingVoucherVOS.size();
        } else {
            size = 0;
        }

        mFragments.add(VoucherSummaryFragment.newInstance(voucherResp.voucherAggregateVO, size +
                1));
        for (int i = 0; i < size; i++) {
            mFragments.add(VoucherFragment.newInstance(voucherResp.accountingVoucherVOS.get(i), i
                    + 2, size + 1));
        }
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setCurrentItem(0);
        // A limit of size + 1 is at least the page count minus one, so no page is destroyed while
        // swiping.
        mViewPager.setOffscreenPageLimit(size + 1);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        // Android accepts requestWindowFeature only before a content view is set, so this must run
        // ahead of layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_voucher;
    }

    private MyPagerAdapter adapter;
    /**
     * Index of the selected page, used by dismissTitleBar as the key for the stored fade.
     */
    private int currentPage;
    private Map<Integer, Float> titleBarAlpha = new HashMap<>();

    @Override
    public void init() {
        loadingHelper = LoadingHelper.with(mViewPager);
        // The back button is hidden but keeps its space; closing goes through the close icon.
        ibBack.setVisibility(View.INVISIBLE);
        currentPage = 0;
        tvTitle.setText("凭证汇总表");
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // A page that never reported a fade gets title opacity 0, and one with a stored
                // bar alpha of 0.3 gets 0.7. Page 0 shows the summary title and all others the
                // voucher title.
                tvTitle.setAlpha(titleBarAlpha.get(position) == null ? 0 : 1 - titleBarAlpha.get
                        (position));
                if (position == 0) {
                    tvTitle.setText("凭证汇总表");
                } else {
                    tvTitle.setText("记账凭证");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        String periodValue = getIntent().getStringExtra("periodValue");
        // This runs after loadingHelper is set, because the presenter may call showNoNetwork at
        // once.
        getPresenter().loadData(periodValue);
    }

    public void dismissTitleBar(float alpha) {
        // The bar and the title fade in opposite directions: alpha 0.25 leaves the bar at 0.25 and
        // the title at 0.75.
        titleBarAlpha.put(currentPage, alpha);
        llTitleBar.setAlpha(alpha);
        tvTitle.setAlpha(1 - alpha);
    }

    /**
     * Serves the prebuilt fragments from mFragments in order, with empty page titles.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
