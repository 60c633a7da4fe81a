/*
 * Looks up the activity's toolbar title, tab layout, drop icon and pager under a root view and
 * assigns them to the activity's fields. It fails if any view is missing or has the wrong type. It
 * also wires the back button to the activity's back handler through a debouncing click listener.
 * unbind undoes this once by clearing the fields and the listener; a second call throws.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.tablayout.DggTabLayout;

public class VoucherAndBillActivity_ViewBinding implements Unbinder {
  private VoucherAndBillActivity target;

  private View titleBackBtnView;

  public VoucherAndBillActivity_ViewBinding(VoucherAndBillActivity target) {
    // The window's decor view is the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherAndBillActivity_ViewBinding(final VoucherAndBillActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMiddleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_middle_toolbar, "field 'mTvMiddleToolbar'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", DggTabLayout.class);
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onMTitleBackBtnClicked'");
    // The button view is kept so that unbind can detach its listener later.
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTitleBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherAndBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.mTvMiddleToolbar = null;
    target.tabLayout = null;
    target.ivDrop = null;
    target.pager = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
