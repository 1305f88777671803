/*
 * Gives code typed access to the six views of the layout_search_chat_history layout: two
 * FitTextViews, a RecyclerView, an image, a LinearLayout and an EditText. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which returns the concrete subclass. Its
 * constructor casts the views it found by id and passes them, one per parameter, to the protected
 * constructor here.
 */
package com.velnomex.kyconsult.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.ui.widget.FitTextView;
import com.velnomex.kyconsult.R;

/**
 * Typed handles to the views of R.layout.layout_search_chat_history. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class LayoutSearchChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView cancelSearch;

  /**
   * Comes from slot 2 of the subclass's bindings array, and no adapter is set on it here, so it
   * shows no items until the caller sets one.
   */
  @NonNull
  public final RecyclerView chatHistoryRecycler;

  @NonNull
  public final AppCompatImageView clearImg;

  @NonNull
  public final FitTextView emptyText;

  /**
   * Filled from slot 5 while emptyText comes from slot 4, so the container and its text are
   * separate handles.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final EditText searchEdit;

  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected LayoutSearchChatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, FitTextView cancelSearch, RecyclerView chatHistoryRecycler, AppCompatImageView clearImg, FitTextView emptyText, LinearLayout emptyView, EditText searchEdit) {
    // Runs before the view fields are assigned, so the fields are still null while the base
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSearch = cancelSearch;
    this.chatHistoryRecycler = chatHistoryRecycler;
    this.clearImg = clearImg;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.searchEdit = searchEdit;
  }

  @NonNull
  public static LayoutSearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchChatHistoryBinding>inflateInternal(inflater, R.layout.layout_search_chat_history, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and its XML
    // layout params are not applied yet.
    return ViewDataBinding.<LayoutSearchChatHistoryBinding>inflateInternal(inflater, R.layout.layout_search_chat_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_search_chat_history layout.
   */
  public static LayoutSearchChatHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchChatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding type for this view by layout id, and the cast relies on that id mapping
    // to this class.
    return (LayoutSearchChatHistoryBinding)bind(component, view, R.layout.layout_search_chat_history);
  }
}
