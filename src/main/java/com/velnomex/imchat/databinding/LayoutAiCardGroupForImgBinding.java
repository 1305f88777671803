/*
 * Gives typed access to the views of layout_ai_card_group_for_img: a ScrollView root, a
 * ConstraintLayout, a FrameLayout, a title AppCompatImageView and 35 AIAnimCardWithTextView cards.
 * Each card field takes its id with the underscore removed, so R.id.cardArray2_4 is held in
 * cardArray24. The ids fall in six groups by their first digit, holding 3, 8, 6, 7, 7 and 4 cards.
 * The static inflate and bind factories build the concrete subclass from the layout id, and that
 * subclass fills every field once in the constructor; the fields are final and never replaced.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.AIAnimCardWithTextView;

public abstract class LayoutAiCardGroupForImgBinding extends ViewDataBinding {
  /**
   * Group 0 holds three cards, ids cardArray0_0 to cardArray0_2.
   */
  @NonNull
  public final AIAnimCardWithTextView cardArray00;

  @NonNull
  public final AIAnimCardWithTextView cardArray01;

  @NonNull
  public final AIAnimCardWithTextView cardArray02;

  /**
   * Group 1 is the largest, with eight cards, ids cardArray1_0 to cardArray1_7.
   */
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

  /**
   * Group 2 holds six cards, cardArray2_0 to cardArray2_5.
   */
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

  /**
   * Group 3 holds seven cards, cardArray3_0 to cardArray3_6.
   */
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

  /**
   * Group 4 also holds seven, cardArray4_0 to cardArray4_6.
   */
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

  /**
   * Group 5 holds four, cardArray5_0 to cardArray5_3, bringing the total to 35 cards.
   */
  @NonNull
  public final AIAnimCardWithTextView cardArray50;

  @NonNull
  public final AIAnimCardWithTextView cardArray51;

  @NonNull
  public final AIAnimCardWithTextView cardArray52;

  @NonNull
  public final AIAnimCardWithTextView cardArray53;

  /**
   * Found through id cardArrayRoot; it takes slot 1 in the concrete subclass.
   */
  @NonNull
  public final ConstraintLayout cardArrayRoot;

  /**
   * The FrameLayout with id cardContainerView, in slot 3.
   */
  @NonNull
  public final FrameLayout cardContainerView;

  /**
   * Slot 0 of the mapped views, which is the layout's root; the concrete subclass clears its tag
   * during construction.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The AppCompatImageView with id titleImage, in slot 2.
   */
  @NonNull
  public final AppCompatImageView titleImage;

  /**
   * Parameters run in field order, groups by digit and then the four other views by name, which is
   * not slot order. The concrete subclass reads slots in a permuted order so each card reaches its
   * like-named parameter.
   */
  protected LayoutAiCardGroupForImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIAnimCardWithTextView cardArray00, AIAnimCardWithTextView cardArray01,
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
      FrameLayout cardContainerView, ScrollView rootView, AppCompatImageView titleImage) {
    // _localFieldCount sizes the observed-field table; the concrete subclass passes 0.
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
    this.rootView = rootView;
    this.titleImage = titleImage;
  }

  @NonNull
  public static LayoutAiCardGroupForImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null, then defers to the
    // four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiCardGroupForImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<LayoutAiCardGroupForImgBinding>inflateInternal(inflater, R.layout.layout_ai_card_group_for_img, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiCardGroupForImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but detached: null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiCardGroupForImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiCardGroupForImgBinding>inflateInternal(inflater, R.layout.layout_ai_card_group_for_img, null, false, component);
  }

  public static LayoutAiCardGroupForImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiCardGroupForImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated tree of this layout; the layout id selects the binding class and
    // the result is cast to this type.
    return (LayoutAiCardGroupForImgBinding)bind(component, view, R.layout.layout_ai_card_group_for_img);
  }
}
