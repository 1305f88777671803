/*
 * Gives callers typed access to the thirty-three id-bearing views of the act_dynamic layout, so
 * code can reach them without searching the tree by id. These include image, text and
 * linear-layout views, a RecyclerView, a scroll view, a refresh layout, and custom chat button,
 * input and content views. Instances come only from the static inflate and bind methods. Each of
 * these passes R.layout.act_dynamic to a ViewDataBinding helper that builds the concrete binding.
 * The fields are final and assigned once in the constructor, so a binding always points at the
 * views of the tree it was made from. A fresh inflation yields new views and a new binding.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityContentView;

import com.dalnotra.kotlin.view.CHeaderView;
import com.dalnotra.kotlin.widget.MyScrollView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.kotlin.ui.widget.voice.CommonChatButtonView;
import com.kotlin.ui.widget.voice.CommonChatInputView;

public abstract class ActDynamicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final LinearLayout bottomTabView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CHeaderView centerHeader;

  @NonNull
  public final TextView centerNickName;

  @NonNull
  public final LinearLayout centerUserInfoTitle;

  @NonNull
  public final LinearLayout commentBtn;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView commentText;

  /**
   * commentView, likeView and shareView all share this type, and each is told apart from the
   * others only by its position in the constructor.
   */
  @NonNull
  public final CommonChatButtonView commentView;

  @NonNull
  public final CommonChatInputView commonInputView;

  @NonNull
  public final CommunityContentView communityContentView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final LinearLayout likeBtn;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final CommonChatButtonView likeView;

  @NonNull
  public final AppCompatImageView moreImg;

  @NonNull
  public final MyScrollView myScrollView;

  @NonNull
  public final MRefreshLayout refreshView;

  @NonNull
  public final LinearLayout shareDynamicBtn;

  @NonNull
  public final TextView shareDynamicCount;

  @NonNull
  public final TextView shareDynamicText;

  @NonNull
  public final CommonChatButtonView shareView;

  @NonNull
  public final LinearLayout sortGroupView;

  @NonNull
  public final AppCompatImageView sortImg;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout titleBarView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout unLikeView;

  /**
   * Parameters follow the alphabetical order of the fields, not the slot order of the layout. So
   * ActDynamicBindingImpl passes slot 2 first, as backImg, and slot 1 near the end, as
   * titleBarView. Twelve parameters are TextView and eight are LinearLayout. Two swapped arguments
   * of the same type would still compile and leave fields pointing at the wrong views.
   */
  protected ActDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImg, RecyclerView bottomRecycler, LinearLayout bottomTabView,
      LinearLayout bottomView, CHeaderView centerHeader, TextView centerNickName,
      LinearLayout centerUserInfoTitle, LinearLayout commentBtn, TextView commentCount,
      TextView commentText, CommonChatButtonView commentView, CommonChatInputView commonInputView,
      CommunityContentView communityContentView, TextView emptyText, TextView endText,
      LinearLayout likeBtn, TextView likeCount, TextView likeText, CommonChatButtonView likeView,
      AppCompatImageView moreImg, MyScrollView myScrollView, MRefreshLayout refreshView,
      LinearLayout shareDynamicBtn, TextView shareDynamicCount, TextView shareDynamicText,
      CommonChatButtonView shareView, LinearLayout sortGroupView, AppCompatImageView sortImg,
      TextView sortText, TextView timeText, RelativeLayout titleBarView, TextView titleText,
      LinearLayout unLikeView) {
    // Passes the observed-field count up. ActDynamicBindingImpl gives zero, which matches its
    // onFieldChange, where nothing is handled.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.bottomRecycler = bottomRecycler;
    this.bottomTabView = bottomTabView;
    this.bottomView = bottomView;
    this.centerHeader = centerHeader;
    this.centerNickName = centerNickName;
    this.centerUserInfoTitle = centerUserInfoTitle;
    this.commentBtn = commentBtn;
    this.commentCount = commentCount;
    this.commentText = commentText;
    this.commentView = commentView;
    this.commonInputView = commonInputView;
    this.communityContentView = communityContentView;
    this.emptyText = emptyText;
    this.endText = endText;
    this.likeBtn = likeBtn;
    this.likeCount = likeCount;
    this.likeText = likeText;
    this.likeView = likeView;
    this.moreImg = moreImg;
    this.myScrollView = myScrollView;
    this.refreshView = refreshView;
    this.shareDynamicBtn = shareDynamicBtn;
    this.shareDynamicCount = shareDynamicCount;
    this.shareDynamicText = shareDynamicText;
    this.shareView = shareView;
    this.sortGroupView = sortGroupView;
    this.sortImg = sortImg;
    this.sortText = sortText;
    this.timeText = timeText;
    this.titleBarView = titleBarView;
    this.titleText = titleText;
    this.unLikeView = unLikeView;
  }

  @NonNull
  public static ActDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component the app registered with DataBindingUtil and defers to
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // new tree. With attachToRoot true, the tree is also added to root.
    return ViewDataBinding.<ActDynamicBinding>inflateInternal(inflater, R.layout.act_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ActDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like passing a null root: nothing is attached, and the top view's layout parameters
    // are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActDynamicBinding>inflateInternal(inflater, R.layout.act_dynamic, null, false, component);
  }

  public static ActDynamicBinding bind(@NonNull View view) {
    // Binds to a tree that was already inflated from act_dynamic, without inflating anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the helper returns. It holds only for a
    // view that came from act_dynamic.
    return (ActDynamicBinding)bind(component, view, R.layout.act_dynamic);
  }
}
