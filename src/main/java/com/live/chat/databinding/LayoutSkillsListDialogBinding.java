/*
 * Typed holder for the nine views of R.layout.layout_skills_list_dialog, among them three
 * ConstraintLayouts, two AppCompatImageViews and an EmptyRecyclerView. Fields are final and set
 * once by the constructor from views the subclass locates. Static inflate overloads create the
 * layout and its binding, and bind overloads wrap a view already inflated from it; each shorter
 * overload adds DataBindingUtil's default component and forwards.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.empty.EmptyRecyclerView;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.live.chat.R;

public abstract class LayoutSkillsListDialogBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView chatSkills;

  @NonNull
  public final RoundTextView closeBuySkills;

  @NonNull
  public final EmptyRecyclerView emptyRecyclerView;

  @NonNull
  public final AppCompatImageView hostDismiss;

  @NonNull
  public final ConstraintLayout hostTop;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final AppCompatImageView userDismiss;

  @NonNull
  public final FitTextView userTitle;

  @NonNull
  public final ConstraintLayout userTop;

  /**
   * Parameters come in alphabetical field order; the subclass must pass each view in that
   * position, since several share a type and a swap would still compile.
   */
  protected LayoutSkillsListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitTextView chatSkills, RoundTextView closeBuySkills,
      EmptyRecyclerView emptyRecyclerView, AppCompatImageView hostDismiss,
      ConstraintLayout hostTop, ConstraintLayout top, AppCompatImageView userDismiss,
      FitTextView userTitle, ConstraintLayout userTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatSkills = chatSkills;
    this.closeBuySkills = closeBuySkills;
    this.emptyRecyclerView = emptyRecyclerView;
    this.hostDismiss = hostDismiss;
    this.hostTop = hostTop;
    this.top = top;
    this.userDismiss = userDismiss;
    this.userTitle = userTitle;
    this.userTop = userTop;
  }

  @NonNull
  public static LayoutSkillsListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the usual entry point for inflating the layout under
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSkillsListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_skills_list_dialog into root, attaching it only if
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<LayoutSkillsListDialogBinding>inflateInternal(inflater, R.layout.layout_skills_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSkillsListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSkillsListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutSkillsListDialogBinding>inflateInternal(inflater, R.layout.layout_skills_list_dialog, null, false, component);
  }

  public static LayoutSkillsListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSkillsListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and narrows its type.
    return (LayoutSkillsListDialogBinding)bind(component, view, R.layout.layout_skills_list_dialog);
  }
}
