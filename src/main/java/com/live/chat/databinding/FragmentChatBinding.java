/*
 * Holds the chat fragment's views as public final fields and creates them from fragment_chat
 * through inflate or bind. Each inflate overload ends in inflateInternal with that layout id. The
 * overloads without a component argument use DataBindingUtil's default component, and the ones
 * that take a component are marked deprecated. The fields are assigned once in the constructor and
 * keep their views for the binding's lifetime.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.live.chat.R;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final MRefreshLayout srl;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The concrete subclass passes the views in this parameter order. _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivChat,
      CircleImageView ivIcon,
      AppCompatImageView ivSearch,
      RecyclerView rvHead,
      MRefreshLayout srl,
      TabLayout tl,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivIcon = ivIcon;
    this.ivSearch = ivSearch;
    this.rvHead = rvHead;
    this.srl = srl;
    this.tl = tl;
    this.vp = vp;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is a null parent and no attach, so the binding's root stays detached until the caller
    // adds it.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_chat layout, since the result is cast to this class.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
