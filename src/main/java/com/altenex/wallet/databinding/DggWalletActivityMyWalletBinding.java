/*
 * Holds typed references to the views of the dgg_wallet_activity_my_wallet layout and offers
 * static factories that inflate that layout or wrap a view already inflated from it. Factories
 * without a component argument forward DataBindingUtil.getDefaultComponent() to deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding, which builds a concrete
 * subclass. That subclass locates the views and passes them to this constructor, which stores each
 * in a final field, so callers reach views through fields instead of lookups.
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
import net.altenex.fitax.widgets.MultiStateView;
import com.altenex.wallet.widget.WalletTitleBar;

/**
 * Abstract, so instances come only through inflate or bind.
 */
public abstract class DggWalletActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llCanuseMoney;

  @NonNull
  public final LinearLayout llFreezeMoney;

  @NonNull
  public final LinearLayout llWaitingMoney;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final RelativeLayout rlFrozenCapital;

  @NonNull
  public final RelativeLayout rlMyBill;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlWaitingMoney;

  @NonNull
  public final RelativeLayout rlWithdrawal;

  @NonNull
  public final WalletTitleBar titleBar;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvAvail;

  @NonNull
  public final TextView tvEnterAccount;

  @NonNull
  public final TextView tvFreeze;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNotice;

  /**
   * Views are matched to fields by position, and several neighbouring parameters share a type.
   * Swapping two RelativeLayout or TextView arguments would still compile but wire the wrong
   * views. _localFieldCount is passed on so ViewDataBinding can track observable fields.
   */
  protected DggWalletActivityMyWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVoice, LinearLayout llCanuseMoney,
      LinearLayout llFreezeMoney, LinearLayout llWaitingMoney, MultiStateView msv,
      RelativeLayout rlBank, RelativeLayout rlFrozenCapital, RelativeLayout rlMyBill,
      RelativeLayout rlNotice, RelativeLayout rlWaitingMoney, RelativeLayout rlWithdrawal,
      WalletTitleBar titleBar, TextView tvAllMoney, TextView tvAvail, TextView tvEnterAccount,
      TextView tvFreeze, TextView tvMoney, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVoice = ivVoice;
    this.llCanuseMoney = llCanuseMoney;
    this.llFreezeMoney = llFreezeMoney;
    this.llWaitingMoney = llWaitingMoney;
    this.msv = msv;
    this.rlBank = rlBank;
    this.rlFrozenCapital = rlFrozenCapital;
    this.rlMyBill = rlMyBill;
    this.rlNotice = rlNotice;
    this.rlWaitingMoney = rlWaitingMoney;
    this.rlWithdrawal = rlWithdrawal;
    this.titleBar = titleBar;
    this.tvAllMoney = tvAllMoney;
    this.tvAvail = tvAvail;
    this.tvEnterAccount = tvEnterAccount;
    this.tvFreeze = tvFreeze;
    this.tvMoney = tvMoney;
    this.tvNotice = tvNotice;
  }

  /**
   * When attachToRoot is true the new view is added to root; when false, root only supplies layout
   * parameters, and root may be null.
   */
  @NonNull
  public static DggWalletActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DggWalletActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes inflateInternal's return type to this class.
    return ViewDataBinding.<DggWalletActivityMyWalletBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DggWalletActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, layout parameters declared on the layout's root are not
    // applied until the caller adds the view to a container.
    return ViewDataBinding.<DggWalletActivityMyWalletBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_my_wallet, null, false, component);
  }

  public static DggWalletActivityMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DggWalletActivityMyWalletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id to this class.
    return (DggWalletActivityMyWalletBinding)bind(component, view, R.layout.dgg_wallet_activity_my_wallet);
  }
}
