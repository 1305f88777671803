/*
 * Exposes the views of the layout_item_consult_card layout as public final fields: background
 * image, avatar, name, time text, online dot and label, tag group and description. The root is a
 * RelativeLayout stored in the rootView field. The static inflate overloads create a new tree from
 * the layout resource and the bind overloads wrap an existing tree. Calls without a component use
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated variants, which go through
 * ViewDataBinding to build the concrete subclass.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.kotlin.ui.widget.roundview.RoundedImageView;

public abstract class LayoutItemConsultCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final RoundedImageView bgImg;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final FitTextView nickName;

  @NonNull
  public final RoundLinearLayout onlinePoint;

  @NonNull
  public final TextView onlineText;

  @NonNull
  public final FitTextView personDescText;

  /**
   * Holds the same view that the binding uses as its root, because the subclass fills this field
   * from index 0 of the mapped array.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout tagGroups;

  @NonNull
  public final FitTextView timesText;

  /**
   * Parameters follow alphabetical field order. The three FitTextViews and the two
   * RoundLinearLayouts each share a type, so passing them in the wrong order compiles but wires
   * the wrong view.
   */
  protected LayoutItemConsultCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatar, RoundedImageView bgImg,
      LinearLayout contentRoot, FitTextView nickName, RoundLinearLayout onlinePoint,
      TextView onlineText, FitTextView personDescText, RelativeLayout rootView,
      RoundLinearLayout tagGroups, FitTextView timesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bgImg = bgImg;
    this.contentRoot = contentRoot;
    this.nickName = nickName;
    this.onlinePoint = onlinePoint;
    this.onlineText = onlineText;
    this.personDescText = personDescText;
    this.rootView = rootView;
    this.tagGroups = tagGroups;
    this.timesText = timesText;
  }

  @NonNull
  public static LayoutItemConsultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so plain callers need no
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemConsultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource under root; per LayoutInflater, attachToRoot false means root
    // contributes only layout parameters.
    return ViewDataBinding.<LayoutItemConsultCardBinding>inflateInternal(inflater, R.layout.layout_item_consult_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemConsultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemConsultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller gets a detached tree and must add it to a
    // container itself.
    return ViewDataBinding.<LayoutItemConsultCardBinding>inflateInternal(inflater, R.layout.layout_item_consult_card, null, false, component);
  }

  public static LayoutItemConsultCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemConsultCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated card view tree and casts the result to this layout's binding type.
    return (LayoutItemConsultCardBinding)bind(component, view, R.layout.layout_item_consult_card);
  }
}
