/*
 * Holds direct references to the views with ids in the community content layout, plus the bindings
 * of its three included layouts, so callers reach those views without lookups. A subclass supplies
 * every view through the protected constructor after mapping the inflated tree. The static inflate
 * overloads create the layout through the androidx data binding library, and bind attaches to a
 * view that already shows it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its twin that takes one, so every path
 * ends in inflateInternal or the library's bind with R.layout.layout_community_content.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.model.mbti.MbtiFamousCard;
import cc.velnomex.ky.mvp.ui.activity.audio.widget.AudioGroupView;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.ExamShareView;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.MediaShareView;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.PicShowView;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.PlanShareView;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.TeapartyShareView;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.TopicTitleView;

import com.dalnotra.kotlin.widget.ExpandableTextView;
import com.dalnotra.kotlin.widget.VoteView;

/**
 * Abstract, so instances come from a concrete subclass; every field is final and set once in the
 * constructor, which keeps each instance pinned to one inflated view tree.
 */
public abstract class LayoutCommunityContentBinding extends ViewDataBinding {
  @NonNull
  public final AudioGroupView audioGroupView;

  @NonNull
  public final View dynamicAnchor;

  @NonNull
  public final ExpandableTextView dynamicText;

  @NonNull
  public final AppCompatTextView dynamicTitle;

  @NonNull
  public final ExamShareView examShareView;

  @NonNull
  public final AppCompatImageView followImg;

  @NonNull
  public final AppCompatTextView followText;

  @NonNull
  public final LinearLayout followView;

  /**
   * A binding rather than a View: the included layout's own views are reached through it, and the
   * implementation class places its root inside userLinearLayout.
   */
  @NonNull
  public final LayoutCommunityDynamicMoreBinding includeMore;

  @NonNull
  public final LayoutUserBinding includeUser;

  @NonNull
  public final LayoutUser2Binding includeUser2;

  @NonNull
  public final AppCompatImageView ivPublishUserHead;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDynamicText;

  @NonNull
  public final LinearLayout llPublishTextText;

  @NonNull
  public final LinearLayout llPublishUser;

  @NonNull
  public final AppCompatImageView lysIcon;

  @NonNull
  public final MbtiFamousCard mbtiFamousCard;

  @NonNull
  public final MediaShareView mediaShareView;

  @NonNull
  public final PicShowView picShowView;

  @NonNull
  public final PlanShareView planShareView;

  @NonNull
  public final ExpandableTextView publishText;

  @NonNull
  public final View publishTextAnchor;

  @NonNull
  public final TeapartyShareView teapartyShareView;

  @NonNull
  public final TopicTitleView topicTitleView;

  @NonNull
  public final TextView tvPublishName;

  @NonNull
  public final TextView tvPublishUserName;

  @NonNull
  public final LinearLayout userLinearLayout;

  @NonNull
  public final LinearLayout userLinearLayout2;

  @NonNull
  public final VoteView voteView;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve; the implementation
   * passes 3, one per included binding. Arguments are stored in the order received, so swapping
   * two views of the same type, such as the many LinearLayout parameters, still compiles but wires
   * the wrong view.
   */
  protected LayoutCommunityContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioGroupView audioGroupView, View dynamicAnchor, ExpandableTextView dynamicText,
      AppCompatTextView dynamicTitle, ExamShareView examShareView, AppCompatImageView followImg,
      AppCompatTextView followText, LinearLayout followView,
      LayoutCommunityDynamicMoreBinding includeMore, LayoutUserBinding includeUser,
      LayoutUser2Binding includeUser2, AppCompatImageView ivPublishUserHead, LinearLayout ll,
      LinearLayout llContent, LinearLayout llDynamicText, LinearLayout llPublishTextText,
      LinearLayout llPublishUser, AppCompatImageView lysIcon, MbtiFamousCard mbtiFamousCard,
      MediaShareView mediaShareView, PicShowView picShowView, PlanShareView planShareView,
      ExpandableTextView publishText, View publishTextAnchor, TeapartyShareView teapartyShareView,
      TopicTitleView topicTitleView, TextView tvPublishName, TextView tvPublishUserName,
      LinearLayout userLinearLayout, LinearLayout userLinearLayout2, VoteView voteView) {
    // The base constructor runs first and keeps the root, the component and observer storage sized
    // by _localFieldCount before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioGroupView = audioGroupView;
    this.dynamicAnchor = dynamicAnchor;
    this.dynamicText = dynamicText;
    this.dynamicTitle = dynamicTitle;
    this.examShareView = examShareView;
    this.followImg = followImg;
    this.followText = followText;
    this.followView = followView;
    this.includeMore = includeMore;
    this.includeUser = includeUser;
    this.includeUser2 = includeUser2;
    this.ivPublishUserHead = ivPublishUserHead;
    this.ll = ll;
    this.llContent = llContent;
    this.llDynamicText = llDynamicText;
    this.llPublishTextText = llPublishTextText;
    this.llPublishUser = llPublishUser;
    this.lysIcon = lysIcon;
    this.mbtiFamousCard = mbtiFamousCard;
    this.mediaShareView = mediaShareView;
    this.picShowView = picShowView;
    this.planShareView = planShareView;
    this.publishText = publishText;
    this.publishTextAnchor = publishTextAnchor;
    this.teapartyShareView = teapartyShareView;
    this.topicTitleView = topicTitleView;
    this.tvPublishName = tvPublishName;
    this.tvPublishUserName = tvPublishUserName;
    this.userLinearLayout = userLinearLayout;
    this.userLinearLayout2 = userLinearLayout2;
    this.voteView = voteView;
  }

  /**
   * With attachToRoot false and a non-null root, the root only supplies layout parameters for the
   * inflated view; with true the view is also added to it.
   */
  @NonNull
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_community_content and returns its binding, passing
    // the component argument through to it.
    return ViewDataBinding.<LayoutCommunityContentBinding>inflateInternal(inflater, R.layout.layout_community_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so this forwards to the overload that inflates with a null root and
    // attachToRoot false, leaving the returned root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityContentBinding>inflateInternal(inflater, R.layout.layout_community_content, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout by other means, using the default component.
   */
  public static LayoutCommunityContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this layout's binding class in the library's bind
    // lookup.
    return (LayoutCommunityContentBinding)bind(component, view, R.layout.layout_community_content);
  }
}
