/*
 * Typed access to the float_call_invite layout: a ConstraintLayout, an icon, two further
 * ImageViews and two FitTextViews, held in public final fields. The static inflate overloads
 * create the view tree, and bind wraps an existing one. Each path resolves through ViewDataBinding
 * with R.layout.float_call_invite, and the binding returned there fills the six fields through the
 * protected constructor.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;

public abstract class FloatCallInviteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivPlace;

  @NonNull
  public final FitTextView tvName;

  @NonNull
  public final FitTextView tvTip;

  /**
   * Takes the six views already located by the caller and assigns each once, after handing
   * _localFieldCount to ViewDataBinding.
   */
  protected FloatCallInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ImageView ivHangup, CircleImageView ivIcon, ImageView ivPlace,
      FitTextView tvName, FitTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivHangup = ivHangup;
    this.ivIcon = ivIcon;
    this.ivPlace = ivPlace;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FloatCallInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent and otherwise behaves like the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatCallInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. With false, parent only shapes layout
    // parameters and may be null.
    return ViewDataBinding.<FloatCallInviteBinding>inflateInternal(inflater, R.layout.float_call_invite, parent, attachToParent, component);
  }

  @NonNull
  public static FloatCallInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatCallInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return an unattached root that the caller must place.
    return ViewDataBinding.<FloatCallInviteBinding>inflateInternal(inflater, R.layout.float_call_invite, null, false, component);
  }

  public static FloatCallInviteBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatCallInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from float_call_invite.
    return (FloatCallInviteBinding)bind(component, view, R.layout.float_call_invite);
  }
}
