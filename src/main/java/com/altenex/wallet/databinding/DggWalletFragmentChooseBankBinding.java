/*
 * Binds the three views of the dgg_wallet_fragment_choose_bank layout: a RecyclerView and the
 * TextViews tvCancel and tvSure. The static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree through
 * ViewDataBinding.bind. The overloads without a component argument use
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
import androidx.recyclerview.widget.RecyclerView;

import com.altenex.wallet.R;

public abstract class DggWalletFragmentChooseBankBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWithdrawal;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Stores the three views after ViewDataBinding has been given the root and local field count;
   * the fields are final and set only here.
   */
  protected DggWalletFragmentChooseBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvWithdrawal, TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWithdrawal = rvWithdrawal;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DggWalletFragmentChooseBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletFragmentChooseBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added under root;
    // otherwise root at most supplies layout parameters.
    return ViewDataBinding.<DggWalletFragmentChooseBankBinding>inflateInternal(inflater, R.layout.dgg_wallet_fragment_choose_bank, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletFragmentChooseBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DggWalletFragmentChooseBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a tree with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<DggWalletFragmentChooseBankBinding>inflateInternal(inflater, R.layout.dgg_wallet_fragment_choose_bank, null, false, component);
  }

  public static DggWalletFragmentChooseBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DggWalletFragmentChooseBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding over a view tree already built from this layout instead of inflating
    // one; the layout id tells ViewDataBinding.bind which binding to make, and the result is cast
    // to this class.
    return (DggWalletFragmentChooseBankBinding)bind(component, view, R.layout.dgg_wallet_fragment_choose_bank);
  }
}
