/*
 * Gives callers typed access to the title view of the item_chat_title layout, plus static
 * factories that inflate the layout or attach to a view already inflated from it. Every
 * non-deprecated factory passes DataBindingUtil's default component to a deprecated overload. The
 * deprecated inflate overloads hand the layout id to inflateInternal, and the deprecated bind
 * hands it to the base bind. The concrete subclass supplies the located view through the protected
 * constructor.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class ItemChatTitleBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView tvTitle;

  /**
   * The subclass passes the view it found; the local field count tells the base class how many
   * observable fields to track.
   */
  protected ItemChatTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatTitleBinding>inflateInternal(inflater, R.layout.item_chat_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatTitleBinding>inflateInternal(inflater, R.layout.item_chat_title, null, false, component);
  }

  public static ItemChatTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's layout matches item_chat_title.
    return (ItemChatTitleBinding)bind(component, view, R.layout.item_chat_title);
  }
}
