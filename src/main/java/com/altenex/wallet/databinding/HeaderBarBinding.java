/*
 * Binds the twelve views of the header_bar layout, among them image, text and layout views plus
 * two fields typed as plain View. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal with R.layout.header_bar, and the bind overloads wrap an
 * existing tree through ViewDataBinding.bind with the same id. Overloads without a component
 * argument forward to the full ones with DataBindingUtil.getDefaultComponent(). All twelve fields
 * are final and assigned once in the constructor.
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

public abstract class HeaderBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flLeft;

  @NonNull
  public final ImageView imTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitleBarName;

  /**
   * Also a plain View, like statusBarView, with no subtype methods available.
   */
  @NonNull
  public final View vDivide;

  /**
   * Stores the twelve views in parameter order after ViewDataBinding receives the root and local
   * field count; because every field is final, this is the single place they are set.
   */
  protected HeaderBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flLeft, ImageView imTitle, ImageView ivLeft, ImageView ivRight,
      RelativeLayout rlRight, View statusBarView, LinearLayout titleView, TextView tvLeft,
      TextView tvRight, TextView tvRightTitle, TextView tvTitleBarName, View vDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLeft = flLeft;
    this.imTitle = imTitle;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlRight = rlRight;
    this.statusBarView = statusBarView;
    this.titleView = titleView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRightTitle = tvRightTitle;
    this.tvTitleBarName = tvTitleBarName;
    this.vDivide = vDivide;
  }

  @NonNull
  public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates header_bar; attaches the result to root only when attachToRoot is true and root is
    // non-null.
    return ViewDataBinding.<HeaderBarBinding>inflateInternal(inflater, R.layout.header_bar, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned header tree has no parent and no
    // parent layout parameters.
    return ViewDataBinding.<HeaderBarBinding>inflateInternal(inflater, R.layout.header_bar, null, false, component);
  }

  public static HeaderBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from header_bar; ViewDataBinding.bind uses the layout id to
    // build the binding, which is cast to this class.
    return (HeaderBarBinding)bind(component, view, R.layout.header_bar);
  }
}
