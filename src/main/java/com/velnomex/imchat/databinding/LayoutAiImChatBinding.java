/*
 * Exposes the ten id-bearing views of layout_ai_im_chat as final fields: a RecyclerView, an
 * MRefreshLayout, an AICardImgGroupView, a FitEditText, three FitTextView labels, a LinearLayout
 * and two AppCompatImageView images. LayoutAiImChatBindingImpl locates the views and passes them
 * to the constructor in its parameter order. The static inflate and bind overloads route through
 * ViewDataBinding with this layout's resource id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.AICardImgGroupView;
import com.kotlin.ui.widget.FitEditText;
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutAiImChatBinding extends ViewDataBinding {
  /**
   * Fields follow alphabetical order of name. None of them holds the root view, which only the
   * implementation keeps.
   */
  @NonNull
  public final FitTextView anotherNickName;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView cardImgBig;

  @NonNull
  public final LinearLayout hasGotTimes;

  @NonNull
  public final RecyclerView imChatRecycler;

  @NonNull
  public final AICardImgGroupView imgAICardGroupView;

  @NonNull
  public final FitEditText inputView;

  @NonNull
  public final MRefreshLayout layoutRefresh;

  @NonNull
  public final FitTextView notHasGotTimes;

  @NonNull
  public final FitTextView timeNumDesc;

  /**
   * Views are passed positionally, so the subclass must supply them in this order. Three
   * parameters share FitTextView and two share AppCompatImageView, so a swap among them would
   * compile and bind the wrong view.
   */
  protected LayoutAiImChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView anotherNickName, AppCompatImageView backImg, AppCompatImageView cardImgBig,
      LinearLayout hasGotTimes, RecyclerView imChatRecycler, AICardImgGroupView imgAICardGroupView,
      FitEditText inputView, MRefreshLayout layoutRefresh, FitTextView notHasGotTimes,
      FitTextView timeNumDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anotherNickName = anotherNickName;
    this.backImg = backImg;
    this.cardImgBig = cardImgBig;
    this.hasGotTimes = hasGotTimes;
    this.imChatRecycler = imChatRecycler;
    this.imgAICardGroupView = imgAICardGroupView;
    this.inputView = inputView;
    this.layoutRefresh = layoutRefresh;
    this.notHasGotTimes = notHasGotTimes;
    this.timeNumDesc = timeNumDesc;
  }

  /**
   * Uses DataBindingUtil's default component; root provides layout params and receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static LayoutAiImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_ai_im_chat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAiImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAiImChatBinding>inflateInternal(inflater, R.layout.layout_ai_im_chat, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiImChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the overload below passes a null root and false, so the caller adds the
    // returned root to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_ai_im_chat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAiImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiImChatBinding>inflateInternal(inflater, R.layout.layout_ai_im_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_ai_im_chat, using the default component.
   */
  public static LayoutAiImChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutAiImChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind(Object, View, int) and casts its base-type result to
    // this class.
    return (LayoutAiImChatBinding)bind(component, view, R.layout.layout_ai_im_chat);
  }
}
