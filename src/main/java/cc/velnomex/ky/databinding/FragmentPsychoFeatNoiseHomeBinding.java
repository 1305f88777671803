/*
 * Binds fragment_psycho_feat_noise_home to five typed fields: a PsychoNoiseBottomPlayerView, a
 * PsychoFeatHomeIndicator, an MRefreshLayout, an MRecyclerView and the top ConstraintLayout
 * noiseHomeRoot. Overloads without a component call their component-taking counterparts with
 * DataBindingUtil.getDefaultComponent(). Those pass the layout id to ViewDataBinding, which
 * returns the concrete subclass with the fields already set.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;
import cc.velnomex.ky.psycho.featHome.view.widget.PsychoFeatHomeIndicator;
import cc.velnomex.ky.psycho.featHome.view.widget.PsychoNoiseBottomPlayerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public abstract class FragmentPsychoFeatNoiseHomeBinding extends ViewDataBinding {
  @NonNull
  public final PsychoNoiseBottomPlayerView noiseHomeBottomPlayer;

  @NonNull
  public final PsychoFeatHomeIndicator noiseHomeIndicator;

  @NonNull
  public final MRefreshLayout noiseHomeRL;

  @NonNull
  public final MRecyclerView noiseHomeRV;

  /**
   * The layout's top view; the subclass fills it from slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout noiseHomeRoot;

  /**
   * Fields are assigned as given with no checks; the subclass passes views cast from the bindings
   * array in this parameter order.
   */
  protected FragmentPsychoFeatNoiseHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PsychoNoiseBottomPlayerView noiseHomeBottomPlayer,
      PsychoFeatHomeIndicator noiseHomeIndicator, MRefreshLayout noiseHomeRL,
      MRecyclerView noiseHomeRV, ConstraintLayout noiseHomeRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noiseHomeBottomPlayer = noiseHomeBottomPlayer;
    this.noiseHomeIndicator = noiseHomeIndicator;
    this.noiseHomeRL = noiseHomeRL;
    this.noiseHomeRV = noiseHomeRV;
    this.noiseHomeRoot = noiseHomeRoot;
  }

  @NonNull
  public static FragmentPsychoFeatNoiseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPsychoFeatNoiseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null, because LayoutInflater needs a parent to add
    // the tree to.
    return ViewDataBinding.<FragmentPsychoFeatNoiseHomeBinding>inflateInternal(inflater, R.layout.fragment_psycho_feat_noise_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPsychoFeatNoiseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPsychoFeatNoiseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragmentPsychoFeatNoiseHomeBinding>inflateInternal(inflater, R.layout.fragment_psycho_feat_noise_home, null, false, component);
  }

  public static FragmentPsychoFeatNoiseHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPsychoFeatNoiseHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_psycho_feat_noise_home tree.
    return (FragmentPsychoFeatNoiseHomeBinding)bind(component, view, R.layout.fragment_psycho_feat_noise_home);
  }
}
