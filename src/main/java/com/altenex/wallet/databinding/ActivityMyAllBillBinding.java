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
import net.altenex.fitax.widgets.MultiStateView;
import com.altenex.wallet.widget.WalletTitleBar;

import net.altenex.framework.widgets.refresh.DggSmartRefreshLayout;

/**
 * View references for activity_my_all_bill; the constructor parameter order must match what its
 * Impl passes.
 */
public abstract class ActivityMyAllBillBinding extends ViewDataBinding {
  @NonNull
  public final DggSmartRefreshLayout dsrl;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RecyclerView rvMyAllBill;

  @NonNull
  public final WalletTitleBar titleBar;

  protected ActivityMyAllBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DggSmartRefreshLayout dsrl, MultiStateView msv, RecyclerView rvMyAllBill,
      WalletTitleBar titleBar) {
    // The superclass registers the root and component before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.dsrl = dsrl;
    this.msv = msv;
    this.rvMyAllBill = rvMyAllBill;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMyAllBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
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
  public static ActivityMyAllBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only place besides the no-parent overload and bind that names this layout id.
    return ViewDataBinding.<ActivityMyAllBillBinding>inflateInternal(inflater, R.layout.activity_my_all_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAllBillBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMyAllBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the root tag are not applied.
    return ViewDataBinding.<ActivityMyAllBillBinding>inflateInternal(inflater, R.layout.activity_my_all_bill, null, false, component);
  }

  public static ActivityMyAllBillBinding bind(@NonNull View view) {
    // Works on an already inflated view and does not create views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static ActivityMyAllBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view made from activity_my_all_bill.
    return (ActivityMyAllBillBinding)bind(component, view, R.layout.activity_my_all_bill);
  }
}
