package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

import com.kotlin.ui.widget.roundview.RoundTextView;

/**
 * Holds references to avatar2, mbtiResult, mbtill and nickName2 in layout_user2. Each is set once
 * and never null.
 */
public abstract class LayoutUser2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar2;

  @NonNull
  public final RoundTextView mbtiResult;

  @NonNull
  public final LinearLayout mbtill;

  @NonNull
  public final TextView nickName2;

  /**
   * The subclass casts each argument from its bindings slot. The order here, not slot order,
   * decides which field receives which view. _localFieldCount counts observed fields.
   */
  protected LayoutUser2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar2, RoundTextView mbtiResult, LinearLayout mbtill,
      TextView nickName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar2 = avatar2;
    this.mbtiResult = mbtiResult;
    this.mbtill = mbtill;
    this.nickName2 = nickName2;
  }

  /**
   * root, when given, supplies layout params, and attachToRoot decides whether the inflated view
   * is added to it.
   */
  @NonNull
  public static LayoutUser2Binding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutUser2Binding)ViewDataBinding.<LayoutUser2Binding>inflateInternal(inflater, R.layout.layout_user2, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static LayoutUser2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutUser2Binding)ViewDataBinding.<LayoutUser2Binding>inflateInternal(inflater, R.layout.layout_user2, null, false, component);
  }

  /**
   * view must be the root of an inflated layout_user2, because the result is cast to this type.
   */
  @NonNull
  public static LayoutUser2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutUser2Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUser2Binding)bind(component, view, R.layout.layout_user2);
  }
}
