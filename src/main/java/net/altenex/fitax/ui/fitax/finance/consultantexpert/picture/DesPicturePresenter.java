/*
 * Holds the PagerAdapter for the picture screen, built from the activity and a list of strings
 * given at construction.
 */
package net.altenex.fitax.ui.fitax.finance.consultantexpert.picture;

import android.app.Activity;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import net.altenex.fitax.ui.fitax.finance.consultantexpert.picture.adapter.MyAdapter;

public class DesPicturePresenter extends DesPictureContract.presenter {

    private Activity context;
    private MyAdapter myAdapter;
    private List<String> list;

    public DesPicturePresenter(Activity context, List<String> list) {
        this.context = context;
        this.list = list;
        myAdapter = new MyAdapter(context, list);
    }

    /**
     * Leaves myAdapter and list null, so getAdapter returns null for a presenter made this way.
     */
    public DesPicturePresenter(Activity context) {
        this.context = context;
    }

    @Override
    public PagerAdapter getAdapter() {
        return myAdapter;
    }

}
