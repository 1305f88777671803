/*
 * Binds layout_item_skills_page, which has no id-bearing views, so this binding has no view fields
 * and the root is reached only through getRoot(). The inflate overloads create the layout and the
 * bind overloads wrap an existing tree. All of them go through ViewDataBinding with this layout
 * id, and the component-free forms pass DataBindingUtil's default component.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public abstract class LayoutItemSkillsPageBinding extends ViewDataBinding {
  /**
   * Only the base state is set up here, because there are no views to store.
   */
  protected LayoutItemSkillsPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutItemSkillsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root is added to root or only takes layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSkillsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and builds the binding for this layout id.
    return ViewDataBinding.<LayoutItemSkillsPageBinding>inflateInternal(inflater, R.layout.layout_item_skills_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSkillsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSkillsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<LayoutItemSkillsPageBinding>inflateInternal(inflater, R.layout.layout_item_skills_page, null, false, component);
  }

  public static LayoutItemSkillsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSkillsPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build for a view that was inflated earlier. The cast
    // only narrows the type.
    return (LayoutItemSkillsPageBinding)bind(component, view, R.layout.layout_item_skills_page);
  }
}
