/*
 * Exposes the seven views of the dgg_wallet_activity_wallet_money layout as final, non-null
 * fields, among them a WalletTitleBar and the TextViews tvBalance and tvWithdrawal. It also
 * provides the static inflate and bind entry points that produce the binding. The inflate
 * overloads create a new view tree through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a tree that already exists. The shorter overloads forward to the longer ones with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DggWalletActivityWalletMoneyBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView ivMyBalance;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final WalletTitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Stores each view in its final field after ViewDataBinding is initialised with the root and
   * local field count, so the seven references stay fixed for the binding's lifetime.
   */
  protected DggWalletActivityWalletMoneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivMyBalance, ImageView ivWallet, LinearLayout llNotice,
      RelativeLayout rlNotice, WalletTitleBar titleBar, TextView tvBalance, TextView tvWithdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyBalance = ivMyBalance;
    this.ivWallet = ivWallet;
    this.llNotice = llNotice;
    this.rlNotice = rlNotice;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvWithdrawal = tvWithdrawal;
  }

  @NonNull
  public static DggWalletActivityWalletMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletActivityWalletMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true and root is non-null;
    // otherwise root at most supplies layout parameters.
    return ViewDataBinding.<DggWalletActivityWalletMoneyBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_wallet_money, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletActivityWalletMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletActivityWalletMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<DggWalletActivityWalletMoneyBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_wallet_money, null, false, component);
  }

  public static DggWalletActivityWalletMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DggWalletActivityWalletMoneyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view rather than creating one, using the
    // dgg_wallet_activity_wallet_money layout id to select the binding; the result is cast to this
    // type.
    return (DggWalletActivityWalletMoneyBinding)bind(component, view, R.layout.dgg_wallet_activity_wallet_money);
  }
}
