package com.altenex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altenex.wallet.R;
import net.altenex.fitax.widgets.MultiStateView;
import com.altenex.wallet.widget.WalletTitleBar;

/**
 * Views for dgg_wallet_activity_forget_pay_password: name and id card inputs, a state view, a
 * title bar and a confirm button.
 */
public abstract class DggWalletActivityForgetPayPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final WalletTitleBar titleBar;

  @NonNull
  public final TextView tvSure;

  protected DggWalletActivityForgetPayPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etIdCard, EditText etName, MultiStateView msv,
      WalletTitleBar titleBar, TextView tvSure) {
    // The superclass is set up before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.msv = msv;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DggWalletActivityForgetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static DggWalletActivityForgetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match the one used in bind and in the overload without a parent.
    return ViewDataBinding.<DggWalletActivityForgetPayPasswordBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_forget_pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletActivityForgetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component lookup as the overload with a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static DggWalletActivityForgetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<DggWalletActivityForgetPayPasswordBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_forget_pay_password, null, false, component);
  }

  public static DggWalletActivityForgetPayPasswordBinding bind(@NonNull View view) {
    // Binds to an existing view hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static DggWalletActivityForgetPayPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails unless the view came from this layout.
    return (DggWalletActivityForgetPayPasswordBinding)bind(component, view, R.layout.dgg_wallet_activity_forget_pay_password);
  }
}
