/*
 * A LinearLayout that inflates the safe-area header layout and stretches its status-bar
 * placeholder view to the device's status-bar height, so content placed after it starts below the
 * system bar. Every constructor chains to the three-argument one, which runs initView exactly
 * once.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.altenex.fitax.uitls.DensityUtil;

import net.altenex.fitax.R;

public class ActionSafeView extends LinearLayout {

    private Context context;

    public ActionSafeView(Context context) {
        this(context,null);
        this.context = context;
    }

    public ActionSafeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        this.context = context;
    }

    public ActionSafeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent, so its root's XML layout params are dropped,
        // and addView then gives it this LinearLayout's default params.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_safe, null, false);
        View viewStatusBarView = inflate.findViewById(R.id.status_bar_view);
        ViewGroup.LayoutParams params = viewStatusBarView.getLayoutParams();
        // Whatever height the XML declares for the placeholder is replaced by the measured
        // status-bar height.
        params.height = DensityUtil.getStatusBarHeight(context);
        viewStatusBarView.setLayoutParams(params);
        addView(inflate);
    }

}
