/*
 * Connects a PreviewImageDialogFragment to its inflated views. The constructor looks up the status
 * bar view, title bar, image pager and indicator line in source and stores them in the fragment's
 * fields. unbind nulls those fields again.
 */
package net.altenex.fitax.ui.dialog;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.DggTitleBar;
import net.altenex.fitax.widgets.ViewPagerIndicator;

public class PreviewImageDialogFragment_ViewBinding implements Unbinder {
  private PreviewImageDialogFragment target;

  public PreviewImageDialogFragment_ViewBinding(PreviewImageDialogFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, so a layout missing one of
    // these views fails here at bind time.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.dtb = Utils.findRequiredViewAsType(source, R.id.dtb, "field 'dtb'", DggTitleBar.class);
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager2.class);
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
  }

  @Override
  public void unbind() {
    PreviewImageDialogFragment target = this.target;
    // target doubles as the "still bound" flag, so only the first unbind call clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.dtb = null;
    target.vpImage = null;
    target.mViewPagerIndicator = null;
  }
}
