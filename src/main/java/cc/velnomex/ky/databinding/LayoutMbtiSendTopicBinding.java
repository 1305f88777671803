/*
 * Exposes twelve views of layout_mbti_send_topic, among them the root FrameLayout as rootParent,
 * two edit fields with their TextCount labels, a vote view, a topic title view and a sortable
 * photo layout. The subclass passes these views to the protected constructor in a fixed order. The
 * static inflate and bind methods return that subclass by layout id through ViewDataBinding.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.TopicTitleView;
import cc.velnomex.ky.mvp.ui.widget.MbtiVoteView;

import com.kotlin.ui.widget.ait.AitEditText;
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout;
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutMbtiSendTopicBinding extends ViewDataBinding {
  @NonNull
  public final AitEditText aitEditText;

  @NonNull
  public final FitTextView aitTextCount;

  @NonNull
  public final AppCompatImageView famousAvatar;

  @NonNull
  public final AppCompatImageView famousMbtiBackBtn;

  @NonNull
  public final FitTextView famousName;

  @NonNull
  public final MbtiVoteView mbtiVoteView;

  @NonNull
  public final SortablePhotoLayout picSelector;

  /**
   * The layout's root view is exposed here as a public field, unlike the card and dialog bindings,
   * which keep their roots private.
   */
  @NonNull
  public final FrameLayout rootParent;

  @NonNull
  public final FitTextView sendFamousMbtiBtn;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final FitTextView titleTextCount;

  @NonNull
  public final TopicTitleView topicTitleView;

  /**
   * Parameters follow the alphabetical order of the field names, not slot order, so the subclass
   * must pass its slots in exactly this sequence.
   */
  protected LayoutMbtiSendTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AitEditText aitEditText, FitTextView aitTextCount, AppCompatImageView famousAvatar,
      AppCompatImageView famousMbtiBackBtn, FitTextView famousName, MbtiVoteView mbtiVoteView,
      SortablePhotoLayout picSelector, FrameLayout rootParent, FitTextView sendFamousMbtiBtn,
      EditText titleEditText, FitTextView titleTextCount, TopicTitleView topicTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aitEditText = aitEditText;
    this.aitTextCount = aitTextCount;
    this.famousAvatar = famousAvatar;
    this.famousMbtiBackBtn = famousMbtiBackBtn;
    this.famousName = famousName;
    this.mbtiVoteView = mbtiVoteView;
    this.picSelector = picSelector;
    this.rootParent = rootParent;
    this.sendFamousMbtiBtn = sendFamousMbtiBtn;
    this.titleEditText = titleEditText;
    this.titleTextCount = titleTextCount;
    this.topicTitleView = topicTitleView;
  }

  @NonNull
  public static LayoutMbtiSendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMbtiSendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the inflated view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutMbtiSendTopicBinding>inflateInternal(inflater, R.layout.layout_mbti_send_topic, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMbtiSendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMbtiSendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root has no layout parameters
    // from a container.
    return ViewDataBinding.<LayoutMbtiSendTopicBinding>inflateInternal(inflater, R.layout.layout_mbti_send_topic, null, false, component);
  }

  public static LayoutMbtiSendTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMbtiSendTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated layout_mbti_send_topic; the result is
    // cast to this type.
    return (LayoutMbtiSendTopicBinding)bind(component, view, R.layout.layout_mbti_send_topic);
  }
}
