/*
 * Exposes the views of layout_mbti_famous_card: an avatar image, two FitTextView labels and a
 * second image view, held as final fields that the subclass constructor sets once. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which builds the subclass and
 * returns it under this type.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutMbtiFamousCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView famousAvatar;

  @NonNull
  public final FitTextView famousName;

  @NonNull
  public final FitTextView mbtiResult;

  @NonNull
  public final AppCompatImageView mbtiVoteBtn;

  /**
   * Stores the four child views supplied by the subclass; the card's root view is not among them
   * and is reached through getRoot instead.
   */
  protected LayoutMbtiFamousCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView famousAvatar, FitTextView famousName, FitTextView mbtiResult,
      AppCompatImageView mbtiVoteBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.famousAvatar = famousAvatar;
    this.famousName = famousName;
    this.mbtiResult = mbtiResult;
    this.mbtiVoteBtn = mbtiVoteBtn;
  }

  @NonNull
  public static LayoutMbtiFamousCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMbtiFamousCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated card is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<LayoutMbtiFamousCardBinding>inflateInternal(inflater, R.layout.layout_mbti_famous_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMbtiFamousCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMbtiFamousCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the card is inflated detached and without layout parameters from a
    // container.
    return ViewDataBinding.<LayoutMbtiFamousCardBinding>inflateInternal(inflater, R.layout.layout_mbti_famous_card, null, false, component);
  }

  public static LayoutMbtiFamousCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMbtiFamousCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an already inflated layout_mbti_famous_card; the cast relies on the
    // base resolving the binding for that layout id.
    return (LayoutMbtiFamousCardBinding)bind(component, view, R.layout.layout_mbti_famous_card);
  }
}
