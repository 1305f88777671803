/*
 * Exposes the views of layout_mbti_famous_desc_dialog: a name label, an introduction label, a
 * NestedScrollView and a dismiss image view. The subclass finds these views and passes them to the
 * protected constructor. The static inflate and bind methods obtain that subclass through
 * ViewDataBinding by layout id.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutMbtiFamousDescDialogBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView dialogIntroduce;

  @NonNull
  public final AppCompatImageView dismissDialog;

  @NonNull
  public final FitTextView name;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Fields are final and assigned once here, so the views cannot be swapped after construction.
   */
  protected LayoutMbtiFamousDescDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitTextView dialogIntroduce, AppCompatImageView dismissDialog,
      FitTextView name, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogIntroduce = dialogIntroduce;
    this.dismissDialog = dismissDialog;
    this.name = name;
    this.scrollView = scrollView;
  }

  @NonNull
  public static LayoutMbtiFamousDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingUtil component, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMbtiFamousDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned root is attached to root only when attachToRoot is true; otherwise root just
    // lends its layout parameters.
    return ViewDataBinding.<LayoutMbtiFamousDescDialogBinding>inflateInternal(inflater, R.layout.layout_mbti_famous_desc_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMbtiFamousDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMbtiFamousDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so adding the dialog view to a container is left to the
    // caller.
    return ViewDataBinding.<LayoutMbtiFamousDescDialogBinding>inflateInternal(inflater, R.layout.layout_mbti_famous_desc_dialog, null, false, component);
  }

  public static LayoutMbtiFamousDescDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMbtiFamousDescDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding from the layout id, so the view passed in should be the root of an
    // inflated layout_mbti_famous_desc_dialog.
    return (LayoutMbtiFamousDescDialogBinding)bind(component, view, R.layout.layout_mbti_famous_desc_dialog);
  }
}
