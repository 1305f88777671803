/*
 * Abstract data-binding type for the community_view_vote layout, with one LinearLayout reference.
 * Its inflate and bind factories mirror the other generated bindings. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to deprecated overloads that call
 * ViewDataBinding.inflateInternal or bind with R.layout.community_view_vote.
 */
package com.dalnotra.kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.R;

public abstract class CommunityViewVoteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  /**
   * Assigns the view supplied by the generated subclass once. The field is final, so it cannot be
   * replaced later.
   */
  protected CommunityViewVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller adds the view.
   */
  @NonNull
  public static CommunityViewVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityViewVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityViewVoteBinding>inflateInternal(inflater, R.layout.community_view_vote, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static CommunityViewVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityViewVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityViewVoteBinding>inflateInternal(inflater, R.layout.community_view_vote, null, false, component);
  }

  @NonNull
  public static CommunityViewVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns for this layout id.
   */
  @Deprecated
  public static CommunityViewVoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommunityViewVoteBinding)bind(component, view, R.layout.community_view_vote);
  }
}
