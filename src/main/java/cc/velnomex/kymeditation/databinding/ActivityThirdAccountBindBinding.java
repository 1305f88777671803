/*
 * Typed holder for the activity_third_account_bind layout: six public view fields plus static
 * inflate and bind factories. Every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_third_account_bind, and every bind path ends in ViewDataBinding.bind, after
 * which the concrete subclass fills the fields from its slot array.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import com.kotlin.ui.widget.FitTextView;

public abstract class ActivityThirdAccountBindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnter;

  /**
   * A ConstraintLayout helper Layer, held here like any other view; slot 4 in the subclass.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final FitTextView tvTitle;

  @NonNull
  public final FitTextView tvWechat;

  @NonNull
  public final FitTextView tvWechatBind;

  /**
   * Parameters follow alphabetical field order, not slot order; the subclass reorders its bindings
   * array to match, so slot 6 goes to ivEnter, the second view parameter.
   */
  protected ActivityThirdAccountBindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivEnter, Layer layer, FitTextView tvTitle,
      FitTextView tvWechat, FitTextView tvWechatBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEnter = ivEnter;
    this.layer = layer;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.tvWechatBind = tvWechatBind;
  }

  @NonNull
  public static ActivityThirdAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so the component choice stays global
    // rather than per call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdAccountBindBinding>inflateInternal(inflater, R.layout.activity_third_account_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ActivityThirdAccountBindBinding>inflateInternal(inflater, R.layout.activity_third_account_bind, null, false, component);
  }

  public static ActivityThirdAccountBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdAccountBindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_third_account_bind.
    return (ActivityThirdAccountBindBinding)bind(component, view, R.layout.activity_third_account_bind);
  }
}
