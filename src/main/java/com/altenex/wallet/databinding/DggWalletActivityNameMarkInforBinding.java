/*
 * Wraps the five views of dgg_wallet_activity_name_mark_infor in final fields and provides static
 * inflate and bind factories for that layout. The non-deprecated factories add
 * DataBindingUtil.getDefaultComponent() and delegate. The deprecated ones give the layout id to
 * ViewDataBinding, which creates the subclass that passes the views to this constructor.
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
import net.altenex.fitax.widgets.MultiStateView;
import com.altenex.wallet.widget.WalletTitleBar;

public abstract class DggWalletActivityNameMarkInforBinding extends ViewDataBinding {
  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final WalletTitleBar titleBar;

  @NonNull
  public final TextView tvIdcard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The three TextView parameters are matched by position, so tvIdcard, tvName and tvTime must
   * arrive in this order from the subclass.
   */
  protected DggWalletActivityNameMarkInforBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiStateView msv, WalletTitleBar titleBar, TextView tvIdcard,
      TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msv = msv;
    this.titleBar = titleBar;
    this.tvIdcard = tvIdcard;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DggWalletActivityNameMarkInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DggWalletActivityNameMarkInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DggWalletActivityNameMarkInforBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_name_mark_infor, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletActivityNameMarkInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DggWalletActivityNameMarkInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave adding the root view to a container to the caller.
    return ViewDataBinding.<DggWalletActivityNameMarkInforBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_name_mark_infor, null, false, component);
  }

  public static DggWalletActivityNameMarkInforBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DggWalletActivityNameMarkInforBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding returned for this layout id to this class.
    return (DggWalletActivityNameMarkInforBinding)bind(component, view, R.layout.dgg_wallet_activity_name_mark_infor);
  }
}
