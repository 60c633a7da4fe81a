/*
 * Data-binding class for the layout with the nickname input, giving typed access to its EditText,
 * delete icon, main LinearLayout and hint TextView. It is built either by inflating
 * R.layout.layout_right_cus or by wrapping a view that is already inflated. The inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call ViewDataBinding's inflateInternal or bind with this layout id.
 */
package com.altenex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altenex.wallet.R;

public abstract class LayoutRightCusBinding extends ViewDataBinding {
  @NonNull
  public final EditText edNickname;

  @NonNull
  public final ImageView iconDel;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvHint;

  /**
   * All four view references are final and assigned once, after the superclass has taken the root
   * and the local field count.
   */
  protected LayoutRightCusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edNickname, ImageView iconDel, LinearLayout llMain, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edNickname = edNickname;
    this.iconDel = iconDel;
    this.llMain = llMain;
    this.tvHint = tvHint;
  }

  @NonNull
  public static LayoutRightCusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRightCusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params and the view is not added to
    // it.
    return ViewDataBinding.<LayoutRightCusBinding>inflateInternal(inflater, R.layout.layout_right_cus, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRightCusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRightCusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutRightCusBinding>inflateInternal(inflater, R.layout.layout_right_cus, null, false, component);
  }

  public static LayoutRightCusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRightCusBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that bind resolves for this layout id.
    return (LayoutRightCusBinding)bind(component, view, R.layout.layout_right_cus);
  }
}
