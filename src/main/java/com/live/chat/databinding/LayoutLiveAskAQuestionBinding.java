/*
 * Typed handle to the ask-a-question layout, holding eight public final references to its
 * id-bearing views: an EditText, two RoundTextView buttons, two FitTextView labels, two
 * LinearLayout containers and a dismiss image. LayoutLiveAskAQuestionBindingImpl finds these views
 * and passes them to the protected constructor in a fixed order. Callers get an instance from the
 * inflate overloads, which build the view tree, or the bind overloads, which wrap a tree that
 * already exists; overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.live.chat.R;

public abstract class LayoutLiveAskAQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView askQuestionBtn;

  @NonNull
  public final EditText askQuestionEt;

  @NonNull
  public final LinearLayout askQuestionView;

  @NonNull
  public final FitTextView coinCount;

  @NonNull
  public final RoundTextView completeBtn;

  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final LinearLayout editConfirmView;

  @NonNull
  public final FitTextView numText;

  /**
   * Argument order must match the order the subclass passes them; several share a type (two
   * RoundTextView, two FitTextView, two LinearLayout), so a swap would still compile but wire the
   * wrong views.
   */
  protected LayoutLiveAskAQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView askQuestionBtn,
      EditText askQuestionEt,
      LinearLayout askQuestionView,
      FitTextView coinCount,
      RoundTextView completeBtn,
      AppCompatImageView dismiss,
      LinearLayout editConfirmView,
      FitTextView numText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askQuestionBtn = askQuestionBtn;
    this.askQuestionEt = askQuestionEt;
    this.askQuestionView = askQuestionView;
    this.coinCount = coinCount;
    this.completeBtn = completeBtn;
    this.dismiss = dismiss;
    this.editConfirmView = editConfirmView;
    this.numText = numText;
  }

  @NonNull
  public static LayoutLiveAskAQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveAskAQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from layout_live_ask_a_question; with attachToRoot false the parent only
    // lends layout parameters.
    return ViewDataBinding.<LayoutLiveAskAQuestionBinding>inflateInternal(inflater, R.layout.layout_live_ask_a_question, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveAskAQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveAskAQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays unattached and receives no container layout
    // parameters.
    return ViewDataBinding.<LayoutLiveAskAQuestionBinding>inflateInternal(inflater, R.layout.layout_live_ask_a_question, null, false, component);
  }

  public static LayoutLiveAskAQuestionBinding bind(@NonNull View view) {
    // Uses the default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveAskAQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_live_ask_a_question for this cast to succeed.
    return (LayoutLiveAskAQuestionBinding)bind(component, view, R.layout.layout_live_ask_a_question);
  }
}
