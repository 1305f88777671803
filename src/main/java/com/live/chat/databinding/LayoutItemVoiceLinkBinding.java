/*
 * Exposes the single id-bearing view of layout_item_voice_link, a FitTextView, as the final field
 * linkTitle. Callers either inflate the layout through an inflate overload or wrap an existing
 * tree with bind. In both cases ViewDataBinding constructs the concrete subclass, which supplies
 * linkTitle to the protected constructor. The component-free overloads pass DataBindingUtil's
 * default component on to the deprecated overloads.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutItemVoiceLinkBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView linkTitle;

  /**
   * linkTitle is assigned once here and never reassigned afterwards.
   */
  protected LayoutItemVoiceLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView linkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkTitle = linkTitle;
  }

  @NonNull
  public static LayoutItemVoiceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemVoiceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and returns the binding built for this layout id.
    return ViewDataBinding.<LayoutItemVoiceLinkBinding>inflateInternal(inflater, R.layout.layout_item_voice_link, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemVoiceLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemVoiceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must place getRoot() into a container.
    return ViewDataBinding.<LayoutItemVoiceLinkBinding>inflateInternal(inflater, R.layout.layout_item_voice_link, null, false, component);
  }

  public static LayoutItemVoiceLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemVoiceLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree inflated from layout_item_voice_link. The cast narrows the general binding to
    // this type.
    return (LayoutItemVoiceLinkBinding)bind(component, view, R.layout.layout_item_voice_link);
  }
}
