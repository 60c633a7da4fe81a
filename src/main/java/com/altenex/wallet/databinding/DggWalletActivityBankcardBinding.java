package com.altenex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altenex.wallet.R;
import com.altenex.wallet.widget.WalletTitleBar;

/**
 * Holds the bank list and title bar of dgg_wallet_activity_bankcard.
 */
public abstract class DggWalletActivityBankcardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBankList;

  @NonNull
  public final WalletTitleBar titleBar;

  protected DggWalletActivityBankcardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBankList, WalletTitleBar titleBar) {
    // The superclass takes the root and component first; then the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBankList = rvBankList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static DggWalletActivityBankcardBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DggWalletActivityBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this layout reaches this call or the one without a parent.
    return ViewDataBinding.<DggWalletActivityBankcardBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_bankcard, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletActivityBankcardBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DggWalletActivityBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller owns adding the root view.
    return ViewDataBinding.<DggWalletActivityBankcardBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_bankcard, null, false, component);
  }

  public static DggWalletActivityBankcardBinding bind(@NonNull View view) {
    // Binds to an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static DggWalletActivityBankcardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for views made from dgg_wallet_activity_bankcard.
    return (DggWalletActivityBankcardBinding)bind(component, view, R.layout.dgg_wallet_activity_bankcard);
  }
}
