/*
 * Declares the binding for a time layout that exposes one text view, tvTime. The static inflate
 * methods inflate the layout and return its binding, and bind wraps an existing view of that
 * layout. The overloads without a component supply the default one before calling the deprecated
 * overloads.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public abstract class LayoutImTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * The subclass supplies tvTime from slot 1 of its mapping.
   */
  protected LayoutImTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutImTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutImTimeBinding>inflateInternal(inflater, R.layout.layout_im_time, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated root is returned detached.
    return ViewDataBinding.<LayoutImTimeBinding>inflateInternal(inflater, R.layout.layout_im_time, null, false, component);
  }

  public static LayoutImTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated time view, cast to this type.
    return (LayoutImTimeBinding)bind(component, view, R.layout.layout_im_time);
  }
}
