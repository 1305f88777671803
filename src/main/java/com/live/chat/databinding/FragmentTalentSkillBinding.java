/*
 * Holds non-null references to the five views of fragment_talent_skill: an EmptyPageView, a
 * RecyclerView, and the FitTextViews sortIndex0, sortIndex1 and sortIndex2. Factories either
 * inflate the layout or wrap a view already inflated from it. A concrete subclass finds the views
 * and passes them to the protected constructor, which assigns each final field once.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.common.empty.EmptyPageView;
import com.live.chat.R;

public abstract class FragmentTalentSkillBinding extends ViewDataBinding {
  @NonNull
  public final EmptyPageView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FitTextView sortIndex0;

  @NonNull
  public final FitTextView sortIndex1;

  @NonNull
  public final FitTextView sortIndex2;

  /**
   * Views arrive in alphabetical order of field name. The three FitTextView parameters share a
   * type, so swapping them in a subclass would still compile.
   */
  protected FragmentTalentSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyPageView emptyView, RecyclerView recyclerView, FitTextView sortIndex0,
      FitTextView sortIndex1, FitTextView sortIndex2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.sortIndex0 = sortIndex0;
    this.sortIndex1 = sortIndex1;
    this.sortIndex2 = sortIndex2;
  }

  @NonNull
  public static FragmentTalentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tree is added
    // to it.
    return ViewDataBinding.<FragmentTalentSkillBinding>inflateInternal(inflater, R.layout.fragment_talent_skill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTalentSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentTalentSkillBinding>inflateInternal(inflater, R.layout.fragment_talent_skill, null, false, component);
  }

  public static FragmentTalentSkillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTalentSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so the view is expected to be the root
    // of fragment_talent_skill.
    return (FragmentTalentSkillBinding)bind(component, view, R.layout.fragment_talent_skill);
  }
}
