/*
 * Exposes the views of the layout_item_ai_welcome layout as public final fields: a header, a text
 * view, a question title, a question list container, three fixed question views and the top and
 * bottom frames. The static inflate overloads create a new tree from the layout resource, and the
 * bind overloads wrap an existing one. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated variants. Those variants call
 * ViewDataBinding, which builds the concrete subclass that fills these fields.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.IMHeaderView;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;

public abstract class LayoutItemAiWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final IMHeaderView imHeaderView;

  @NonNull
  public final FitTextView imTextView;

  @NonNull
  public final RoundTextView question1;

  @NonNull
  public final RoundTextView question2;

  @NonNull
  public final RoundTextView question3;

  @NonNull
  public final LinearLayout questionListView;

  @NonNull
  public final FitTextView questionTitle;

  @NonNull
  public final FrameLayout topFrameLayout;

  /**
   * Ten views arrive in alphabetical order of field name. The subclass supplies them from
   * layout-order indices, so several same-typed parameters, such as question1 to question3 and the
   * two FitTextViews, depend on exact positions that the compiler cannot check.
   */
  protected LayoutItemAiWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomFrameLayout, LinearLayout contentView, IMHeaderView imHeaderView,
      FitTextView imTextView, RoundTextView question1, RoundTextView question2,
      RoundTextView question3, LinearLayout questionListView, FitTextView questionTitle,
      FrameLayout topFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrameLayout = bottomFrameLayout;
    this.contentView = contentView;
    this.imHeaderView = imHeaderView;
    this.imTextView = imTextView;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
    this.questionListView = questionListView;
    this.questionTitle = questionTitle;
    this.topFrameLayout = topFrameLayout;
  }

  @NonNull
  public static LayoutItemAiWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers inflate without naming a binding component by using the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource under root following LayoutInflater rules; with attachToRoot
    // false, root only provides layout parameters.
    return ViewDataBinding.<LayoutItemAiWelcomeBinding>inflateInternal(inflater, R.layout.layout_item_ai_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAiWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached tree without parent layout parameters.
    return ViewDataBinding.<LayoutItemAiWelcomeBinding>inflateInternal(inflater, R.layout.layout_item_ai_welcome, null, false, component);
  }

  public static LayoutItemAiWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAiWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree of this layout and casts the result to this layout's binding
    // type.
    return (LayoutItemAiWelcomeBinding)bind(component, view, R.layout.layout_item_ai_welcome);
  }
}
