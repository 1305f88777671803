/*
 * Exposes the views of layout_hepan_web_activity as typed final fields: a back image, two
 * ConstraintLayout tabs with their FitTextView names and RoundLinearLayout lines, and a ViewPager.
 * It also offers static factories that inflate the layout or bind a view already inflated from it.
 * LayoutHepanWebActivityBindingImpl finds the views and calls the constructor. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and delegate to the overloads
 * that take one.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.R;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;

/**
 * Abstract so that callers see only the view fields, while the Impl subclass performs the lookup.
 */
public abstract class LayoutHepanWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final RoundLinearLayout tabLine1;

  @NonNull
  public final RoundLinearLayout tabLine2;

  @NonNull
  public final FitTextView tabName1;

  @NonNull
  public final FitTextView tabName2;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the views as public final fields. rootView is the layout's root LinearLayout, and the
   * parameter order must match the casts in LayoutHepanWebActivityBindingImpl.
   */
  protected LayoutHepanWebActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backImg, LinearLayout rootView,
      ConstraintLayout tab1, ConstraintLayout tab2, RoundLinearLayout tabLine1,
      RoundLinearLayout tabLine2, FitTextView tabName1, FitTextView tabName2, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabLine1 = tabLine1;
    this.tabLine2 = tabLine2;
    this.tabName1 = tabName1;
    this.tabName2 = tabName2;
    this.viewpager = viewpager;
  }

  @NonNull
  public static LayoutHepanWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_hepan_web_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHepanWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_hepan_web_activity into root, adding it as a child only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutHepanWebActivityBinding>inflateInternal(inflater, R.layout.layout_hepan_web_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHepanWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_hepan_web_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHepanWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null parent, the root gets no layout params from a parent, and the
    // caller must attach the returned view itself.
    return ViewDataBinding.<LayoutHepanWebActivityBinding>inflateInternal(inflater, R.layout.layout_hepan_web_activity, null, false, component);
  }

  public static LayoutHepanWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutHepanWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from layout_hepan_web_activity by its
    // layout id and casts it.
    return (LayoutHepanWebActivityBinding)bind(component, view, R.layout.layout_hepan_web_activity);
  }
}
