/*
 * Keeps typed references to the views of the layout_ai_times_dialog layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. A
 * subclass looks each view up in the inflated tree and passes it to the protected constructor, and
 * callers then read the public final fields. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, so the component-taking
 * versions decide the result.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.common.number.KYFontNumberView;
import com.kotlin.ui.widget.roundview.RoundRelativeLayout;

/**
 * Each field name equals a view id in the layout. The text and price fields carry suffixes 0 and 2
 * while the tile fields are prd0 and prd1, so renaming an id changes the field name that callers
 * use.
 */
public abstract class LayoutAiTimesDialogBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView aiBuyDscText;

  @NonNull
  public final LinearLayout buyParent;

  @NonNull
  public final KYFontNumberView buyPriceText0;

  @NonNull
  public final KYFontNumberView buyPriceText2;

  @NonNull
  public final AppCompatImageView buyVipImg;

  @NonNull
  public final LinearLayout contentParent;

  @NonNull
  public final AppCompatImageView dismissImg;

  @NonNull
  public final FitTextView giveIcon0;

  @NonNull
  public final FitTextView giveIcon2;

  @NonNull
  public final RoundRelativeLayout prd0;

  @NonNull
  public final RoundRelativeLayout prd1;

  @NonNull
  public final LinearLayout selectViewGroup;

  @NonNull
  public final FitTextView timesDescText0;

  @NonNull
  public final FitTextView timesDescText2;

  @NonNull
  public final FitTextView timesTitleText0;

  @NonNull
  public final FitTextView timesTitleText2;

  @NonNull
  public final AppCompatImageView titleImg;

  /**
   * Views are taken by position, and several parameters share a type (nine FitTextView, three
   * AppCompatImageView, three LinearLayout). A subclass that passes two of them in swapped order
   * still compiles but points the fields at the wrong views.
   */
  protected LayoutAiTimesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView aiBuyDscText, LinearLayout buyParent, KYFontNumberView buyPriceText0,
      KYFontNumberView buyPriceText2, AppCompatImageView buyVipImg, LinearLayout contentParent,
      AppCompatImageView dismissImg, FitTextView giveIcon0, FitTextView giveIcon2,
      RoundRelativeLayout prd0, RoundRelativeLayout prd1, LinearLayout selectViewGroup,
      FitTextView timesDescText0, FitTextView timesDescText2, FitTextView timesTitleText0,
      FitTextView timesTitleText2, AppCompatImageView titleImg) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiBuyDscText = aiBuyDscText;
    this.buyParent = buyParent;
    this.buyPriceText0 = buyPriceText0;
    this.buyPriceText2 = buyPriceText2;
    this.buyVipImg = buyVipImg;
    this.contentParent = contentParent;
    this.dismissImg = dismissImg;
    this.giveIcon0 = giveIcon0;
    this.giveIcon2 = giveIcon2;
    this.prd0 = prd0;
    this.prd1 = prd1;
    this.selectViewGroup = selectViewGroup;
    this.timesDescText0 = timesDescText0;
    this.timesDescText2 = timesDescText2;
    this.timesTitleText0 = timesTitleText0;
    this.timesTitleText2 = timesTitleText2;
    this.titleImg = titleImg;
  }

  @NonNull
  public static LayoutAiTimesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiTimesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps the result. The root is used for layout
    // params, and when attachToRoot is true the inflated view is also added to it.
    return ViewDataBinding.<LayoutAiTimesDialogBinding>inflateInternal(inflater, R.layout.layout_ai_times_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiTimesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiTimesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view stays detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<LayoutAiTimesDialogBinding>inflateInternal(inflater, R.layout.layout_ai_times_dialog, null, false, component);
  }

  public static LayoutAiTimesDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiTimesDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for an existing view of this layout id, and the
    // cast narrows it to this type.
    return (LayoutAiTimesDialogBinding)bind(component, view, R.layout.layout_ai_times_dialog);
  }
}
