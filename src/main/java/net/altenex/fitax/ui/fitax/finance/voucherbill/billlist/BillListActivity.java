/*
 * Shows a bill list screen with one BillListFragment in a ViewPager. init sets the toolbar title,
 * builds the fragment from the periodValue intent extra and then sets the pager adapter. The
 * activity acts as its own view, pairs with an empty BillListPresenter and finishes when the close
 * icon is tapped.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.billlist;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.BillListFragment;

public class BillListActivity extends BaseActivity<BillListContract.View, BillListContract.Presenter> implements BillListContract.View {
    /**
     * Pages read by MyPagerAdapter. init fills the list before setting the adapter, so the pager
     * already sees one page on its first query.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.tv_middle_toolbar)
    TextView mTvMiddleToolbar;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    public BillListContract.Presenter createPresenter() {
        return new BillListPresenter();
    }

    @Override
    public BillListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void init() {
        mTvMiddleToolbar.setText("票据列表");
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null goes to the fragment
        // unchanged.
        String periodValue = intent.getStringExtra("periodValue");
        mFragments.add(BillListFragment.newInstance(periodValue));
        mViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows mFragments, which init fills with exactly one fragment.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles.
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @OnClick(R.id.iv_login_close)
    public void onViewClicked() {
        finish();
    }
}
