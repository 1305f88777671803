/*
 * Holds typed references to the views of the layout_ai_card_group_view layout: thirty-five
 * AIAnimCardWithTextView cards, the ConstraintLayout root, a FrameLayout container, a
 * NestedScrollView and two AppCompatImageView fields. The abstract class fixes the set of fields
 * and the order of the constructor parameters. LayoutAiCardGroupViewBindingImpl locates the views
 * and passes them in that order. The static inflate and bind overloads hand this layout's resource
 * id to ViewDataBinding, which creates the concrete binding, so callers reach the views through
 * this type.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.AIAnimCardWithTextView;

public abstract class LayoutAiCardGroupViewBinding extends ViewDataBinding {
  /**
   * Each card field is named cardArray plus the two digits of its layout id cardArrayR_C, so
   * cardArray14 is the view with id cardArray1_4. The six digit groups hold 3, 8, 6, 7, 7 and 4
   * cards, 35 in all, and each field is final and set once in the constructor.
   */
  @NonNull
  public final AIAnimCardWithTextView cardArray00;

  @NonNull
  public final AIAnimCardWithTextView cardArray01;

  @NonNull
  public final AIAnimCardWithTextView cardArray02;

  @NonNull
  public final AIAnimCardWithTextView cardArray10;

  @NonNull
  public final AIAnimCardWithTextView cardArray11;

  @NonNull
  public final AIAnimCardWithTextView cardArray12;

  @NonNull
  public final AIAnimCardWithTextView cardArray13;

  @NonNull
  public final AIAnimCardWithTextView cardArray14;

  @NonNull
  public final AIAnimCardWithTextView cardArray15;

  @NonNull
  public final AIAnimCardWithTextView cardArray16;

  @NonNull
  public final AIAnimCardWithTextView cardArray17;

  @NonNull
  public final AIAnimCardWithTextView cardArray20;

  @NonNull
  public final AIAnimCardWithTextView cardArray21;

  @NonNull
  public final AIAnimCardWithTextView cardArray22;

  @NonNull
  public final AIAnimCardWithTextView cardArray23;

  @NonNull
  public final AIAnimCardWithTextView cardArray24;

  @NonNull
  public final AIAnimCardWithTextView cardArray25;

  @NonNull
  public final AIAnimCardWithTextView cardArray30;

  @NonNull
  public final AIAnimCardWithTextView cardArray31;

  @NonNull
  public final AIAnimCardWithTextView cardArray32;

  @NonNull
  public final AIAnimCardWithTextView cardArray33;

  @NonNull
  public final AIAnimCardWithTextView cardArray34;

  @NonNull
  public final AIAnimCardWithTextView cardArray35;

  @NonNull
  public final AIAnimCardWithTextView cardArray36;

  @NonNull
  public final AIAnimCardWithTextView cardArray40;

  @NonNull
  public final AIAnimCardWithTextView cardArray41;

  @NonNull
  public final AIAnimCardWithTextView cardArray42;

  @NonNull
  public final AIAnimCardWithTextView cardArray43;

  @NonNull
  public final AIAnimCardWithTextView cardArray44;

  @NonNull
  public final AIAnimCardWithTextView cardArray45;

  @NonNull
  public final AIAnimCardWithTextView cardArray46;

  @NonNull
  public final AIAnimCardWithTextView cardArray50;

  @NonNull
  public final AIAnimCardWithTextView cardArray51;

  @NonNull
  public final AIAnimCardWithTextView cardArray52;

  @NonNull
  public final AIAnimCardWithTextView cardArray53;

  /**
   * Root view of the layout; the implementation takes it from slot 0 of the mapped bindings array.
   */
  @NonNull
  public final ConstraintLayout cardArrayRoot;

  /**
   * Filled from bindings slot 4; scrollView, titleImage and yuanpan come from slots 3, 2 and 1.
   */
  @NonNull
  public final FrameLayout cardContainerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final AppCompatImageView yuanpan;

  /**
   * Views arrive positionally, in alphabetical order of field name, so the subclass must pass them
   * in exactly this order. All 35 cards share one type, so swapping two of them would still
   * compile but attach each field to the wrong view.
   */
  protected LayoutAiCardGroupViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIAnimCardWithTextView cardArray00, AIAnimCardWithTextView cardArray01,
      AIAnimCardWithTextView cardArray02, AIAnimCardWithTextView cardArray10,
      AIAnimCardWithTextView cardArray11, AIAnimCardWithTextView cardArray12,
      AIAnimCardWithTextView cardArray13, AIAnimCardWithTextView cardArray14,
      AIAnimCardWithTextView cardArray15, AIAnimCardWithTextView cardArray16,
      AIAnimCardWithTextView cardArray17, AIAnimCardWithTextView cardArray20,
      AIAnimCardWithTextView cardArray21, AIAnimCardWithTextView cardArray22,
      AIAnimCardWithTextView cardArray23, AIAnimCardWithTextView cardArray24,
      AIAnimCardWithTextView cardArray25, AIAnimCardWithTextView cardArray30,
      AIAnimCardWithTextView cardArray31, AIAnimCardWithTextView cardArray32,
      AIAnimCardWithTextView cardArray33, AIAnimCardWithTextView cardArray34,
      AIAnimCardWithTextView cardArray35, AIAnimCardWithTextView cardArray36,
      AIAnimCardWithTextView cardArray40, AIAnimCardWithTextView cardArray41,
      AIAnimCardWithTextView cardArray42, AIAnimCardWithTextView cardArray43,
      AIAnimCardWithTextView cardArray44, AIAnimCardWithTextView cardArray45,
      AIAnimCardWithTextView cardArray46, AIAnimCardWithTextView cardArray50,
      AIAnimCardWithTextView cardArray51, AIAnimCardWithTextView cardArray52,
      AIAnimCardWithTextView cardArray53, ConstraintLayout cardArrayRoot,
      FrameLayout cardContainerView, NestedScrollView scrollView, AppCompatImageView titleImage,
      AppCompatImageView yuanpan) {
    // _localFieldCount sizes the base class's set of observed objects; the implementation passes 0
    // because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardArray00 = cardArray00;
    this.cardArray01 = cardArray01;
    this.cardArray02 = cardArray02;
    this.cardArray10 = cardArray10;
    this.cardArray11 = cardArray11;
    this.cardArray12 = cardArray12;
    this.cardArray13 = cardArray13;
    this.cardArray14 = cardArray14;
    this.cardArray15 = cardArray15;
    this.cardArray16 = cardArray16;
    this.cardArray17 = cardArray17;
    this.cardArray20 = cardArray20;
    this.cardArray21 = cardArray21;
    this.cardArray22 = cardArray22;
    this.cardArray23 = cardArray23;
    this.cardArray24 = cardArray24;
    this.cardArray25 = cardArray25;
    this.cardArray30 = cardArray30;
    this.cardArray31 = cardArray31;
    this.cardArray32 = cardArray32;
    this.cardArray33 = cardArray33;
    this.cardArray34 = cardArray34;
    this.cardArray35 = cardArray35;
    this.cardArray36 = cardArray36;
    this.cardArray40 = cardArray40;
    this.cardArray41 = cardArray41;
    this.cardArray42 = cardArray42;
    this.cardArray43 = cardArray43;
    this.cardArray44 = cardArray44;
    this.cardArray45 = cardArray45;
    this.cardArray46 = cardArray46;
    this.cardArray50 = cardArray50;
    this.cardArray51 = cardArray51;
    this.cardArray52 = cardArray52;
    this.cardArray53 = cardArray53;
    this.cardArrayRoot = cardArrayRoot;
    this.cardContainerView = cardContainerView;
    this.scrollView = scrollView;
    this.titleImage = titleImage;
    this.yuanpan = yuanpan;
  }

  /**
   * Inflates with DataBindingUtil's default component. root supplies layout params, and it
   * receives the inflated hierarchy only when attachToRoot is true.
   */
  @NonNull
  public static LayoutAiCardGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_ai_card_group_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAiCardGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_ai_card_group_view and returns the binding created for it;
    // the type argument gives the result this class's type.
    return ViewDataBinding.<LayoutAiCardGroupViewBinding>inflateInternal(inflater, R.layout.layout_ai_card_group_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiCardGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the two-argument overload passes a null root and attachToRoot false, so
    // the caller must add the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_ai_card_group_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAiCardGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiCardGroupViewBinding>inflateInternal(inflater, R.layout.layout_ai_card_group_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static LayoutAiCardGroupViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutAiCardGroupViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int), which looks up the binding for
    // the view and layout id. The cast is needed because that method returns the base type.
    return (LayoutAiCardGroupViewBinding)bind(component, view, R.layout.layout_ai_card_group_view);
  }
}
