/*
 * Connects MonthAffairActivity's view fields and click handlers to its layout, and removes both in
 * unbind. The constructor looks up each view by id in the source and assigns the title, tab
 * layout, drop icon and pager fields. It also wires the drop icon to showDrop and the back button
 * to onBack. The two clickable views are kept here so that unbind can detach their listeners.
 */
package net.altenex.fitax.ui.fitax.finance.affair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.tablayout.DggTabLayout;

public class MonthAffairActivity_ViewBinding implements Unbinder {
  private MonthAffairActivity target;

  private View ivDropView;

  private View backBtnView;

  public MonthAffairActivity_ViewBinding(MonthAffairActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MonthAffairActivity_ViewBinding(final MonthAffairActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_toolbar, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", DggTabLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_drop, "field 'ivDrop' and method 'showDrop'");
    target.ivDrop = Utils.castView(view, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    ivDropView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDrop();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onBack'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    MonthAffairActivity target = this.target;
    // A second unbind fails here instead of clearing fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.ivDrop = null;
    target.pager = null;

    ivDropView.setOnClickListener(null);
    ivDropView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
