/*
 * Fills the activity's view fields by id from a source view and routes clicks on view_holder to
 * closeActivity. The single-argument constructor uses the window's decor view as the source. Each
 * lookup is required, so a missing id or wrong type fails at bind time with a message naming the
 * field. unbind nulls every field and removes the click listener.
 */
package net.altenex.fitax.ui.fitax.finance.condition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.tablayout.SlidingTabLayout;

public class FinanceConditionActivity_ViewBinding implements Unbinder {
  private FinanceConditionActivity target;

  /**
   * Keeps the view_holder view after binding so unbind can detach its click listener.
   */
  private View view7f0905ce;

  @UiThread
  public FinanceConditionActivity_ViewBinding(FinanceConditionActivity target) {
    // The decor view holds the activity's whole layout, so every id is searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceConditionActivity_ViewBinding(final FinanceConditionActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.view_holder, "field 'viewHolder' and method 'closeActivity'");
    target.viewHolder = view;
    view7f0905ce = view;
    // The debouncing listener drops a second click that comes within the same frame, so the screen
    // is not closed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart_anim, "field 'ivHeart'", ImageView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceConditionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.viewHolder = null;
    target.llBody = null;
    target.pager = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.ivHeart = null;
    target.ivMask = null;

    // Removing the listener ensures a later click cannot reach the released activity.
    view7f0905ce.setOnClickListener(null);
    view7f0905ce = null;
  }
}
