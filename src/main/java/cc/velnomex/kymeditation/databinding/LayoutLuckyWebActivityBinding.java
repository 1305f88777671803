/*
 * Exposes fifteen views of layout_lucky_web_activity as typed fields. These include its
 * LinearLayout root as rootView, three ConstraintLayout tabs with matching FitTextView and
 * RoundLinearLayout fields numbered 1 to 3, two image views, a title and a ViewPager. The static
 * factories inflate the layout or wrap an existing root, and all of them go through the data
 * binding library. The library creates the concrete subclass for this layout id and passes the
 * found views to the protected constructor. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutLuckyWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final LinearLayout bottomQuestionView;

  @NonNull
  public final AppCompatImageView changeImg;

  /**
   * This is the layout's own root, not a child: the same view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final ConstraintLayout tab3;

  @NonNull
  public final RoundLinearLayout tabLine1;

  @NonNull
  public final RoundLinearLayout tabLine2;

  @NonNull
  public final RoundLinearLayout tabLine3;

  @NonNull
  public final FitTextView tabName1;

  @NonNull
  public final FitTextView tabName2;

  @NonNull
  public final FitTextView tabName3;

  @NonNull
  public final FitTextView title;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters follow field-name order, which differs from the slot order the subclass reads.
   * Swapping two arguments of the same type, such as tab1 and tab2, would compile but wire the
   * wrong views.
   */
  protected LayoutLuckyWebActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backImg, LinearLayout bottomQuestionView,
      AppCompatImageView changeImg, LinearLayout rootView, ConstraintLayout tab1,
      ConstraintLayout tab2, ConstraintLayout tab3, RoundLinearLayout tabLine1,
      RoundLinearLayout tabLine2, RoundLinearLayout tabLine3, FitTextView tabName1,
      FitTextView tabName2, FitTextView tabName3, FitTextView title, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.bottomQuestionView = bottomQuestionView;
    this.changeImg = changeImg;
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabLine1 = tabLine1;
    this.tabLine2 = tabLine2;
    this.tabLine3 = tabLine3;
    this.tabName1 = tabName1;
    this.tabName2 = tabName2;
    this.tabName3 = tabName3;
    this.title = title;
    this.viewpager = viewpager;
  }

  @NonNull
  public static LayoutLuckyWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLuckyWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, a non-null root only supplies
    // layout params for rootView.
    return ViewDataBinding.<LayoutLuckyWebActivityBinding>inflateInternal(inflater, R.layout.layout_lucky_web_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLuckyWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLuckyWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root LinearLayout's layout params are not resolved against any
    // parent and nothing is attached.
    return ViewDataBinding.<LayoutLuckyWebActivityBinding>inflateInternal(inflater, R.layout.layout_lucky_web_activity, null, false, component);
  }

  public static LayoutLuckyWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLuckyWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id; this cast expects that class to
    // extend this one.
    return (LayoutLuckyWebActivityBinding)bind(component, view, R.layout.layout_lucky_web_activity);
  }
}
