/*
 * Gives typed access to the eleven id-bearing views of R.layout.fragment_psycho_home, from the
 * MRefreshLayout and NestedScrollView down to the container LinearLayouts, their description
 * TextViews and the AdLayout. Callers obtain an instance only through the static inflate and bind
 * methods. Those without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * overload that calls ViewDataBinding, which returns the concrete class for this layout id.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.NestedScrollView;

import cc.velnomex.ky.R;

import com.dalnotra.kotlin.widget.banners.AdLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

/**
 * Typed view holder for R.layout.fragment_psycho_home: one field for each view with an id.
 */
public abstract class FragmentPsychoHomeBinding extends ViewDataBinding {
  @NonNull
  public final AdLayout psychoHomeAd;

  @NonNull
  public final LinearLayout psychoHomeBodyContainer;

  @NonNull
  public final LinearLayout psychoHomeEvaContainer;

  @NonNull
  public final TextView psychoHomeEvaDesc;

  @NonNull
  public final LinearLayout psychoHomeMeditationContainer;

  @NonNull
  public final TextView psychoHomeMeditationDesc;

  @NonNull
  public final LinearLayout psychoHomePracticeContainer;

  @NonNull
  public final TextView psychoHomePracticeDesc;

  /**
   * Only the practice section has a second text view besides its description.
   */
  @NonNull
  public final TextView psychoHomePracticeOther;

  @NonNull
  public final MRefreshLayout psychoHomeRL;

  @NonNull
  public final NestedScrollView psychoHomeScroll;

  /**
   * Parameters arrive in alphabetical field order, not in slot order: the refresh layout holds
   * slot 1 yet is the next-to-last argument. Subclasses must therefore match each argument to its
   * field by name, not by position in the tree.
   */
  protected FragmentPsychoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AdLayout psychoHomeAd, LinearLayout psychoHomeBodyContainer, LinearLayout psychoHomeEvaContainer, TextView psychoHomeEvaDesc, LinearLayout psychoHomeMeditationContainer, TextView psychoHomeMeditationDesc, LinearLayout psychoHomePracticeContainer, TextView psychoHomePracticeDesc, TextView psychoHomePracticeOther, MRefreshLayout psychoHomeRL, NestedScrollView psychoHomeScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.psychoHomeAd = psychoHomeAd;
    this.psychoHomeBodyContainer = psychoHomeBodyContainer;
    this.psychoHomeEvaContainer = psychoHomeEvaContainer;
    this.psychoHomeEvaDesc = psychoHomeEvaDesc;
    this.psychoHomeMeditationContainer = psychoHomeMeditationContainer;
    this.psychoHomeMeditationDesc = psychoHomeMeditationDesc;
    this.psychoHomePracticeContainer = psychoHomePracticeContainer;
    this.psychoHomePracticeDesc = psychoHomePracticeDesc;
    this.psychoHomePracticeOther = psychoHomePracticeOther;
    this.psychoHomeRL = psychoHomeRL;
    this.psychoHomeScroll = psychoHomeScroll;
  }

  @NonNull
  public static FragmentPsychoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPsychoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Either way, the returned
    // binding wraps the layout's own root view, not the parent.
    return ViewDataBinding.<FragmentPsychoHomeBinding>inflateInternal(inflater, R.layout.fragment_psycho_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPsychoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPsychoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout params from a container and stays
    // detached.
    return ViewDataBinding.<FragmentPsychoHomeBinding>inflateInternal(inflater, R.layout.fragment_psycho_home, null, false, component);
  }

  public static FragmentPsychoHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPsychoHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view tree inflated from this layout instead of creating a new one.
    return (FragmentPsychoHomeBinding)bind(component, view, R.layout.fragment_psycho_home);
  }
}
