/*
 * Supplies a FragmentPagerAdapter with a list of fragments that callers pass in through setData.
 * getCount and getItem both read that list. Each setData call replaces the list by reference and
 * calls notifyDataSetChanged so the pager asks for the count again. setPrimaryItem records the
 * fragment the pager has made primary.
 */
package net.altenex.fitax.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @packgename: net.altenex.fitax.adapter.HomePagerAdapter
 * description:首页底部pager适配器
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private Fragment mCurrentFragment;
    private List<Fragment> mFragments;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Log.i("HomePagerAdapter", "getItem: ----------->"+mFragments.size());
        // getCount reports zero for a null or empty list, so the pager asks for no item in that
        // case.
        if(mFragments !=null&& mFragments.size()>0) {
            return mFragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if(mFragments !=null&& mFragments.size()>0) {
            return mFragments.size();
        }
        return 0;
    }

    public void setData(ArrayList<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }
    public void setData(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes the object built for the current page, which for this adapter is the
        // fragment from getItem; that is what the cast relies on.
        mCurrentFragment = (Fragment)object;
        super.setPrimaryItem(container, position, object);
    }

}
