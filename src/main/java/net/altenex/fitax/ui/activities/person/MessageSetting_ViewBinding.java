/*
 * Assigns MessageSetting's three view fields from a root view. Clicks on the settings row go to
 * onViewClicked through a DebouncingOnClickListener. The row is kept in view7f0903d3 so unbind can
 * remove its listener after clearing the fields. The one-argument constructor uses the window's
 * decor view as the root.
 */
package net.altenex.fitax.ui.activities.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.altenex.fitax.R;

public class MessageSetting_ViewBinding implements Unbinder {
  private MessageSetting target;

  /**
   * Kept only so unbind can detach the click listener from the settings row.
   */
  private View view7f0903d3;

  public MessageSetting_ViewBinding(MessageSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSetting_ViewBinding(MessageSetting target, View source) {
    this.target = target;

    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // One lookup serves both the field and the click handler; castView checks the type before the
    // view is stored in rlSetting.
    View view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    view7f0903d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingStatus = Utils.findRequiredViewAsType(source, R.id.tv_setting_status, "field 'tvSettingStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageSetting target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
    target.rlSetting = null;
    target.tvSettingStatus = null;

    view7f0903d3.setOnClickListener(null);
    view7f0903d3 = null;
  }
}
