/*
 * Holds typed references to the seven views of activity_psycho_feat_home and offers the usual
 * inflate and bind entry points. The views include a ViewPager, an MIndicator, a
 * PsychoFeatHomeTopBgView and three AppCompatImageViews. Calls without a component fill in
 * DataBindingUtil.getDefaultComponent() and pass through to deprecated overloads, which give
 * ViewDataBinding the fixed layout id. A subclass locates the views and passes them, in the
 * declared parameter order, to the protected constructor.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.ky.R;
import cc.velnomex.ky.psycho.featHome.view.widget.PsychoFeatHomeTopBgView;

import com.kotlin.ui.widget.indicator.MIndicator;

public abstract class ActivityPsychoFeatHomeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView psychoFeatHomeBack;
    @NonNull
    public final MIndicator psychoFeatHomeIndicator;
    @NonNull
    public final AppCompatImageView psychoFeatHomeSearch;
    @NonNull
    public final AppCompatImageView psychoFeatHomeStar;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View psychoFeatHomeTop;
    @NonNull
    public final PsychoFeatHomeTopBgView psychoFeatHomeTopBG;
    @NonNull
    public final ViewPager psychoFeatHomeViewPager;

    /**
     * Each argument is stored in the field of the same name, so a subclass must pass the views in
     * this exact order. _localFieldCount tells the base class how many observed fields to track.
     */
    protected ActivityPsychoFeatHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView psychoFeatHomeBack, MIndicator psychoFeatHomeIndicator
        , AppCompatImageView psychoFeatHomeSearch, AppCompatImageView psychoFeatHomeStar
        , View psychoFeatHomeTop, PsychoFeatHomeTopBgView psychoFeatHomeTopBG
        , ViewPager psychoFeatHomeViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.psychoFeatHomeBack = psychoFeatHomeBack;
        this.psychoFeatHomeIndicator = psychoFeatHomeIndicator;
        this.psychoFeatHomeSearch = psychoFeatHomeSearch;
        this.psychoFeatHomeStar = psychoFeatHomeStar;
        this.psychoFeatHomeTop = psychoFeatHomeTop;
        this.psychoFeatHomeTopBG = psychoFeatHomeTopBG;
        this.psychoFeatHomeViewPager = psychoFeatHomeViewPager;
    }

    /**
     * root supplies layout parameters, and the inflated view joins it only if attachToRoot is
     * true.
     */
    @NonNull
    public static ActivityPsychoFeatHomeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPsychoFeatHomeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPsychoFeatHomeBinding>inflateInternal(inflater, R.layout.activity_psycho_feat_home, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root.
     */
    @NonNull
    public static ActivityPsychoFeatHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPsychoFeatHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPsychoFeatHomeBinding>inflateInternal(inflater, R.layout.activity_psycho_feat_home, null, false, component);
    }

    /**
     * The view must be the root of an activity_psycho_feat_home hierarchy, because the layout id
     * passed on is fixed.
     */
    public static ActivityPsychoFeatHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of the base bind call made for the fixed layout id.
     */
    @Deprecated
    public static ActivityPsychoFeatHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPsychoFeatHomeBinding)bind(component, view, R.layout.activity_psycho_feat_home);
    }
}
