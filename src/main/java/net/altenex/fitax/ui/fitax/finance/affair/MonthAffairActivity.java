package net.altenex.fitax.ui.fitax.finance.affair;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.common.dialog.MonthAffairDropDialog;
import net.altenex.fitax.ui.fitax.common.tablayout.DggTabLayout;
import net.altenex.fitax.ui.fitax.finance.affair.fragment.MonthAffairFragment;
import net.altenex.fitax.ui.fitax.finance.affair.vb.Months;
import net.altenex.fitax.ui.fitax.finance.affair.vb.YearMonth;
import net.altenex.fitax.ui.fitax.finance.voucherbill.main.fragment.VoucherAndBillFragment;

/**
 * 按月查看：一年中每个月一个标签页，下拉可换年份和月份。
 * The "fragmentType" extra picks the page of each month: {@link #TYPE_MONTH_AFFAIR} (the default)
 * shows the month's affairs, {@link #TYPE_VOUCHER_BILL} its vouchers and bills. The screen opens on
 * the current account period.
 */
public class MonthAffairActivity extends BaseActivity<MonthAffairContract.View, MonthAffairContract.Presenter> implements MonthAffairContract.View {

    /**
     * 本月事务
     */
    public static final int TYPE_MONTH_AFFAIR = 0;
    /**
     * 凭证和票据
     */
    public static final int TYPE_VOUCHER_BILL = 1;

    @BindView(R.id.tv_middle_toolbar)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    DggTabLayout tabLayout;
    @BindView(R.id.iv_drop)
    ImageView ivDrop;
    @BindView(R.id.pager)
    ViewPager pager;

    private int fragmentType;
    /**
     * The year whose months are the tabs, e.g. "2020".
     */
    private String year;
    /**
     * The months of that year, one tab each.
     */
    private List<Months> months = new ArrayList<>();
    private MonthPagerAdapter pagerAdapter;
    private MonthAffairDropDialog dropDialog;

    @Override
    public MonthAffairContract.Presenter createPresenter() {
        return new MonthAffairPresenter();
    }

    @Override
    public MonthAffairContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_month_affair;
    }

    @Override
    public void init() {
        // Any value other than TYPE_VOUCHER_BILL shows affairs pages.
        fragmentType = getIntent().getIntExtra("fragmentType", TYPE_MONTH_AFFAIR);
        tvTitle.setText(fragmentType == TYPE_VOUCHER_BILL ? "凭证票据" : "本月事务");
        pagerAdapter = new MonthPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs are set up after the adapter, so they take the adapter's page titles.
        tabLayout.setupWithViewPager(pager);

        // The current period is the selected year and its month flagged as current; the last
        // entries stand in when no flag is set.
        List<YearMonth> yearMonths = getPresenter().getYearMonth();
        // With no periods there are no tabs and nothing is selected.
        if (yearMonths == null || yearMonths.isEmpty()) return;
        YearMonth current = yearMonths.get(yearMonths.size() - 1);
        for (YearMonth yearMonth : yearMonths) {
            if (yearMonth.isSelected) {
                current = yearMonth;
                break;
            }
        }
        String month = null;
        if (current.months != null) {
            for (Months m : current.months) {
                if (m.isSelect) {
                    month = m.month;
                    break;
                }
            }
            // When no month is flagged, the last month of the year is used.
            if (month == null && !current.months.isEmpty()) {
                month = current.months.get(current.months.size() - 1).month;
            }
        }
        showMonth(current.year, month);
    }

    /**
     * Shows the tabs of the year and selects the month's tab; a month not in that year selects the
     * first tab.
     */
    private void showMonth(String year, String month) {
        // A null year, or the year already shown, keeps the tabs and only selects the month. A
        // year not in the list leaves the tabs unchanged.
        if (year != null && !year.equals(this.year)) {
            for (YearMonth yearMonth : getPresenter().getYearMonth()) {
                if (year.equals(yearMonth.year)) {
                    this.year = year;
                    // The tabs use the year's own month list; no copy is made.
                    months = yearMonth.months == null ? new ArrayList<Months>() : yearMonth.months;
                    // Because getItemPosition is POSITION_NONE, every page is dropped and built
                    // again for the new year.
                    pagerAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        int index = 0;
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).month != null && months.get(i).month.equals(month)) {
                index = i;
                break;
            }
        }
        // With no months, index 0 is not below the size, so no page is selected.
        if (index < months.size()) {
            pager.setCurrentItem(index, false);
        }
    }

    /**
     * Month of the tab shown, or null with no tabs.
     */
    private String getCurrentMonth() {
        int pos = pager.getCurrentItem();
        // Guards against an empty adapter or a position left over after the months changed.
        return pos >= 0 && pos < months.size() ? months.get(pos).month : null;
    }

    /**
     * 月份下拉：打开时标出当前标签页的年月，再点一次收起。
     */
    @OnClick(R.id.iv_drop)
    public void showDrop() {
        if (dropDialog == null) {
            // The dialog is built on the first open, with the list the presenter gives then, and
            // is reused after that.
            dropDialog = new MonthAffairDropDialog(fetchContext(), getPresenter().getYearMonth());
            dropDialog.setOnMonthSelectedListener(new MonthAffairDropDialog.OnMonthSelectedListener() {
                @Override
                public void onSelected(String year, String month) {
                    showMonth(year, month);
                }
            });
        }
        if (dropDialog.isShowing()) {
            dropDialog.dismiss();
        } else {
            // The dialog marks the year and the month of the tab now shown.
            dropDialog.setSelected(year, getCurrentMonth());
            dropDialog.showAsDropDown(tabLayout, 0, 0);
        }
    }

    @OnClick(R.id.title_back_btn)
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A drop-down still showing would leak the window of this screen.
        if (dropDialog != null && dropDialog.isShowing()) {
            // Dismissed before super so its window goes with the screen.
            dropDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * One page per month of the shown year. Pages are keyed by year and month, so after a year
     * change every position gets the page of its new month instead of a cached one.
     */
    private class MonthPagerAdapter extends FragmentPagerAdapter {

        MonthPagerAdapter(FragmentManager fm) {
            // Only the page shown is resumed; the others stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            String month = months.get(position).month;
            if (fragmentType == TYPE_VOUCHER_BILL) {
                VoucherAndBillFragment fragment = VoucherAndBillFragment.getInstance();
                Bundle bundle = new Bundle();
                // The voucher page reads its period from the "year" and "month" arguments.
                bundle.putString("year", year);
                bundle.putString("month", month);
                fragment.setArguments(bundle);
                return fragment;
            }
            return MonthAffairFragment.newInstance(year, month);
        }

        @Override
        public long getItemId(int position) {
            // The id is the hash of e.g. "2020-03". The fragment tag comes from it, so a new year
            // finds no old page under that tag.
            return (year + "-" + months.get(position).month).hashCode();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return months.size();
        }

        /**
         * "03" gives "3月".
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String month = months.get(position).month;
            // A month that is not a number is shown as it is. A null month gives a null title.
            try {
                return Integer.parseInt(month) + "月";
            } catch (NumberFormatException e) {
                return month;
            }
        }
    }
}
