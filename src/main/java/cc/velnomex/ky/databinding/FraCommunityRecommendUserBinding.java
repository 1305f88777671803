/*
 * Gives typed access to the single LinearLayout with id ll in
 * R.layout.fra_community_recommend_user, and offers static factories for it. The inflate overloads
 * end in ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in the
 * base bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the view a
 * generated subclass has already looked up.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

/**
 * Typed view holder for R.layout.fra_community_recommend_user: one field for each view with an id.
 */
public abstract class FraCommunityRecommendUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  /**
   * _localFieldCount is handed to the base class, which sizes its observable-field tracking by it.
   */
  protected FraCommunityRecommendUserBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
  }

  @NonNull
  public static FraCommunityRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityRecommendUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraCommunityRecommendUserBinding>inflateInternal(inflater, R.layout.fra_community_recommend_user, root, attachToRoot, component);
  }

  @NonNull
  public static FraCommunityRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflate with an explicit component: the parent is null and attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static FraCommunityRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraCommunityRecommendUserBinding>inflateInternal(inflater, R.layout.fra_community_recommend_user, null, false, component);
  }

  public static FraCommunityRecommendUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class result to this type; the view must come from
   * fra_community_recommend_user.
   */
  @Deprecated
  public static FraCommunityRecommendUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraCommunityRecommendUserBinding)bind(component, view, R.layout.fra_community_recommend_user);
  }
}
