/*
 * Binds the fragment_psycho_feat_meditation_home layout to three typed fields: a
 * PsychoFeatHomeIndicator, an MRefreshLayout and an MRecyclerView. The shortcut inflate and bind
 * overloads supply DataBindingUtil.getDefaultComponent() and defer to the component-taking
 * versions, which pass the layout id to ViewDataBinding. The resulting concrete subclass finds the
 * views and sets the final fields through the protected constructor. The top ConstraintLayout has
 * no public field here.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;
import cc.velnomex.ky.psycho.featHome.view.widget.PsychoFeatHomeIndicator;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public abstract class FragmentPsychoFeatMeditationHomeBinding extends ViewDataBinding {
  @NonNull
  public final PsychoFeatHomeIndicator featMeditationHomeIndicator;

  @NonNull
  public final MRefreshLayout featMeditationHomeRL;

  @NonNull
  public final MRecyclerView featMeditationHomeRV;

  /**
   * _localFieldCount is forwarded untouched; the subclass passes 0, so ViewDataBinding tracks no
   * observable fields.
   */
  protected FragmentPsychoFeatMeditationHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PsychoFeatHomeIndicator featMeditationHomeIndicator,
      MRefreshLayout featMeditationHomeRL, MRecyclerView featMeditationHomeRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featMeditationHomeIndicator = featMeditationHomeIndicator;
    this.featMeditationHomeRL = featMeditationHomeRL;
    this.featMeditationHomeRV = featMeditationHomeRV;
  }

  @NonNull
  public static FragmentPsychoFeatMeditationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root serves as the parent for layout parameters, and attachToRoot decides whether the tree
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPsychoFeatMeditationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPsychoFeatMeditationHomeBinding>inflateInternal(inflater, R.layout.fragment_psycho_feat_meditation_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPsychoFeatMeditationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPsychoFeatMeditationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<FragmentPsychoFeatMeditationHomeBinding>inflateInternal(inflater, R.layout.fragment_psycho_feat_meditation_home, null, false, component);
  }

  public static FragmentPsychoFeatMeditationHomeBinding bind(@NonNull View view) {
    // Wraps an existing view tree, taking the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPsychoFeatMeditationHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_psycho_feat_meditation_home tree for the cast to hold.
    return (FragmentPsychoFeatMeditationHomeBinding)bind(component, view, R.layout.fragment_psycho_feat_meditation_home);
  }
}
