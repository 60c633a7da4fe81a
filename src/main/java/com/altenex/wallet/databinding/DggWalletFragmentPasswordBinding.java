/*
 * Binds the six views of the dgg_wallet_fragment_password layout: two NumPwdEditText fields, a
 * WalletTitleBar and three TextViews. Callers obtain it from the static inflate overloads, which
 * build a new tree via ViewDataBinding.inflateInternal, or from the bind overloads, which wrap an
 * existing tree via ViewDataBinding.bind. The overloads that omit the component pass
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
import com.altenex.wallet.widget.WalletTitleBar;

import net.altenex.dialog.widget.NumPwdEditText;

public abstract class DggWalletFragmentPasswordBinding extends ViewDataBinding {
  /**
   * The first of two NumPwdEditText fields; etPwdRe below holds a different view of the same type.
   */
  @NonNull
  public final NumPwdEditText etPwd;

  /**
   * A second NumPwdEditText, distinct from etPwd, so each one is read and updated on its own.
   */
  @NonNull
  public final NumPwdEditText etPwdRe;

  @NonNull
  public final WalletTitleBar titleBar;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSure;

  /**
   * Stores the six views once, after ViewDataBinding has received the root and local field count;
   * they are final afterwards.
   */
  protected DggWalletFragmentPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumPwdEditText etPwd, NumPwdEditText etPwdRe, WalletTitleBar titleBar,
      TextView tvForgetPassword, TextView tvNotice, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etPwdRe = etPwdRe;
    this.titleBar = titleBar;
    this.tvForgetPassword = tvForgetPassword;
    this.tvNotice = tvNotice;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DggWalletFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dgg_wallet_fragment_password; when attachToRoot is true and root is non-null, the
    // new tree is attached to root.
    return ViewDataBinding.<DggWalletFragmentPasswordBinding>inflateInternal(inflater, R.layout.dgg_wallet_fragment_password, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout parameters.
    return ViewDataBinding.<DggWalletFragmentPasswordBinding>inflateInternal(inflater, R.layout.dgg_wallet_fragment_password, null, false, component);
  }

  public static DggWalletFragmentPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DggWalletFragmentPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the id passed to ViewDataBinding.bind
    // selects the binding, which is cast to this class.
    return (DggWalletFragmentPasswordBinding)bind(component, view, R.layout.dgg_wallet_fragment_password);
  }
}
