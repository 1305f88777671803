/*
 * Typed holder for the views of the layout_list_header resource. Callers can get it from the
 * static inflate or bind methods, which hand the layout id to ViewDataBinding, and then reach the
 * header's child views through its final fields. The subclass supplies those views to the
 * protected constructor, so each field is set once and stays the same for the life of the binding.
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

import com.dalnotra.kotlin.view.CHeaderView;
import com.dalnotra.kotlin.widget.MediumBoldTextView;

public abstract class LayoutListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFeeling;

  @NonNull
  public final CHeaderView ivHeader;

  @NonNull
  public final LinearLayout llFeeling;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeaderSub;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final MediumBoldTextView tvFeeling;

  @NonNull
  public final MediumBoldTextView tvName;

  /**
   * Takes the views already found in the inflated tree, in the order the subclass pulls them out
   * of its bindings array, and stores each one in its matching field; _localFieldCount is passed
   * on for the observable fields the base class tracks.
   */
  protected LayoutListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFeeling, CHeaderView ivHeader, LinearLayout llFeeling,
      LinearLayout llHeader, LinearLayout llHeaderSub, TextView tvDate, MediumBoldTextView tvFeeling,
      MediumBoldTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFeeling = ivFeeling;
    this.ivHeader = ivHeader;
    this.llFeeling = llFeeling;
    this.llHeader = llHeader;
    this.llHeaderSub = llHeaderSub;
    this.tvDate = tvDate;
    this.tvFeeling = tvFeeling;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters and the
    // returned binding's root view is left unattached.
    return ViewDataBinding.<LayoutListHeaderBinding>inflateInternal(inflater, R.layout.layout_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller adds it somewhere.
    return ViewDataBinding.<LayoutListHeaderBinding>inflateInternal(inflater, R.layout.layout_list_header, null, false, component);
  }

  public static LayoutListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated layout_list_header tree; the base bind looks up
    // the binding for that layout id and the result is cast to this type.
    return (LayoutListHeaderBinding)bind(component, view, R.layout.layout_list_header);
  }
}
