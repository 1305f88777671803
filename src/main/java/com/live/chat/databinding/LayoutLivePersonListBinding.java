/*
 * Gives typed access to six views of layout_live_person_list: a title text, a dismiss icon, a
 * RecyclerView, a LinearLayout named apply, and two texts named clearApply and closeApply. A
 * caller inflates the layout with one of the inflate overloads or wraps an existing root with
 * bind. Each overload fills in the default component where needed and reaches ViewDataBinding's
 * inflateInternal or bind with R.layout.layout_live_person_list. The final fields are assigned
 * only by the constructor and point into one view tree.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutLivePersonListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout apply;

  @NonNull
  public final FitTextView clearApply;

  @NonNull
  public final FitTextView closeApply;

  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final RecyclerView livePersonRecy;

  @NonNull
  public final FitTextView title;

  /**
   * Three FitTextView parameters appear in a row (clearApply, closeApply, then title at the end).
   * The subclass must keep this alphabetical order, because a swap compiles but binds the wrong
   * text views.
   */
  protected LayoutLivePersonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout apply, FitTextView clearApply, FitTextView closeApply, AppCompatImageView dismiss,
      RecyclerView livePersonRecy, FitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.clearApply = clearApply;
    this.closeApply = closeApply;
    this.dismiss = dismiss;
    this.livePersonRecy = livePersonRecy;
    this.title = title;
  }

  @NonNull
  public static LayoutLivePersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutLivePersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout params; the view is not attached.
    return inflateInternal(inflater, R.layout.layout_live_person_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLivePersonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutLivePersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root.
    return inflateInternal(inflater, R.layout.layout_live_person_list, null, false, component);
  }

  public static LayoutLivePersonListBinding bind(@NonNull View view) {
    // Expects the root view of an inflated layout_live_person_list tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutLivePersonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind maps this layout id to a subclass of this type.
    return (LayoutLivePersonListBinding)bind(component, view, R.layout.layout_live_person_list);
  }
}
