/*
 * Gives typed access to the twenty views with ids in layout_community_list_dynamic_option through
 * public final fields that the protected constructor sets once. Static factories inflate that
 * layout or bind an existing view from it. The component-free overloads add DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass the fixed layout id to
 * ViewDataBinding.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

import com.airbnb.lottie.LottieAnimationView;
import com.kotlin.ui.widget.FitTextView;

/**
 * Abstract holder for the view references only; it contains no dirty tracking or rebinding logic.
 */
public abstract class LayoutCommunityListDynamicOptionBinding extends ViewDataBinding {
  /**
   * animLike and animLike2 are separate LottieAnimationView fields, and several other views
   * likewise come in pairs where the second name ends in 2, each pair being two distinct fields.
   */
  @NonNull
  public final LottieAnimationView animLike;

  @NonNull
  public final LottieAnimationView animLike2;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * ivLike and ivLike2 are typed AppCompatImageView, not plain ImageView.
   */
  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivLike2;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llComment2;

  /**
   * llEdit has no counterpart ending in 2, unlike the comment, like and share containers.
   */
  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLike2;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShare2;

  /**
   * mbtiBottomView is a separate LinearLayout field from bottomView.
   */
  @NonNull
  public final LinearLayout mbtiBottomView;

  /**
   * timeText and the fields ending in 2 are FitTextView, whereas tvComment, tvLike and tvShare are
   * plain TextView. Code that needs FitTextView members must therefore use the first group.
   */
  @NonNull
  public final FitTextView timeText;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final FitTextView tvComment2;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final FitTextView tvLike2;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final FitTextView tvShare2;

  /**
   * Takes the twenty views in alphabetical field order, and any subclass passing them by position
   * must keep that order. Each view is stored unchanged, and _localFieldCount goes to
   * ViewDataBinding.
   */
  protected LayoutCommunityListDynamicOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animLike, LottieAnimationView animLike2,
      LinearLayout bottomView, AppCompatImageView ivLike, AppCompatImageView ivLike2,
      LinearLayout llComment, LinearLayout llComment2, LinearLayout llEdit, LinearLayout llLike,
      LinearLayout llLike2, LinearLayout llShare, LinearLayout llShare2, LinearLayout mbtiBottomView,
      FitTextView timeText, TextView tvComment, FitTextView tvComment2, TextView tvLike,
      FitTextView tvLike2, TextView tvShare, FitTextView tvShare2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animLike = animLike;
    this.animLike2 = animLike2;
    this.bottomView = bottomView;
    this.ivLike = ivLike;
    this.ivLike2 = ivLike2;
    this.llComment = llComment;
    this.llComment2 = llComment2;
    this.llEdit = llEdit;
    this.llLike = llLike;
    this.llLike2 = llLike2;
    this.llShare = llShare;
    this.llShare2 = llShare2;
    this.mbtiBottomView = mbtiBottomView;
    this.timeText = timeText;
    this.tvComment = tvComment;
    this.tvComment2 = tvComment2;
    this.tvLike = tvLike;
    this.tvLike2 = tvLike2;
    this.tvShare = tvShare;
    this.tvShare2 = tvShare2;
  }

  /**
   * Uses the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static LayoutCommunityListDynamicOptionBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_community_list_dynamic_option, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommunityListDynamicOptionBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // Always inflates layout_community_list_dynamic_option. The new view is added to root only
    // when attachToRoot is true, and root may be null.
    return ViewDataBinding.<LayoutCommunityListDynamicOptionBinding>inflateInternal(inflater, R.layout.layout_community_list_dynamic_option, root, attachToRoot, component);
  }

  /**
   * Parent-less inflation with the default component.
   */
  @NonNull
  public static LayoutCommunityListDynamicOptionBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_community_list_dynamic_option, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommunityListDynamicOptionBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Because the parent is null and the view is not attached, the caller must add the returned
    // root view to a hierarchy before it is laid out there.
    return ViewDataBinding.<LayoutCommunityListDynamicOptionBinding>inflateInternal(inflater, R.layout.layout_community_list_dynamic_option, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static LayoutCommunityListDynamicOptionBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCommunityListDynamicOptionBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Asks ViewDataBinding for the binding of this layout id on the view and casts it. The cast
    // assumes the view really came from this layout.
    return (LayoutCommunityListDynamicOptionBinding)bind(component, view, R.layout.layout_community_list_dynamic_option);
  }
}
