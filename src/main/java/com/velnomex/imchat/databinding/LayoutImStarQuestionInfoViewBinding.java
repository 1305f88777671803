/*
 * Declares the binding for a star question info layout made of a group header and a content text,
 * both exposed as final public fields. The static inflate methods create the layout through
 * ViewDataBinding and return its binding, while bind wraps a view that is already inflated.
 * Overloads without a component get the default one and defer to the deprecated overloads that
 * accept it.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.IMGroupHeaderView;

public abstract class LayoutImStarQuestionInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final IMGroupHeaderView imGroupHeader;

  @NonNull
  public final FitTextView recordInfoContentText;

  /**
   * A subclass passes the header first and the content text second, taken from slots 1 and 2 of
   * its mapping.
   */
  protected LayoutImStarQuestionInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IMGroupHeaderView imGroupHeader,
      FitTextView recordInfoContentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imGroupHeader = imGroupHeader;
    this.recordInfoContentText = recordInfoContentText;
  }

  @NonNull
  public static LayoutImStarQuestionInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImStarQuestionInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutImStarQuestionInfoViewBinding>inflateInternal(inflater, R.layout.layout_im_star_question_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImStarQuestionInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImStarQuestionInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the result is a detached root with no parent layout parameters.
    return ViewDataBinding.<LayoutImStarQuestionInfoViewBinding>inflateInternal(inflater, R.layout.layout_im_star_question_info_view, null, false, component);
  }

  public static LayoutImStarQuestionInfoViewBinding bind(@NonNull View view) {
    // Uses the default component, like the plain inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImStarQuestionInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutImStarQuestionInfoViewBinding)bind(component, view, R.layout.layout_im_star_question_info_view);
  }
}
