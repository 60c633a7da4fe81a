/*
 * Binds the six views of the dgg_wallet_fragment_withdrawal layout: a NumPwdEditText, a
 * RelativeLayout, three TextViews and an XNumberKeyboardView. The inflate overloads produce a
 * fresh tree through ViewDataBinding.inflateInternal, and the bind overloads attach a binding to
 * an existing tree through ViewDataBinding.bind. Both pairs fall back to
 * DataBindingUtil.getDefaultComponent() when no component argument is given.
 */
package com.altenex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altenex.wallet.R;
import com.altenex.wallet.widget.numberkeyboard.XNumberKeyboardView;

import net.altenex.dialog.widget.NumPwdEditText;

public abstract class DggWalletFragmentWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final NumPwdEditText etPwd;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Typed as XNumberKeyboardView from the wallet widget package, not a standard Android view.
   */
  @NonNull
  public final XNumberKeyboardView viewKeyboard;

  /**
   * Assigns the six views after ViewDataBinding is set up with the root and local field count;
   * each field is final, so it is set only here.
   */
  protected DggWalletFragmentWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumPwdEditText etPwd, RelativeLayout rlClose, TextView tvCharge,
      TextView tvMoney, TextView tvWithdrawal, XNumberKeyboardView viewKeyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.rlClose = rlClose;
    this.tvCharge = tvCharge;
    this.tvMoney = tvMoney;
    this.tvWithdrawal = tvWithdrawal;
    this.viewKeyboard = viewKeyboard;
  }

  @NonNull
  public static DggWalletFragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletFragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated tree to root; otherwise root at
    // most provides layout parameters.
    return ViewDataBinding.<DggWalletFragmentWithdrawalBinding>inflateInternal(inflater, R.layout.dgg_wallet_fragment_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletFragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletFragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, because root is null and attachToRoot is false.
    return ViewDataBinding.<DggWalletFragmentWithdrawalBinding>inflateInternal(inflater, R.layout.dgg_wallet_fragment_withdrawal, null, false, component);
  }

  public static DggWalletFragmentWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DggWalletFragmentWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing view from this layout instead of inflating one, then
    // casts the result to this class.
    return (DggWalletFragmentWithdrawalBinding)bind(component, view, R.layout.dgg_wallet_fragment_withdrawal);
  }
}
