/*
 * Gives callers typed access to the HeaderView of the act_community layout and provides the ways
 * to obtain such a binding: inflate the layout, or attach to a view tree that is already inflated.
 * Every path ends in a ViewDataBinding helper that receives R.layout.act_community and builds the
 * concrete binding, so the header field always refers to the tree the binding was made from.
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

import com.kotlin.ui.widget.header.HeaderView;

public abstract class ActCommunityBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  /**
   * Subclasses pass in the view they found during mapping; ActCommunityBindingImpl passes zero for
   * the field count because it watches no fields.
   */
  protected ActCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
  }

  @NonNull
  public static ActCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component the app registered with DataBindingUtil, then defers to
    // the four-argument overload. When attachToRoot is true, the new tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCommunityBinding>inflateInternal(inflater, R.layout.act_community, root, attachToRoot, component);
  }

  @NonNull
  public static ActCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the tree comes back detached and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActCommunityBinding>inflateInternal(inflater, R.layout.act_community, null, false, component);
  }

  public static ActCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from act_community instead of inflating a new one. The cast
    // narrows the general binding type that the helper returns.
    return (ActCommunityBinding)bind(component, view, R.layout.act_community);
  }
}
