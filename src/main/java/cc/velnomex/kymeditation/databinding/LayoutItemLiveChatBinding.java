/*
 * Exposes the seven views of the live chat list item layout as typed public fields. Its static
 * factories either inflate R.layout.layout_item_live_chat or wrap a root that is already inflated.
 * Each factory hands off to the data binding library, which builds the concrete subclass
 * registered for that layout id and passes the views it finds into the protected constructor. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import com.airbnb.lottie.LottieAnimationView;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.kotlin.ui.widget.roundview.RoundedImageView;

public abstract class LayoutItemLiveChatBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RoundedImageView blurImage;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final FitTextView name;

  @NonNull
  public final RoundTextView roomTitle;

  @NonNull
  public final RoundTextView roomType;

  @NonNull
  public final FitTextView status;

  /**
   * Views arrive in field-name order, not in their order in the layout; the subclass pulls each
   * one from its own slot in the bound view array. _localFieldCount sizes the parent's table of
   * observed fields.
   */
  protected LayoutItemLiveChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, RoundedImageView blurImage, LottieAnimationView lottieAnim,
      FitTextView name, RoundTextView roomTitle, RoundTextView roomType, FitTextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.blurImage = blurImage;
    this.lottieAnim = lottieAnim;
    this.name = name;
    this.roomTitle = roomTitle;
    this.roomType = roomType;
    this.status = status;
  }

  @NonNull
  public static LayoutItemLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, a non-null
    // root still supplies the layout params for the item's root view.
    return ViewDataBinding.<LayoutItemLiveChatBinding>inflateInternal(inflater, R.layout.layout_item_live_chat, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params declared on the item's root have nothing to resolve
    // against and are not applied.
    return ViewDataBinding.<LayoutItemLiveChatBinding>inflateInternal(inflater, R.layout.layout_item_live_chat, null, false, component);
  }

  public static LayoutItemLiveChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLiveChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id; this cast relies on that id mapping
    // to this class.
    return (LayoutItemLiveChatBinding)bind(component, view, R.layout.layout_item_live_chat);
  }
}
