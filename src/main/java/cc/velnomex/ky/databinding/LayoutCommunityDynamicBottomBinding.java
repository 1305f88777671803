/*
 * Holds typed references to the bottom-bar views of the community dynamic layout: a plain View,
 * two LinearLayouts, a CommunityListDynamicOptionView and an ExpandableTextView. It has no
 * included bindings, and a subclass fills the fields through the protected constructor after
 * mapping the view tree. The inflate overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to those calling inflateInternal with
 * R.layout.layout_community_dynamic_bottom. bind attaches to an already inflated view of that
 * layout.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityListDynamicOptionView;

import com.dalnotra.kotlin.widget.ExpandableTextView;

public abstract class LayoutCommunityDynamicBottomBinding extends ViewDataBinding {
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final CommunityListDynamicOptionView optionView;

  @NonNull
  public final ExpandableTextView tvComment;

  /**
   * The fields are final and assigned once in parameter order; llBottom and llComment share a
   * type, so swapping them still compiles but wires the wrong view.
   */
  protected LayoutCommunityDynamicBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View lineBottom, LinearLayout llBottom, LinearLayout llComment,
      CommunityListDynamicOptionView optionView, ExpandableTextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.optionView = optionView;
    this.tvComment = tvComment;
  }

  /**
   * With attachToRoot true the inflated root is added to root; the binding is returned either way.
   */
  @NonNull
  public static LayoutCommunityDynamicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityDynamicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityDynamicBottomBinding>inflateInternal(inflater, R.layout.layout_community_dynamic_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityDynamicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityDynamicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false create the root detached, with no layout parameters
    // from a parent.
    return ViewDataBinding.<LayoutCommunityDynamicBottomBinding>inflateInternal(inflater, R.layout.layout_community_dynamic_bottom, null, false, component);
  }

  public static LayoutCommunityDynamicBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityDynamicBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on R.layout.layout_community_dynamic_bottom selecting this class's binding.
    return (LayoutCommunityDynamicBottomBinding)bind(component, view, R.layout.layout_community_dynamic_bottom);
  }
}
