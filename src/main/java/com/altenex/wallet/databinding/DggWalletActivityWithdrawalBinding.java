/*
 * Gives typed, non-null access to the fourteen views of the dgg_wallet_activity_withdrawal layout,
 * including an EditText, a MultiStateView, a WalletTitleBar and nine TextViews. A binding comes
 * from an inflate overload, which creates the view tree through ViewDataBinding.inflateInternal,
 * or from a bind overload, which wraps an existing tree through ViewDataBinding.bind. The
 * overloads that omit the component argument forward to the full ones with
 * DataBindingUtil.getDefaultComponent(). All fields are final and set once in the constructor.
 */
package com.altenex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class DggWalletActivityWithdrawalBinding extends ViewDataBinding {
  /**
   * The only editable text field in this binding; every other text view here is a plain TextView.
   */
  @NonNull
  public final EditText edMoney;

  @NonNull
  public final ImageView ivBankId;

  @NonNull
  public final LinearLayout llAllWithdrawal;

  /**
   * Typed as the MultiStateView widget from another package, not a standard Android view.
   */
  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final WalletTitleBar titleBar;

  @NonNull
  public final TextView tvAllWithdrawal;

  @NonNull
  public final TextView tvAllWithdrawalAvailable;

  /**
   * A separate view from tvBankcard below; the two fields point to different views in the layout.
   */
  @NonNull
  public final TextView tvBankCardInfo;

  @NonNull
  public final TextView tvBankcard;

  @NonNull
  public final TextView tvInputMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoreThan;

  @NonNull
  public final TextView tvSure;

  /**
   * Assigns the fourteen views in parameter order after ViewDataBinding stores the root and local
   * field count; because every field is final, this is the only place any of them is set.
   */
  protected DggWalletActivityWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edMoney, ImageView ivBankId, LinearLayout llAllWithdrawal,
      MultiStateView msv, RelativeLayout rlBank, WalletTitleBar titleBar, TextView tvAllWithdrawal,
      TextView tvAllWithdrawalAvailable, TextView tvBankCardInfo, TextView tvBankcard,
      TextView tvInputMoney, TextView tvMoney, TextView tvMoreThan, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edMoney = edMoney;
    this.ivBankId = ivBankId;
    this.llAllWithdrawal = llAllWithdrawal;
    this.msv = msv;
    this.rlBank = rlBank;
    this.titleBar = titleBar;
    this.tvAllWithdrawal = tvAllWithdrawal;
    this.tvAllWithdrawalAvailable = tvAllWithdrawalAvailable;
    this.tvBankCardInfo = tvBankCardInfo;
    this.tvBankcard = tvBankcard;
    this.tvInputMoney = tvInputMoney;
    this.tvMoney = tvMoney;
    this.tvMoreThan = tvMoreThan;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DggWalletActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dgg_wallet_activity_withdrawal; when attachToRoot is true and root is non-null, the
    // new tree becomes a child of root.
    return ViewDataBinding.<DggWalletActivityWithdrawalBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned tree is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<DggWalletActivityWithdrawalBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_withdrawal, null, false, component);
  }

  public static DggWalletActivityWithdrawalBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DggWalletActivityWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding from the layout id over the view tree already in
    // place; the cast narrows the result to this class.
    return (DggWalletActivityWithdrawalBinding)bind(component, view, R.layout.dgg_wallet_activity_withdrawal);
  }
}
