/*
 * Title bar: a LinearLayout that inflates a header layout, sets statusBarView's height from
 * DensityUtil.getStatusBarHeight, moves the title view into itself, and makes the left icon close
 * the hosting Activity. Every constructor ends in the three-argument one, which stores the context
 * before initView uses it.
 */
package com.altenex.wallet.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.altenex.wallet.R;
import com.altenex.wallet.databinding.HeaderBarBinding;
import net.altenex.fitax.uitls.DensityUtil;

public class WalletTitleBar extends LinearLayout {
    /**
     * Public so that callers can reach the inflated header views directly.
     */
    public HeaderBarBinding bind;
    private Context context;

    public WalletTitleBar(Context context) {
        this(context, null);
        // Repeats the assignment that the three-argument constructor has already made, with the
        // same object.
        this.context = context;
    }

    public WalletTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public WalletTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not attached on inflation; only titleView is moved into this bar below.
        bind = DataBindingUtil.inflate(inflater, R.layout.header_bar, this, false);
        ViewGroup.LayoutParams layoutParams = bind.statusBarView.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(context);
        bind.statusBarView.setLayoutParams(layoutParams);
        // The title view sits inside the inflated root: it is taken out of it to be added here.
        ((ViewGroup) bind.titleView.getParent()).removeView(bind.titleView);
        // addView throws while the child still has a parent, so the title view is detached first.
        addView(bind.titleView);
        bind.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing needs an Activity context. Any other context fails the cast, and the
                // caught exception leaves the click without effect.
                try {
                    ((Activity) context).finish();
                } catch (Exception e) {

                }
            }
        });
    }
}
