/*
 * Wraps the item_talent_experience layout for data binding. It holds a final, non-null reference
 * to each view that has an id, and it supplies static factories that either inflate that layout or
 * attach to a view already inflated from it. The abstract class only stores the references:
 * ItemTalentExperienceBindingImpl finds the views in the inflated tree and hands them to the
 * constructor. Each inflate and bind overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.kotlin.ui.widget.roundview.RoundedImageView;

/**
 * Abstract so that callers depend only on the set of view fields, while the Impl subclass does the
 * view lookup.
 */
public abstract class ItemTalentExperienceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final FitTextView name;

  @NonNull
  public final RoundedImageView singleAdImg;

  @NonNull
  public final AppCompatImageView singleImage;

  @NonNull
  public final TextView space;

  @NonNull
  public final LinearLayout spaceView;

  @NonNull
  public final FitTextView topicConntent;

  @NonNull
  public final FitTextView topicConntent2;

  @NonNull
  public final FitTextView topicTitle;

  @NonNull
  public final RoundedImageView typeImage;

  @NonNull
  public final RelativeLayout typeTopic;

  @NonNull
  public final LinearLayout typeVertical;

  @NonNull
  public final LinearLayout typehorizontal;

  @NonNull
  public final ConstraintLayout userView;

  @NonNull
  public final FitTextView userdesc;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * Receives the views already located by the subclass and keeps them as public fields, so callers
   * reach each view without findViewById. The parameter order must stay in step with the casts in
   * ItemTalentExperienceBindingImpl, or a view lands in the wrong field or fails its cast.
   */
  protected ItemTalentExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView, CircleImageView icon, LinearLayout imageGroup, FitTextView name,
      RoundedImageView singleAdImg, AppCompatImageView singleImage, TextView space,
      LinearLayout spaceView, FitTextView topicConntent, FitTextView topicConntent2,
      FitTextView topicTitle, RoundedImageView typeImage, RelativeLayout typeTopic,
      LinearLayout typeVertical, LinearLayout typehorizontal, ConstraintLayout userView,
      FitTextView userdesc, AppCompatImageView vipIcon) {
    // The base class records the component and the root; the Impl subclass passes a local field
    // count of 0 because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.icon = icon;
    this.imageGroup = imageGroup;
    this.name = name;
    this.singleAdImg = singleAdImg;
    this.singleImage = singleImage;
    this.space = space;
    this.spaceView = spaceView;
    this.topicConntent = topicConntent;
    this.topicConntent2 = topicConntent2;
    this.topicTitle = topicTitle;
    this.typeImage = typeImage;
    this.typeTopic = typeTopic;
    this.typeVertical = typeVertical;
    this.typehorizontal = typehorizontal;
    this.userView = userView;
    this.userdesc = userdesc;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public static ItemTalentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_talent_experience, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTalentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_talent_experience into root, attaching it only when attachToRoot is
    // true, and returns the binding that the library builds for that layout id.
    return ViewDataBinding.<ItemTalentExperienceBinding>inflateInternal(inflater, R.layout.item_talent_experience, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTalentExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_talent_experience, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTalentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree comes back detached, and
    // LayoutInflater ignores the root element's layout_ attributes because no parent supplies
    // layout params. The caller must add the returned root view itself.
    return ViewDataBinding.<ItemTalentExperienceBinding>inflateInternal(inflater, R.layout.item_talent_experience, null, false, component);
  }

  public static ItemTalentExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemTalentExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the item_talent_experience layout id and casts
    // the result to this type.
    return (ItemTalentExperienceBinding)bind(component, view, R.layout.item_talent_experience);
  }
}
