/*
 * Holds typed references to the views of the activity_home layout, obtained by inflating that
 * layout or by binding a view that is already inflated. Each public final field is one view with
 * an id in the layout, assigned once in the constructor, so callers reach views directly instead
 * of looking them up. The static inflate and bind methods are the entry points. The forms without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms, which
 * hand the layout id to ViewDataBinding. The class is abstract, and a subclass supplies the views
 * in constructor order.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CMoreLabel;
import cc.velnomex.kymeditation.widgets.CustomTabView;
import cc.velnomex.kymeditation.widgets.ScrollDisableViewPager;

import com.dalnotra.kotlin.widget.media.IjkVideoViewUnSurface;
import com.kotlin.ui.widget.imageview.CircleImageView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Each field's type is the view class the subclass casts its found view to, so a type that does
   * not match the layout fails with a ClassCastException when the binding is built.
   */
  public final IjkVideoViewUnSurface audioView;

  public final View bg;

  public final Button btn;

  public final CMoreLabel cMoreLabel;

  public final CustomTabView customTabContainer;

  /**
   * In the subclass shown, drawer is the layout's root view, taken from slot 0 of the bindings
   * array.
   */
  public final DrawerLayout drawer;

  public final ConstraintLayout drawerCl;

  public final TextView drawerDynamic;

  public final TextView drawerFans;

  public final TextView drawerFollow;

  public final CircleImageView drawerIcon;

  public final LinearLayout drawerLlDynamic;

  public final LinearLayout drawerLlFans;

  public final LinearLayout drawerLlFollow;

  public final LinearLayout drawerLlKefu;

  public final LinearLayout drawerLlSetting;

  public final LinearLayout drawerLlSwitch;

  public final TextView drawerName;

  public final TextView drawerNo;

  public final RecyclerView drawerRv;

  public final TextView drawerTvFan;

  public final FrameLayout fl;

  public final FrameLayout flFragmentContainer;

  public final View labelBg;

  public final Layer layer;

  public final LinearLayout llBottomNavigation;

  public final LinearLayout llTopicHint;

  public final AppCompatImageView loading;

  public final View newTabbg;

  public final ScrollDisableViewPager sdvp;

  public final View styleDividerHor;

  public final View vBlackBg;

  public final View vPush;

  public final View vTabMaskView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * follow field order and must be passed in exactly this sequence, because neighbouring
   * parameters of the same type, such as the TextViews, would be swapped silently.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkVideoViewUnSurface audioView, View bg, Button btn, CMoreLabel cMoreLabel,
      CustomTabView customTabContainer, DrawerLayout drawer, ConstraintLayout drawerCl,
      TextView drawerDynamic, TextView drawerFans, TextView drawerFollow,
      CircleImageView drawerIcon, LinearLayout drawerLlDynamic, LinearLayout drawerLlFans,
      LinearLayout drawerLlFollow, LinearLayout drawerLlKefu, LinearLayout drawerLlSetting,
      LinearLayout drawerLlSwitch, TextView drawerName, TextView drawerNo, RecyclerView drawerRv,
      TextView drawerTvFan, FrameLayout fl, FrameLayout flFragmentContainer, View labelBg,
      Layer layer, LinearLayout llBottomNavigation, LinearLayout llTopicHint,
      AppCompatImageView loading, View newTabbg, ScrollDisableViewPager sdvp,
      View styleDividerHor, View vBlackBg, View vPush, View vTabMaskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.bg = bg;
    this.btn = btn;
    this.cMoreLabel = cMoreLabel;
    this.customTabContainer = customTabContainer;
    this.drawer = drawer;
    this.drawerCl = drawerCl;
    this.drawerDynamic = drawerDynamic;
    this.drawerFans = drawerFans;
    this.drawerFollow = drawerFollow;
    this.drawerIcon = drawerIcon;
    this.drawerLlDynamic = drawerLlDynamic;
    this.drawerLlFans = drawerLlFans;
    this.drawerLlFollow = drawerLlFollow;
    this.drawerLlKefu = drawerLlKefu;
    this.drawerLlSetting = drawerLlSetting;
    this.drawerLlSwitch = drawerLlSwitch;
    this.drawerName = drawerName;
    this.drawerNo = drawerNo;
    this.drawerRv = drawerRv;
    this.drawerTvFan = drawerTvFan;
    this.fl = fl;
    this.flFragmentContainer = flFragmentContainer;
    this.labelBg = labelBg;
    this.layer = layer;
    this.llBottomNavigation = llBottomNavigation;
    this.llTopicHint = llTopicHint;
    this.loading = loading;
    this.newTabbg = newTabbg;
    this.sdvp = sdvp;
    this.styleDividerHor = styleDividerHor;
    this.vBlackBg = vBlackBg;
    this.vPush = vPush;
    this.vTabMaskView = vTabMaskView;
  }

  /**
   * As with LayoutInflater, root supplies layout params for the inflated root view, and
   * attachToRoot decides whether the view is added to it.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms take an explicit binding component; the fixed R.layout.activity_home
   * decides which layout is inflated.
   */
  @Deprecated
  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityHomeBinding)ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view's layout_ attributes have nothing to resolve against, and the
   * view is not attached anywhere.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityHomeBinding)ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Builds a binding over the views of an already inflated activity_home view instead of inflating
   * new ones.
   */
  public static ActivityHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(View view, Object component) {
    // The cast relies on the static ViewDataBinding.bind returning a binding of this type for the
    // activity_home layout id.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
