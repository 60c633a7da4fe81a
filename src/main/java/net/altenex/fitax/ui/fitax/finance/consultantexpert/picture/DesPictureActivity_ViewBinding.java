package net.altenex.fitax.ui.fitax.finance.consultantexpert.picture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.view.NoScrollViewPager;

public class DesPictureActivity_ViewBinding implements Unbinder {
  private DesPictureActivity target;

  public DesPictureActivity_ViewBinding(DesPictureActivity target) {
    // Uses the activity's whole window decor view as the root to search for bound views.
    this(target, target.getWindow().getDecorView());
  }

  public DesPictureActivity_ViewBinding(DesPictureActivity target, View source) {
    this.target = target;

    // Fails if no view has this id or the view found is not a NoScrollViewPager.
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.activity_des_picture_viewPager, "field 'myViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    DesPictureActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the pager after unbinding.
    target.myViewPager = null;
  }
}
