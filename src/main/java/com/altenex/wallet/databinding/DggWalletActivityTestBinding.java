/*
 * Holds a typed reference to the one TextView in the dgg_wallet_activity_test layout and supplies
 * the static factories that produce this binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, both keyed
 * by that layout id. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.altenex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altenex.wallet.R;

public abstract class DggWalletActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTest;

  /**
   * Protected, so instances come from the static factories rather than direct construction;
   * ViewDataBinding receives the root view and local field count before the view field is stored.
   */
  protected DggWalletActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTest = tvTest;
  }

  @NonNull
  public static DggWalletActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the layout inflates with whatever binding component was set
    // globally on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<DggWalletActivityTestBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree with no layout parameters from a
    // parent.
    return ViewDataBinding.<DggWalletActivityTestBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_test, null, false, component);
  }

  public static DggWalletActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DggWalletActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands component, view and layout id to ViewDataBinding.bind, which builds a binding over the
    // existing view tree instead of inflating a new one; the result is cast to this type.
    return (DggWalletActivityTestBinding)bind(component, view, R.layout.dgg_wallet_activity_test);
  }
}
