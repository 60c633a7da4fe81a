/*
 * Binds the views of an AccountsSecurity screen to its fields and routes clicks on six row layouts
 * to the screen's onViewClicked method. The constructor looks up each view by id and assigns it
 * into the target's fields, and wraps every clickable row in a DebouncingOnClickListener that
 * forwards the clicked view. It also keeps its own reference to each clickable row, so unbind can
 * later detach those listeners. unbind must be called at most once: it clears the target's fields,
 * drops the listeners and leaves the binding unusable.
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
import net.altenex.fitax.widgets.MultiStateView;

public class AccountsSecurity_ViewBinding implements Unbinder {
  private AccountsSecurity target;

  /**
   * Each of these six row references is held only so unbind can remove the click listener it set;
   * they are not exposed to the target.
   */
  private View rlPhoneView;

  private View rlSettingPasswordView;

  private View rlWechatAccountView;

  private View rlQqView;

  private View rlAlipayAccountView;

  private View rliBossAccountView;

  public AccountsSecurity_ViewBinding(AccountsSecurity target) {
    // Binding against the window's decor view lets the lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AccountsSecurity_ViewBinding(final AccountsSecurity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type, so a layout change breaks binding at once rather than leaving a
    // null field.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    // The row is found once as a plain View and then cast. The same instance is used for the typed
    // field, the saved reference and the listener, and the description names both the field and
    // the method for error messages.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    // All six rows share one handler on the target; it receives the clicked view, which lets it
    // tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneArrow = Utils.findRequiredViewAsType(source, R.id.one_arrow, "field 'oneArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_password, "field 'rlSettingPassword' and method 'onViewClicked'");
    target.rlSettingPassword = Utils.castView(view, R.id.rl_setting_password, "field 'rlSettingPassword'", RelativeLayout.class);
    rlSettingPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.twoArrow = Utils.findRequiredViewAsType(source, R.id.two_arrow, "field 'twoArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat_account, "field 'rlWechatAccount' and method 'onViewClicked'");
    target.rlWechatAccount = Utils.castView(view, R.id.rl_wechat_account, "field 'rlWechatAccount'", RelativeLayout.class);
    rlWechatAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.threeArrow = Utils.findRequiredViewAsType(source, R.id.three_arrow, "field 'threeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fourArrow = Utils.findRequiredViewAsType(source, R.id.four_arrow, "field 'fourArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay_account, "field 'rlAlipayAccount' and method 'onViewClicked'");
    target.rlAlipayAccount = Utils.castView(view, R.id.rl_alipay_account, "field 'rlAlipayAccount'", RelativeLayout.class);
    rlAlipayAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingPassword = Utils.findRequiredViewAsType(source, R.id.tv_setting_password, "field 'tvSettingPassword'", TextView.class);
    target.tvSettingWechat = Utils.findRequiredViewAsType(source, R.id.tv_setting_wechat, "field 'tvSettingWechat'", TextView.class);
    target.multiState = Utils.findRequiredViewAsType(source, R.id.multi_state, "field 'multiState'", MultiStateView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    // This row is bound after the plain text fields, but it follows the same find, cast, save and
    // listen steps as the other five rows.
    view = Utils.findRequiredView(source, R.id.rl_iBoss_account, "field 'rliBossAccount' and method 'onViewClicked'");
    target.rliBossAccount = Utils.castView(view, R.id.rl_iBoss_account, "field 'rliBossAccount'", RelativeLayout.class);
    rliBossAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_setting_iBoss = Utils.findRequiredViewAsType(source, R.id.tv_setting_iBoss, "field 'tv_setting_iBoss'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountsSecurity target = this.target;
    // A second unbind call reaches this check with target already null and throws, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that if the field clearing below fails partway, the
    // binding is still marked as cleared.
    this.target = null;

    target.tvPhone = null;
    target.arrow = null;
    target.rlPhone = null;
    target.oneArrow = null;
    target.rlSettingPassword = null;
    target.twoArrow = null;
    target.rlWechatAccount = null;
    target.threeArrow = null;
    target.rlQq = null;
    target.fourArrow = null;
    target.rlAlipayAccount = null;
    target.tvSettingPassword = null;
    target.tvSettingWechat = null;
    target.multiState = null;
    target.tvTest = null;
    target.rliBossAccount = null;
    target.tv_setting_iBoss = null;

    // Replacing each listener with null breaks the view-to-target link held by the anonymous
    // listeners; the saved row references are then dropped as well.
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlSettingPasswordView.setOnClickListener(null);
    rlSettingPasswordView = null;
    rlWechatAccountView.setOnClickListener(null);
    rlWechatAccountView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlAlipayAccountView.setOnClickListener(null);
    rlAlipayAccountView = null;
    rliBossAccountView.setOnClickListener(null);
    rliBossAccountView = null;
  }
}
