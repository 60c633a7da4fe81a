package com.altenex.dggim.kit;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板的分页适配器：每页是一个已建好的视图（一页表情网格）.
 */
public class ViewPagerAdapter extends PagerAdapter {

    /**
     * A page's index in this list is its pager position.
     */
    private final List<View> pages = new ArrayList<>();

    /**
     * Appends the given pages; the list is copied, so the caller may reuse its own list.
     */
    public void add(List<? extends View> views) {
        if (views != null) {
            // A null list does nothing and notifies no one.
            pages.addAll(views);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is its own key, because instantiateItem returns the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        // A page still attached to an earlier pager is moved to this one.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page stays in the list, so instantiateItem can add it again later.
        container.removeView((View) object);
    }
}
