/*
 * Typed holder for the dialog_user_detail_more layout: nine public view fields, namely the root
 * ConstraintLayout, five LinearLayouts, an image, a text view and a plain View, plus static
 * factories. Inflate overloads route to ViewDataBinding.inflateInternal and bind overloads to
 * ViewDataBinding.bind, both keyed by R.layout.dialog_user_detail_more; the concrete subclass then
 * supplies the views.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

public abstract class DialogUserDetailMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fl;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView tvBlackName;

  /**
   * Typed only as View, so subclass-specific methods need a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Parameters follow alphabetical field order; the subclass reorders slots to match, so layoutOne
   * (slot 1) arrives as the fifth view argument.
   */
  protected DialogUserDetailMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fl, AppCompatImageView ivClose,
      LinearLayout layoutClose, LinearLayout layoutFour, LinearLayout layoutOne,
      LinearLayout layoutThree, LinearLayout layoutTwo, TextView tvBlackName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.ivClose = ivClose;
    this.layoutClose = layoutClose;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.tvBlackName = tvBlackName;
    this.vLine = vLine;
  }

  @NonNull
  public static DialogUserDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which the deprecated overload then receives.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserDetailMoreBinding>inflateInternal(inflater, R.layout.dialog_user_detail_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return ViewDataBinding.<DialogUserDetailMoreBinding>inflateInternal(inflater, R.layout.dialog_user_detail_more, null, false, component);
  }

  public static DialogUserDetailMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserDetailMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_user_detail_more.
    return (DialogUserDetailMoreBinding)bind(component, view, R.layout.dialog_user_detail_more);
  }
}
