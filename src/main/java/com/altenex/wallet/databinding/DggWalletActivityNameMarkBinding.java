/*
 * Gives typed, final references to the views of dgg_wallet_activity_name_mark, among them two
 * RightCusEdiText fields, plus static inflate and bind factories. Overloads without a component
 * use DataBindingUtil.getDefaultComponent() and delegate to deprecated ones. Those pass the layout
 * id to ViewDataBinding, which returns a subclass whose constructor fills these fields.
 */
package com.altenex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altenex.wallet.R;
import com.altenex.wallet.widget.RightCusEdiText;
import com.altenex.wallet.widget.WalletTitleBar;

public abstract class DggWalletActivityNameMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final ImageView ivPos;

  @NonNull
  public final RightCusEdiText rceIdCard;

  @NonNull
  public final RightCusEdiText rceName;

  /**
   * A plain TextView, unlike rceName and rceIdCard, so RightCusEdiText members are not reachable
   * through it.
   */
  @NonNull
  public final TextView rceTime;

  @NonNull
  public final RelativeLayout rlIdcardNav;

  @NonNull
  public final RelativeLayout rlIdcardPos;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final WalletTitleBar titleBar;

  @NonNull
  public final TextView tvSure;

  /**
   * Three ImageView and three RelativeLayout parameters sit side by side, and arguments bind by
   * position, so a swap in the subclass call compiles yet stores the wrong view in a field.
   */
  protected DggWalletActivityNameMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, ImageView ivNav, ImageView ivPos,
      RightCusEdiText rceIdCard, RightCusEdiText rceName, TextView rceTime,
      RelativeLayout rlIdcardNav, RelativeLayout rlIdcardPos, RelativeLayout rlTime,
      WalletTitleBar titleBar, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivNav = ivNav;
    this.ivPos = ivPos;
    this.rceIdCard = rceIdCard;
    this.rceName = rceName;
    this.rceTime = rceTime;
    this.rlIdcardNav = rlIdcardNav;
    this.rlIdcardPos = rlIdcardPos;
    this.rlTime = rlTime;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  /**
   * root may be null; if attachToRoot is false, root only provides layout parameters for the
   * inflated view.
   */
  @NonNull
  public static DggWalletActivityNameMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DggWalletActivityNameMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DggWalletActivityNameMarkBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_name_mark, root, attachToRoot, component);
  }

  @NonNull
  public static DggWalletActivityNameMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DggWalletActivityNameMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller adds getRoot() of the result to a container itself.
    return ViewDataBinding.<DggWalletActivityNameMarkBinding>inflateInternal(inflater, R.layout.dgg_wallet_activity_name_mark, null, false, component);
  }

  public static DggWalletActivityNameMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DggWalletActivityNameMarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base binding returned for this layout id to this class.
    return (DggWalletActivityNameMarkBinding)bind(component, view, R.layout.dgg_wallet_activity_name_mark);
  }
}
