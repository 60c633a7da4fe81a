/*
 * Data-binding class for the remove-binding dialog layout, holding typed references to its root
 * RelativeLayout and its unbind TextView. It is built either by inflating
 * R.layout.layout_dialog_remove_binging or by wrapping a view that is already inflated. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the deprecated overloads, which hand the layout id to ViewDataBinding's inflateInternal or bind.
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

public abstract class LayoutDialogRemoveBingingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Both view fields are final and set only here; _localFieldCount goes to the superclass
   * unchanged.
   */
  protected LayoutDialogRemoveBingingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rl, TextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rl = rl;
    this.tvUnbind = tvUnbind;
  }

  @NonNull
  public static LayoutDialogRemoveBingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogRemoveBingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<LayoutDialogRemoveBingingBinding>inflateInternal(inflater, R.layout.layout_dialog_remove_binging, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogRemoveBingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogRemoveBingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is left unattached.
    return ViewDataBinding.<LayoutDialogRemoveBingingBinding>inflateInternal(inflater, R.layout.layout_dialog_remove_binging, null, false, component);
  }

  public static LayoutDialogRemoveBingingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogRemoveBingingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding that bind returns for this layout id.
    return (LayoutDialogRemoveBingingBinding)bind(component, view, R.layout.layout_dialog_remove_binging);
  }
}
