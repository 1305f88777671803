package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;
import cc.velnomex.message.base.DisableScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Field order is alphabetical, not layout order. rootView is the layout's root and also has an id.
 */
public abstract class LayoutTeapartyPageBinding extends ViewDataBinding {
  @NonNull
  public final DisableScrollViewPager fragmentContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatImageView myTeapartyView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout teapartyBar;

  @NonNull
  public final AppCompatImageView teapartyIntroduce;

  /**
   * The subclass passes each view already cast. Swapping the two AppCompatImageView parameters
   * would still compile but exchange myTeapartyView and teapartyIntroduce.
   */
  protected LayoutTeapartyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DisableScrollViewPager fragmentContainer, MagicIndicator magicIndicator,
      AppCompatImageView myTeapartyView, RelativeLayout rootView, ConstraintLayout teapartyBar,
      AppCompatImageView teapartyIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.magicIndicator = magicIndicator;
    this.myTeapartyView = myTeapartyView;
    this.rootView = rootView;
    this.teapartyBar = teapartyBar;
    this.teapartyIntroduce = teapartyIntroduce;
  }

  /**
   * root, when given, supplies layout params, and attachToRoot decides whether the inflated view
   * is added to it.
   */
  @NonNull
  public static LayoutTeapartyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutTeapartyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutTeapartyPageBinding)ViewDataBinding.<LayoutTeapartyPageBinding>inflateInternal(inflater, R.layout.layout_teaparty_page, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static LayoutTeapartyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutTeapartyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutTeapartyPageBinding)ViewDataBinding.<LayoutTeapartyPageBinding>inflateInternal(inflater, R.layout.layout_teaparty_page, null, false, component);
  }

  /**
   * view must be the root of an inflated layout_teaparty_page, because the result is cast to this
   * type.
   */
  @NonNull
  public static LayoutTeapartyPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutTeapartyPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTeapartyPageBinding)bind(component, view, R.layout.layout_teaparty_page);
  }
}
