/*
 * Typed view holder for the act_counpon layout: a close icon, an inner rootLayout, two tab labels,
 * a tab indicator view and a ViewPager. The static inflate and bind methods route through
 * ViewDataBinding, which creates the concrete implementation. The overloads without a component
 * use DataBindingUtil's default component.
 */
package com.bralevex.biz_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.bralevex.biz_kit.R;

public abstract class ActCounponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * rootLayout is an inner view with its own id, separate from the outer root the implementation
   * keeps.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final View vTabLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass supplies views in this parameter order, which follows the slot order of its id
   * table.
   */
  protected ActCounponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ConstraintLayout rootLayout,
      TextView tab1,
      TextView tab2,
      View vTabLine,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.vTabLine = vTabLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActCounponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCounponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is also added to the given parent.
    return ViewDataBinding.<ActCounponBinding>inflateInternal(inflater, R.layout.act_counpon, root, attachToRoot, component);
  }

  @NonNull
  public static ActCounponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCounponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied until it is placed in a
    // container.
    return ViewDataBinding.<ActCounponBinding>inflateInternal(inflater, R.layout.act_counpon, null, false, component);
  }

  public static ActCounponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCounponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated act_counpon layout for the cast to hold.
    return (ActCounponBinding)bind(component, view, R.layout.act_counpon);
  }
}
