/*
 * Pager adapter that creates one formats fragment per entry in the title list, passes the entry's
 * code to it, and uses the entry's name as the tab title. setData must be called before the pager
 * asks for a count, since getCount reads the list directly. setPrimaryItem records the fragment on
 * screen so callers can reach it through getCurrentFragment.
 */
package net.altenex.fitax.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import net.altenex.fitax.bean.HomeTheSecondaryFormatsBean;
import net.altenex.fitax.ui.fragments.FormatsFragment;

public class FormatsAdapter extends FragmentPagerAdapter {
    private List<HomeTheSecondaryFormatsBean.DataBean> mTitles;
    private FormatsFragment mCurrentFragment;//当前fragment

    public FormatsAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For positions below the list size the modulo leaves the index unchanged, so position 2
        // with 5 titles gives 2.
        return mTitles.get(position % mTitles.size()).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // Runs only when the fragment manager has no fragment for this position; instantiateItem
        // handles reused fragments.
        FormatsFragment childFragment = new FormatsFragment();
        childFragment.setData(mTitles.get(position).getCode());
        return childFragment;
    }

    /**
     * 初始化
     */
    public void setData(List<HomeTheSecondaryFormatsBean.DataBean> titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    /**
     * 记录当前显示的fragment
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentFragment = (FormatsFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * 获取当前fragment
     */
    public FormatsFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back an existing fragment, so its code is set again here to
        // match the current list at this position.
        FormatsFragment fragment = (FormatsFragment) super.instantiateItem(container, position);
        fragment.setData(mTitles.get(position).getCode());
        return fragment;
    }
}
