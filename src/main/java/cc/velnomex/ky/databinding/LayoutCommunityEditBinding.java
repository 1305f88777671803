/*
 * Holds the single input view of layout_community_edit and offers factories that inflate that
 * layout or bind to a view already inflated from it. Every factory ends in a ViewDataBinding
 * helper given R.layout.layout_community_edit, and that helper builds the concrete subclass. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

import com.kotlin.ui.widget.voice.CommonChatInputView;

public abstract class LayoutCommunityEditBinding extends ViewDataBinding {
  @NonNull
  public final CommonChatInputView commonInputView;

  /**
   * Subclasses call this with the view already found in the inflated tree, and commonInputView
   * keeps pointing at it for the binding's lifetime.
   */
  protected LayoutCommunityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonChatInputView commonInputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonInputView = commonInputView;
  }

  @NonNull
  public static LayoutCommunityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the inflated view to root and only taking layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityEditBinding>inflateInternal(inflater, R.layout.layout_community_edit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives an unattached root view without parent layout parameters.
    return ViewDataBinding.<LayoutCommunityEditBinding>inflateInternal(inflater, R.layout.layout_community_edit, null, false, component);
  }

  public static LayoutCommunityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout, because the layout id picks the class
    // that is built.
    return (LayoutCommunityEditBinding)bind(component, view, R.layout.layout_community_edit);
  }
}
