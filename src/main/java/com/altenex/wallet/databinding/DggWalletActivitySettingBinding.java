/*
 * Keeps final references to the views of dgg_wallet_activity_setting, including four
 * RelativeLayout fields and one LinearLayout, llAlreadySetPassword. It offers static factories to
 * inflate the layout or bind an existing view of it. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which hand the layout id to
 * ViewDataBinding. The subclass it returns supplies every view through this class's constructor.
 */
package com.altenex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altenex.wallet.R;
import com.altenex.wallet.widget.WalletTitleBar;

public abstract class DggWalletActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivForget;

  @NonNull
  public final ImageView ivRi;

  @NonNull
  public final ImageView ivRi2;

  @NonNull
  public final LinearLayout llAlreadySetPassword;

  @NonNull
  public final RelativeLayout rlFixPassword;

  @NonNull
  public final RelativeLayout rlForgetPassword;

  @NonNull
  public final RelativeLayout rlNameMark;

  @NonNull
  public final RelativeLayout rlSettingPassword;

  @NonNull
  public final WalletTitleBar titleBar;

  @NonNull
  public final TextView tvAuch;

  @NonNull
  public final TextView tvMark;

  /**
   * Three ImageView and four RelativeLayout parameters are adjacent and bound by position. ivRi
   * and ivRi2, or two of the RelativeLayouts, could be swapped in the subclass call without a
   * compile error.
   */
  protected DggWalletActivitySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivForget, ImageView ivRi, ImageView ivRi2,
      LinearLayout llAlreadySetPassword, RelativeLayout rlFixPassword,
      RelativeLayout rlForgetPassword, RelativeLayout rlNameMark, RelativeLayout rlSettingPassword,
      WalletTitleBar titleBar, TextView tvAuch, TextView tvMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivForget = ivForget;
    this.ivRi = ivRi;
    this.ivRi2 = ivRi2;
    this.llAlreadySetPassword = llAlreadySetPassword;
    this.rlFixPassword = rlFixPassword;
    this.rlForgetPassword = rlForgetPassword;
    this.rlNameMark = rlNameMark;
    this.rlSettingPassword = rlSettingPassword;
    this.titleBar = titleBar;
    this.tvAuch = tvAuch;
    this.tvMark = tvMark;
  }

  @NonNull
  public static DggWalletActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; attachToRoot decides whether
    // the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DggWalletActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal's type argument sets the return type; the layout id selects what is
    // inflated.
    return ViewDataBinding.<DggWalletActivitySettingBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DggWalletActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the layout root's own layout parameters are ignored until the
    // view is added somewhere.
    return ViewDataBinding.<DggWalletActivitySettingBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_setting, null, false, component);
  }

  public static DggWalletActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DggWalletActivitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding.bind returns for this layout id.
    return (DggWalletActivitySettingBinding)bind(component, view, R.layout.dgg_wallet_activity_setting);
  }
}
