/*
 * Holds the two views of layout_empty_skill_view, the text view emptyText and the RelativeLayout
 * nullEmptyView. Its static factories either inflate R.layout.layout_empty_skill_view or bind a
 * view that was already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutEmptySkillViewBinding extends ViewDataBinding {
  /**
   * Both fields are final and set once in the constructor, so they keep the same views for the
   * binding's lifetime.
   */
  @NonNull
  public final FitTextView emptyText;

  @NonNull
  public final RelativeLayout nullEmptyView;

  /**
   * emptyText precedes nullEmptyView, in the alphabetical parameter order a subclass must follow.
   */
  protected LayoutEmptySkillViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitTextView emptyText, RelativeLayout nullEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.nullEmptyView = nullEmptyView;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout params; the view is not added to
   * it.
   */
  @NonNull
  public static LayoutEmptySkillViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that forwards an explicit component to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static LayoutEmptySkillViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptySkillViewBinding>inflateInternal(inflater, R.layout.layout_empty_skill_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static LayoutEmptySkillViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptySkillViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptySkillViewBinding>inflateInternal(inflater, R.layout.layout_empty_skill_view, null, false, component);
  }

  /**
   * The view must be the root of a layout_empty_skill_view hierarchy, since the component overload
   * casts the result of bind.
   */
  @NonNull
  public static LayoutEmptySkillViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptySkillViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptySkillViewBinding)bind(component, view, R.layout.layout_empty_skill_view);
  }
}
