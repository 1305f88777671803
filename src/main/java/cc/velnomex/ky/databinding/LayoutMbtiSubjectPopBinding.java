/*
 * Typed holder for layout_mbti_subject_pop that exposes no child view fields, only what
 * ViewDataBinding itself provides, such as the root view. Its static inflate and bind methods pass
 * the layout id to ViewDataBinding, which returns the binding for that layout.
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

public abstract class LayoutMbtiSubjectPopBinding extends ViewDataBinding {
  /**
   * Takes no views, so subclasses only pass the component, the root and the observable field
   * count.
   */
  protected LayoutMbtiSubjectPopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMbtiSubjectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMbtiSubjectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMbtiSubjectPopBinding>inflateInternal(inflater, R.layout.layout_mbti_subject_pop, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMbtiSubjectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMbtiSubjectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no layout parameters from a container.
    return ViewDataBinding.<LayoutMbtiSubjectPopBinding>inflateInternal(inflater, R.layout.layout_mbti_subject_pop, null, false, component);
  }

  public static LayoutMbtiSubjectPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMbtiSubjectPopBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated layout_mbti_subject_pop; the result is cast to this type.
    return (LayoutMbtiSubjectPopBinding)bind(component, view, R.layout.layout_mbti_subject_pop);
  }
}
