/*
 * Exposes the views of layout_mbti_fragment as 37 typed public fields. Its static factories either
 * inflate that layout or bind a root that is already inflated. Every factory hands off to the data
 * binding library, which creates the concrete subclass registered for this layout id. That
 * subclass finds the views and passes them to the protected constructor, which stores each one in
 * a final field. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and the overloads that take a component are deprecated.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.MyScrollView;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.banner.SearchTextBanner;
import com.kotlin.ui.widget.roundview.RoundedImageView;
import com.kotlin.ui.widget.stauts.StatusBtn;

public abstract class LayoutMbtiFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView anotherNickName;

  @NonNull
  public final AppCompatImageView backImg;

  /**
   * Typed as SearchTextBanner, so callers reach that widget's own methods without a cast.
   */
  @NonNull
  public final SearchTextBanner banner2;

  @NonNull
  public final AppCompatImageView bgColorImg;

  @NonNull
  public final LinearLayout bottomBannerView;

  @NonNull
  public final RoundedImageView emptyMbtiImg;

  @NonNull
  public final AppCompatImageView mbtiBgImg;

  @NonNull
  public final AppCompatImageView mbtiLove;

  @NonNull
  public final AppCompatImageView mbtiLoveBg;

  /**
   * Typed as plain View, so only View methods such as setOnClickListener are available without a
   * cast. The same holds for mbtiPersonClickView and mbtiProfessionClickView.
   */
  @NonNull
  public final View mbtiLoveClickView;

  /**
   * Typed as the platform TextView, unlike the FitTextView fields such as mbtiType and
   * anotherNickName; the same applies to mbtiName2.
   */
  @NonNull
  public final TextView mbtiName;

  @NonNull
  public final TextView mbtiName2;

  @NonNull
  public final AppCompatImageView mbtiPerson;

  @NonNull
  public final AppCompatImageView mbtiPersonBg;

  @NonNull
  public final View mbtiPersonClickView;

  @NonNull
  public final AppCompatImageView mbtiProfession;

  @NonNull
  public final AppCompatImageView mbtiProfessionBg;

  @NonNull
  public final View mbtiProfessionClickView;

  @NonNull
  public final AppCompatImageView mbtiSelectedImg;

  @NonNull
  public final LinearLayout mbtiTitleView;

  @NonNull
  public final LinearLayout mbtiTopView;

  @NonNull
  public final FitTextView mbtiType;

  @NonNull
  public final FitTextView mbtiType2;

  @NonNull
  public final AppCompatImageView mbtiTypeMore;

  @NonNull
  public final AppCompatImageView mbtiTypeMore2;

  @NonNull
  public final LinearLayout mbtiTypeView;

  @NonNull
  public final LinearLayout mbtiTypeView2;

  @NonNull
  public final ConstraintLayout mbtigroup;

  @NonNull
  public final LinearLayout notloveBanner2Parent;

  /**
   * Typed as MyScrollView, so any methods that class adds are reachable directly from this field.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView shareIcon2;

  @NonNull
  public final StatusBtn statusBtn;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout topMbtiTitleView;

  @NonNull
  public final FrameLayout userInfo2View;

  @NonNull
  public final LinearLayout webViewGroup;

  /**
   * Takes 37 views in field-name order. Many neighbours share a type, such as mbtiLove, mbtiLoveBg
   * and mbtiPerson, which are all AppCompatImageView. A misplaced argument therefore compiles but
   * binds the wrong view.
   */
  protected LayoutMbtiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView anotherNickName, AppCompatImageView backImg, SearchTextBanner banner2,
      AppCompatImageView bgColorImg, LinearLayout bottomBannerView, RoundedImageView emptyMbtiImg,
      AppCompatImageView mbtiBgImg, AppCompatImageView mbtiLove, AppCompatImageView mbtiLoveBg,
      View mbtiLoveClickView, TextView mbtiName, TextView mbtiName2, AppCompatImageView mbtiPerson,
      AppCompatImageView mbtiPersonBg, View mbtiPersonClickView, AppCompatImageView mbtiProfession,
      AppCompatImageView mbtiProfessionBg, View mbtiProfessionClickView,
      AppCompatImageView mbtiSelectedImg, LinearLayout mbtiTitleView, LinearLayout mbtiTopView,
      FitTextView mbtiType, FitTextView mbtiType2, AppCompatImageView mbtiTypeMore,
      AppCompatImageView mbtiTypeMore2, LinearLayout mbtiTypeView, LinearLayout mbtiTypeView2,
      ConstraintLayout mbtigroup, LinearLayout notloveBanner2Parent, MyScrollView scrollView,
      AppCompatImageView shareIcon, AppCompatImageView shareIcon2, StatusBtn statusBtn,
      RelativeLayout titleBar, LinearLayout topMbtiTitleView, FrameLayout userInfo2View,
      LinearLayout webViewGroup) {
    // The parent must be set up first: _localFieldCount sizes its table of observed fields before
    // any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.anotherNickName = anotherNickName;
    this.backImg = backImg;
    this.banner2 = banner2;
    this.bgColorImg = bgColorImg;
    this.bottomBannerView = bottomBannerView;
    this.emptyMbtiImg = emptyMbtiImg;
    this.mbtiBgImg = mbtiBgImg;
    this.mbtiLove = mbtiLove;
    this.mbtiLoveBg = mbtiLoveBg;
    this.mbtiLoveClickView = mbtiLoveClickView;
    this.mbtiName = mbtiName;
    this.mbtiName2 = mbtiName2;
    this.mbtiPerson = mbtiPerson;
    this.mbtiPersonBg = mbtiPersonBg;
    this.mbtiPersonClickView = mbtiPersonClickView;
    this.mbtiProfession = mbtiProfession;
    this.mbtiProfessionBg = mbtiProfessionBg;
    this.mbtiProfessionClickView = mbtiProfessionClickView;
    this.mbtiSelectedImg = mbtiSelectedImg;
    this.mbtiTitleView = mbtiTitleView;
    this.mbtiTopView = mbtiTopView;
    this.mbtiType = mbtiType;
    this.mbtiType2 = mbtiType2;
    this.mbtiTypeMore = mbtiTypeMore;
    this.mbtiTypeMore2 = mbtiTypeMore2;
    this.mbtiTypeView = mbtiTypeView;
    this.mbtiTypeView2 = mbtiTypeView2;
    this.mbtigroup = mbtigroup;
    this.notloveBanner2Parent = notloveBanner2Parent;
    this.scrollView = scrollView;
    this.shareIcon = shareIcon;
    this.shareIcon2 = shareIcon2;
    this.statusBtn = statusBtn;
    this.titleBar = titleBar;
    this.topMbtiTitleView = topMbtiTitleView;
    this.userInfo2View = userInfo2View;
    this.webViewGroup = webViewGroup;
  }

  @NonNull
  public static LayoutMbtiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root still supplies the layout params for the
    // inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMbtiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.layout_mbti_fragment is the key the library uses to choose the concrete binding
    // class.
    return ViewDataBinding.<LayoutMbtiFragmentBinding>inflateInternal(inflater, R.layout.layout_mbti_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMbtiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMbtiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not applied and nothing is attached.
    return ViewDataBinding.<LayoutMbtiFragmentBinding>inflateInternal(inflater, R.layout.layout_mbti_fragment, null, false, component);
  }

  public static LayoutMbtiFragmentBinding bind(@NonNull View view) {
    // view should be the root of an already inflated layout_mbti_fragment; no new views are
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMbtiFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this class.
    return (LayoutMbtiFragmentBinding)bind(component, view, R.layout.layout_mbti_fragment);
  }
}
