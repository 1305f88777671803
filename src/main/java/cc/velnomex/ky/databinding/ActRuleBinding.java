/*
 * Gives callers typed access to seven views of the act_rule layout, including its top FrameLayout.
 * The others are a HeaderView, a LinearLayout, a PicShowView, an ExpandableTextView, a TextView
 * and a BLTextView. The static inflate and bind methods are the only way to obtain one. Each
 * passes R.layout.act_rule to a ViewDataBinding helper that builds the concrete binding.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.PicShowView;

import com.dalnotra.kotlin.widget.ExpandableTextView;
import com.kotlin.ui.widget.header.HeaderView;
import com.noober.background.view.BLTextView;

public abstract class ActRuleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final PicShowView picShowView;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final BLTextView tvType;

  /**
   * Parameters follow alphabetical field order. The root arrives first as fl, because the top view
   * of this layout has its own field.
   */
  protected ActRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, HeaderView headerView, LinearLayout llBtn, PicShowView picShowView,
      ExpandableTextView tvContent, TextView tvSuggest, BLTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.headerView = headerView;
    this.llBtn = llBtn;
    this.picShowView = picShowView;
    this.tvContent = tvContent;
    this.tvSuggest = tvSuggest;
    this.tvType = tvType;
  }

  @NonNull
  public static ActRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil and defers to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. When it is false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<ActRuleBinding>inflateInternal(inflater, R.layout.act_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the caller receives a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActRuleBinding>inflateInternal(inflater, R.layout.act_rule, null, false, component);
  }

  public static ActRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from act_rule. The cast narrows the binding type that the
    // helper returns.
    return (ActRuleBinding)bind(component, view, R.layout.act_rule);
  }
}
