/*
 * Typed view holder for the act_my_gift layout: a back icon, two tab labels, a tab indicator view
 * and a ViewPager. Every static inflate and bind method ends in ViewDataBinding, which creates the
 * layout's concrete binding and casts it here. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.bralevex.biz_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.bralevex.biz_kit.R;

public abstract class ActMyGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final View vTabLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The concrete binding passes the found views in this parameter order.
   */
  protected ActMyGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      TextView tab1,
      TextView tab2,
      View vTabLine,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.vTabLine = vTabLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters; with true, the root is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActMyGiftBinding>inflateInternal(inflater, R.layout.act_my_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ActMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, the root's layout_ attributes stay unresolved until it is added to
    // a container.
    return ViewDataBinding.<ActMyGiftBinding>inflateInternal(inflater, R.layout.act_my_gift, null, false, component);
  }

  public static ActMyGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMyGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from act_my_gift; the cast assumes that layout.
    return (ActMyGiftBinding)bind(component, view, R.layout.act_my_gift);
  }
}
