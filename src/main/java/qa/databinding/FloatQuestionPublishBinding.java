/*
 * Gives typed access to the four views of the float_question_publish layout: one ImageView and
 * three FitTextViews. Static inflate and bind factories all reach ViewDataBinding.inflateInternal
 * or bind with that layout id, and the overloads without a component add
 * DataBindingUtil.getDefaultComponent().
 */
package qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;

public abstract class FloatQuestionPublishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSquare;

  @NonNull
  public final FitTextView tvCancel;

  @NonNull
  public final FitTextView tvGo;

  @NonNull
  public final FitTextView tvTip;

  /**
   * Views are passed by position, so this order must match the casts in the subclass's super call.
   */
  protected FloatQuestionPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSquare, FitTextView tvCancel, FitTextView tvGo, FitTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSquare = ivSquare;
    this.tvCancel = tvCancel;
    this.tvGo = tvGo;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FloatQuestionPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatQuestionPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding type inflateInternal builds; root and attachToRoot have
    // the usual LayoutInflater meaning.
    return ViewDataBinding.<FloatQuestionPublishBinding>inflateInternal(inflater, qa.R.layout.float_question_publish, root, attachToRoot, component);
  }

  @NonNull
  public static FloatQuestionPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatQuestionPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root view.
    return ViewDataBinding.<FloatQuestionPublishBinding>inflateInternal(inflater, qa.R.layout.float_question_publish, null, false, component);
  }

  public static FloatQuestionPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatQuestionPublishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only when the given view is the root of an inflated float_question_publish tree.
    return (FloatQuestionPublishBinding)bind(component, view, qa.R.layout.float_question_publish);
  }
}
