/*
 * Serves the home ViewPager2 one page per fragment in the caller's list, in list order; a null
 * list gives no pages.
 */
package net.altenex.fitax.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 首页 ViewPager2 的适配器：按顺序展示给定的 Fragment。
 */
public class MainHomePagerAdapter extends FragmentStateAdapter {

    /**
     * Held as given, not copied, so the caller's later changes to the list show at the next
     * getItemCount.
     */
    private final List<Fragment> fragments;

    public MainHomePagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
