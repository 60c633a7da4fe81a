/*
 * Shows the car page by embedding one CarFragment in the mycar container, with the base title bar
 * hidden.
 */
package net.altenex.fitax.ui.activities;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.altenex.fitax.R;
import net.altenex.fitax.base.BaseDggActivity;
import net.altenex.fitax.ui.fragments.homepager.CarFragment;

@Route(path = RoutePath.PATH_CAR_PAGE_ACTIVITY)
public class CarActivity extends BaseDggActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_car;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        getDtb().setVisibility(View.GONE);

        CarFragment fra = new CarFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.mycar, fra);
        Bundle bundle = new Bundle();
        // The arguments are attached before commit, so the fragment has title 1 when it is
        // created. commitAllowingStateLoss lets the commit go through even after the activity's
        // state was saved, at the cost of losing it if that state is restored.
        bundle.putInt("title", 1);
        fra.setArguments(bundle);
        transaction.commitAllowingStateLoss();
    }
}
