/*
 * Holds typed references to ten views of the fragment_home_teaparty layout. These include two
 * separate TeapartyDateBinder views, an AdLayout, a ViewPager, a MyScrollView and an
 * MRefreshLayout, all taken from one tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins, which hand the layout id
 * to ViewDataBinding. That call produces the concrete subclass, whose constructor fills these
 * final fields.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.TeapartyDateBinder;

import com.dalnotra.kotlin.widget.MyScrollView;
import com.dalnotra.kotlin.widget.banners.AdLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

public abstract class FragmentHomeTeapartyBinding extends ViewDataBinding {
  @NonNull
  public final AdLayout bannerView;

  @NonNull
  public final RelativeLayout bottomLoaderView;

  /**
   * canScrollBinder and notScrollBinder share the type TeapartyDateBinder but are two different
   * views, so code must pick the one it means.
   */
  @NonNull
  public final TeapartyDateBinder canScrollBinder;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final TextView endText;

  @NonNull
  public final MyScrollView nestScrollView;

  @NonNull
  public final TeapartyDateBinder notScrollBinder;

  @NonNull
  public final ViewPager partyViewPager;

  @NonNull
  public final MRefreshLayout refreshView;

  /**
   * Top view of the layout, taken from slot 0 of the subclass's bindings array rather than looked
   * up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters come in field order, which differs from the slot order the subclass reads them in,
   * so each view must be lined up with its type.
   */
  protected FragmentHomeTeapartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdLayout bannerView, RelativeLayout bottomLoaderView, TeapartyDateBinder canScrollBinder,
      AppCompatImageView endIcon, TextView endText, MyScrollView nestScrollView,
      TeapartyDateBinder notScrollBinder, ViewPager partyViewPager, MRefreshLayout refreshView,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.bottomLoaderView = bottomLoaderView;
    this.canScrollBinder = canScrollBinder;
    this.endIcon = endIcon;
    this.endText = endText;
    this.nestScrollView = nestScrollView;
    this.notScrollBinder = notScrollBinder;
    this.partyViewPager = partyViewPager;
    this.refreshView = refreshView;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentHomeTeapartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTeapartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets the inflater apply root's layout parameters
    // without adding the tree to it.
    return ViewDataBinding.<FragmentHomeTeapartyBinding>inflateInternal(inflater, R.layout.fragment_home_teaparty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeTeapartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTeapartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout parameters are not resolved against one and the
    // caller attaches it later.
    return ViewDataBinding.<FragmentHomeTeapartyBinding>inflateInternal(inflater, R.layout.fragment_home_teaparty, null, false, component);
  }

  public static FragmentHomeTeapartyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeTeapartyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of this layout's tree.
    return (FragmentHomeTeapartyBinding)bind(component, view, R.layout.fragment_home_teaparty);
  }
}
