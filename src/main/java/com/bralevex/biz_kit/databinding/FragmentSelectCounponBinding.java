/*
 * Abstract binding for the fragment_select_counpon layout that holds non-null, final references to
 * an EmptyPageView, an MRecyclerView and a TextView, and offers static inflate and bind factories.
 * Every factory ends in a library call keyed by the same layout resource, so the object returned
 * is the concrete subclass the library maps to that layout. The non-deprecated overloads only fill
 * in the default binding component and delegate to the deprecated ones.
 */
package com.bralevex.biz_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.bralevex.biz_kit.R;
import com.kotlin.ui.widget.common.empty.EmptyPageView;

public abstract class FragmentSelectCounponBinding extends ViewDataBinding {
  @NonNull
  public final EmptyPageView layoutEmpty;

  @NonNull
  public final MRecyclerView recylerView;

  @NonNull
  public final TextView tvOkBtn;

  /**
   * Subclasses pass views already located in the inflated hierarchy; the fields are final, so they
   * are set once here and cannot be swapped later.
   */
  protected FragmentSelectCounponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyPageView layoutEmpty, MRecyclerView recylerView, TextView tvOkBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.recylerView = recylerView;
    this.tvOkBtn = tvOkBtn;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters, and root may be null.
   */
  @NonNull
  public static FragmentSelectCounponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentSelectCounponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectCounponBinding>inflateInternal(inflater, R.layout.fragment_select_counpon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCounponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentSelectCounponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentSelectCounponBinding>inflateInternal(inflater, R.layout.fragment_select_counpon, null, false, component);
  }

  public static FragmentSelectCounponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentSelectCounponBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast holds because the
    // library chooses the class by this layout resource id.
    return (FragmentSelectCounponBinding)bind(component, view, R.layout.fragment_select_counpon);
  }
}
