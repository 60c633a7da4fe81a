/*
 * Backs a ViewPager with one page per entry of the kept list. instantiateItem builds an ImageView
 * that fills the page, adds it to the pager and starts a Glide load for the URL at that position.
 * destroyItem cancels that load and removes the view. The ImageView itself is returned as the page
 * key, and isViewFromObject and destroyItem rely on that.
 */
package net.altenex.fitax.ui.fitax.finance.consultantexpert.picture.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the picture viewer: one full-size picture per URL, in list order.
 */
public class MyAdapter extends PagerAdapter {

    private final Activity context;
    private final List<String> urls;

    /**
     * A null list shows no pages.
     */
    public MyAdapter(Activity context, List<String> list) {
        this.context = context;
        // The given list is kept as is, not copied.
        this.urls = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The whole picture is shown inside the page, keeping its proportions.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView);
        // Glide.with on the activity ties this request to the activity's lifecycle.
        Glide.with(context).load(urls.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        // Clearing cancels a load still running for a page that has scrolled away, so it cannot
        // land in a discarded view.
        Glide.with(context).clear(view);
        container.removeView(view);
    }
}
