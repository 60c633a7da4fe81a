package net.altenex.fitax.ui.fitax.finance.consultantexpert.picture;

import android.content.Intent;

import butterknife.BindView;

import java.util.ArrayList;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.common.view.NoScrollViewPager;

/**
 * 图片预览：左右滑动查看一组图片。
 * Extras: "list", the picture URLs in display order, and "position", the index shown first
 * (0 when absent or out of range).
 */
public class DesPictureActivity extends BaseActivity<DesPictureContract.view, DesPictureContract.presenter> implements DesPictureContract.view {

    @BindView(R.id.activity_des_picture_viewPager)
    NoScrollViewPager myViewPager;

    private ArrayList<String> list;
    private int position;

    @Override
    public DesPictureContract.presenter createPresenter() {
        // Runs in onCreate before init, so the extras are read here.
        Intent intent = getIntent();
        list = intent.getStringArrayListExtra("list");
        // A missing list becomes empty so the presenter and the check in onSuccess never get null.
        if (list == null) {
            list = new ArrayList<>();
        }
        // With no "position" extra the viewer starts at the first picture.
        position = intent.getIntExtra("position", 0);
        return new DesPicturePresenter(this, list);
    }

    @Override
    public DesPictureContract.view createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_des_picture;
    }

    @Override
    public void init() {
        // The pictures come from the extras, so they are shown at once without waiting for a load.
        onSuccess();
    }

    /**
     * Shows the pictures, starting at the requested one.
     */
    @Override
    public void onSuccess() {
        // The adapter must be set first, because the pager can only move to a page its adapter
        // has.
        myViewPager.setAdapter(getPresenter().getAdapter());
        // With an empty list every position is out of range, so it falls back to 0.
        if (position < 0 || position >= list.size()) {
            position = 0;
        }
        myViewPager.setCurrentItem(position);
    }
}
