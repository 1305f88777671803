/*
 * Binds the views of the fragment_user_psy layout: it exposes a typed final reference to each view
 * with an id and offers static inflate and bind factories. Every factory funnels into
 * ViewDataBinding with R.layout.fragment_user_psy. The data binding library then creates
 * FragmentUserPsyBindingImpl, which looks up the views and calls the protected constructor here.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.imageview.CircleImageView;

/**
 * Abstract because finding the views and tracking rebinds are done by FragmentUserPsyBindingImpl;
 * this type only fixes the public view fields and the factories.
 */
public abstract class FragmentUserPsyBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned only in the constructor, so a reference taken from this
   * binding stays valid for its whole lifetime.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPerplex;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPerplex;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MRefreshLayout srl;

  @NonNull
  public final ConstraintLayout test;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerplex;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPsy;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * The view arguments follow the alphabetical field order (ivIcon first, tvSubscribe last), not
   * the layout order. The subclass must keep to this sequence; swapping two TextViews would still
   * compile and would bind, say, tvDate to the contact text.
   */
  protected FragmentUserPsyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivIcon, ImageView ivMore, ImageView ivPerplex, ImageView ivPrice,
      ImageView ivSubscribe, LinearLayout llFilter, LinearLayout llMore, LinearLayout llPerplex,
      LinearLayout llPrice, LinearLayout llSubscribe, RecyclerView recyclerView,
      MRefreshLayout srl, ConstraintLayout test, TextView tvContact, TextView tvDate,
      TextView tvDesc, TextView tvMore, TextView tvName, TextView tvPerplex, TextView tvPrice,
      TextView tvPsy, TextView tvSubscribe) {
    // _localFieldCount sets how many observable fields the base class watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivPerplex = ivPerplex;
    this.ivPrice = ivPrice;
    this.ivSubscribe = ivSubscribe;
    this.llFilter = llFilter;
    this.llMore = llMore;
    this.llPerplex = llPerplex;
    this.llPrice = llPrice;
    this.llSubscribe = llSubscribe;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.test = test;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPerplex = tvPerplex;
    this.tvPrice = tvPrice;
    this.tvPsy = tvPsy;
    this.tvSubscribe = tvSubscribe;
  }

  @NonNull
  public static FragmentUserPsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is the one set as the default in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserPsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree under root. When it is false, root only provides layout
    // params and the caller attaches the returned root view.
    return ViewDataBinding.<FragmentUserPsyBinding>inflateInternal(inflater, R.layout.fragment_user_psy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserPsyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, so layout_ attributes on the top view are not applied until
    // the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserPsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPsyBinding>inflateInternal(inflater, R.layout.fragment_user_psy, null, false, component);
  }

  /**
   * For a view that already exists; it must be the root of fragment_user_psy, not a child inside
   * it.
   */
  public static FragmentUserPsyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPsyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the library returns for this layout id.
    return (FragmentUserPsyBinding)bind(component, view, R.layout.fragment_user_psy);
  }
}
