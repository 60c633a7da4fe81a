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
import com.altenex.wallet.widget.RightCusEdiText;
import com.altenex.wallet.widget.WalletTitleBar;

/**
 * Holds direct references to the views of activity_add_bannk_card; the field set and constructor
 * order must match the layout ids.
 */
public abstract class ActivityAddBannkCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRi;

  @NonNull
  public final RelativeLayout llAddBankAddress;

  @NonNull
  public final LinearLayout llChooseCity;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final TextView rceBankAddress;

  @NonNull
  public final TextView rceBankName;

  @NonNull
  public final TextView rceHoldName;

  @NonNull
  public final RightCusEdiText rceIdCard;

  @NonNull
  public final RightCusEdiText rcePhone;

  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final ImageView rr;

  @NonNull
  public final WalletTitleBar titleBar;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankAddressTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNext;

  /**
   * The argument order has to match the order the Impl class reads out of its bindings array, or
   * views get cast to the wrong type.
   */
  protected ActivityAddBannkCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRi, RelativeLayout llAddBankAddress, LinearLayout llChooseCity, MultiStateView msv,
      TextView rceBankAddress, TextView rceBankName, TextView rceHoldName,
      RightCusEdiText rceIdCard, RightCusEdiText rcePhone, RelativeLayout rlBank, ImageView rr,
      WalletTitleBar titleBar, TextView tvBank, TextView tvBankAddressTitle, TextView tvCity,
      TextView tvNext) {
    // The superclass takes the component, root and local field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRi = ivRi;
    this.llAddBankAddress = llAddBankAddress;
    this.llChooseCity = llChooseCity;
    this.msv = msv;
    this.rceBankAddress = rceBankAddress;
    this.rceBankName = rceBankName;
    this.rceHoldName = rceHoldName;
    this.rceIdCard = rceIdCard;
    this.rcePhone = rcePhone;
    this.rlBank = rlBank;
    this.rr = rr;
    this.titleBar = titleBar;
    this.tvBank = tvBank;
    this.tvBankAddressTitle = tvBankAddressTitle;
    this.tvCity = tvCity;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityAddBannkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null.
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
  public static ActivityAddBannkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, so the layout id is only named in this call and the one
    // without a parent.
    return ViewDataBinding.<ActivityAddBannkCardBinding>inflateInternal(inflater, R.layout.activity_add_bannk_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBannkCardBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityAddBannkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityAddBannkCardBinding>inflateInternal(inflater, R.layout.activity_add_bannk_card, null, false, component);
  }

  public static ActivityAddBannkCardBinding bind(@NonNull View view) {
    // Binds to a view that already exists and is not inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static ActivityAddBannkCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout.
    return (ActivityAddBannkCardBinding)bind(component, view, R.layout.activity_add_bannk_card);
  }
}
