/*
 * Exposes the views of the moon back tab layout as public final fields and offers static ways to
 * get a binding for that layout resource. The inflate overloads create a new tree from
 * layout_moon_back_tab, and bind wraps a tree that was already inflated. The shorter overloads
 * fetch the default component from DataBindingUtil and forward to deprecated forms that take the
 * component explicitly. The constructor only records references; a subclass finds and casts the
 * views.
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
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.banners.BannerResLayout;

public abstract class LayoutMoonBackTabBinding extends ViewDataBinding {
  /**
   * Upper banner view. The concrete subclass takes it from slot 4.
   */
  @NonNull
  public final BannerResLayout bannerMoonBack;

  @NonNull
  public final BannerResLayout bannerMoonBack2;

  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final LinearLayout cardgroup;

  @NonNull
  public final AppCompatImageView cardsImage1;

  @NonNull
  public final AppCompatImageView cardsImage2;

  /**
   * Holds the game list. Its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView gameListRecycler;

  @NonNull
  public final LinearLayout gameTitle;

  /**
   * The ConstraintLayout with id rootView (slot 1). It is distinct from the View passed as _root,
   * which is the layout's outer root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final AppCompatImageView toolsImage1;

  @NonNull
  public final AppCompatImageView toolsImage2;

  @NonNull
  public final AppCompatImageView toolsImage3;

  @NonNull
  public final AppCompatImageView toolsImage4;

  @NonNull
  public final LinearLayout toolsRoot;

  @NonNull
  public final LinearLayout toolsgroup1;

  @NonNull
  public final LinearLayout toolsgroup2;

  @NonNull
  public final LinearLayout topBar;

  /**
   * The superclass receives the component, root and local field count first, then each view is
   * stored once. Because the fields are final, a binding always points at the views of the tree it
   * was built from.
   */
  protected LayoutMoonBackTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerResLayout bannerMoonBack, BannerResLayout bannerMoonBack2, LinearLayout cardRoot,
      LinearLayout cardgroup, AppCompatImageView cardsImage1, AppCompatImageView cardsImage2,
      RecyclerView gameListRecycler, LinearLayout gameTitle, ConstraintLayout rootView,
      AppCompatImageView titleImage, AppCompatImageView toolsImage1,
      AppCompatImageView toolsImage2, AppCompatImageView toolsImage3,
      AppCompatImageView toolsImage4, LinearLayout toolsRoot, LinearLayout toolsgroup1,
      LinearLayout toolsgroup2, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMoonBack = bannerMoonBack;
    this.bannerMoonBack2 = bannerMoonBack2;
    this.cardRoot = cardRoot;
    this.cardgroup = cardgroup;
    this.cardsImage1 = cardsImage1;
    this.cardsImage2 = cardsImage2;
    this.gameListRecycler = gameListRecycler;
    this.gameTitle = gameTitle;
    this.rootView = rootView;
    this.titleImage = titleImage;
    this.toolsImage1 = toolsImage1;
    this.toolsImage2 = toolsImage2;
    this.toolsImage3 = toolsImage3;
    this.toolsImage4 = toolsImage4;
    this.toolsRoot = toolsRoot;
    this.toolsgroup1 = toolsgroup1;
    this.toolsgroup2 = toolsgroup2;
    this.topBar = topBar;
  }

  /**
   * When attachToRoot is true, the new tree is added to root. The default component may be null if
   * none was ever set on DataBindingUtil.
   */
  @NonNull
  public static LayoutMoonBackTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMoonBackTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding typed to this class.
    return ViewDataBinding.<LayoutMoonBackTabBinding>inflateInternal(inflater, R.layout.layout_moon_back_tab, root, attachToRoot, component);
  }

  /**
   * Creates a detached tree: the delegate passes a null parent with attachToRoot false.
   */
  @NonNull
  public static LayoutMoonBackTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMoonBackTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMoonBackTabBinding>inflateInternal(inflater, R.layout.layout_moon_back_tab, null, false, component);
  }

  /**
   * For a view already inflated from layout_moon_back_tab. The view should be that layout's root.
   */
  public static LayoutMoonBackTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoonBackTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was made for this layout id.
    return (LayoutMoonBackTabBinding)bind(component, view, R.layout.layout_moon_back_tab);
  }
}
