/*
 * Gives typed access to the wait layout's content LinearLayout, header view, loading image and top
 * FrameLayout. Instances come from inflation or from binding an existing view. Each factory
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_item_ai_im_answer_wait. The factories without a component argument substitute
 * DataBindingUtil's default component first.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.IMHeaderView;

public abstract class LayoutItemAiImAnswerWaitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final IMHeaderView imHeaderView;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final FrameLayout topFrameLayout;

  /**
   * Assigns each view once; since the fields are final, the set of views cannot change after
   * construction.
   */
  protected LayoutItemAiImAnswerWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView,
      IMHeaderView imHeaderView,
      AppCompatImageView loading,
      FrameLayout topFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.imHeaderView = imHeaderView;
    this.loading = loading;
    this.topFrameLayout = topFrameLayout;
  }

  @NonNull
  public static LayoutItemAiImAnswerWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so component handling for parented inflation lives
    // in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiImAnswerWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemAiImAnswerWaitBinding>inflateInternal(inflater, R.layout.layout_item_ai_im_answer_wait, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAiImAnswerWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiImAnswerWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<LayoutItemAiImAnswerWaitBinding>inflateInternal(inflater, R.layout.layout_item_ai_im_answer_wait, null, false, component);
  }

  public static LayoutItemAiImAnswerWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAiImAnswerWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind creating the binding class registered for this
    // layout id.
    return (LayoutItemAiImAnswerWaitBinding)bind(component, view, R.layout.layout_item_ai_im_answer_wait);
  }
}
