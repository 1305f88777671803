/*
 * Typed holder for the image and text views of R.layout.layout_skill_item_view, with static
 * inflate and bind overloads that each end in a ViewDataBinding call for that layout id. The
 * shorter overloads supply DataBindingUtil's default component, and the parentless inflate returns
 * a detached view.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutSkillItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FitTextView text;

  /**
   * Stores the two views found by the subclass; both are final and set only here.
   */
  protected LayoutSkillItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, FitTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static LayoutSkillItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSkillItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutSkillItemViewBinding>inflateInternal(inflater, R.layout.layout_skill_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSkillItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSkillItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned binding's root is not attached to any view group.
    return ViewDataBinding.<LayoutSkillItemViewBinding>inflateInternal(inflater, R.layout.layout_skill_item_view, null, false, component);
  }

  public static LayoutSkillItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSkillItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_skill_item_view for the result to be this type.
    return (LayoutSkillItemViewBinding)bind(component, view, R.layout.layout_skill_item_view);
  }
}
