/*
 * Exposes seven views of the item_talent_skill layout as public final fields: a ConstraintLayout,
 * a cover image and five FitTextViews. Static factories create the binding by inflating the layout
 * or by binding an existing view. Each shorter overload adds DataBindingUtil's default component
 * and forwards to a deprecated overload. Those overloads call inflateInternal or the base bind
 * with R.layout.item_talent_skill. The protected constructor fixes the field values once.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class ItemTalentSkillBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FitTextView tvContent;

  @NonNull
  public final FitTextView tvMain;

  @NonNull
  public final FitTextView tvPrice;

  @NonNull
  public final FitTextView tvStatus;

  @NonNull
  public final FitTextView tvTitle;

  /**
   * Parameter order matches the slot order the subclass reads, 1 through 7; reordering here
   * without changing the subclass would cross-assign views of the same type.
   */
  protected ItemTalentSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl,
      ImageView ivCover,
      FitTextView tvContent,
      FitTextView tvMain,
      FitTextView tvPrice,
      FitTextView tvStatus,
      FitTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvMain = tvMain;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTalentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the attach choice with the caller; true adds the new view to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTalentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTalentSkillBinding>inflateInternal(inflater, R.layout.item_talent_skill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTalentSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result must be added to a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTalentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated root is returned detached.
    return ViewDataBinding.<ItemTalentSkillBinding>inflateInternal(inflater, R.layout.item_talent_skill, null, false, component);
  }

  public static ItemTalentSkillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTalentSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding class up by layout id and casts the result to this type.
    return (ItemTalentSkillBinding)bind(component, view, R.layout.item_talent_skill);
  }
}
