/*
 * Declares six typed view handles for the community list feeling option layout: a
 * LottieAnimationView, an AppCompatImageView, two LinearLayouts and two TextViews. It also
 * provides the static entry points that inflate or bind that layout. The inflate overloads go
 * through the library's inflateInternal with the layout resource, and bind looks up or creates the
 * binding for an existing view tree. A concrete subclass fills the six final fields through the
 * protected constructor.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutCommunityListFeelingOptionBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each handle is set once in the constructor and marked non-null, so callers can use it
     * without checks after inflate or bind returns.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animLike;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLike;
    @NonNull
    public final android.widget.LinearLayout llComment;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvLike;

    /**
     * Subclasses pass views already cast from the mapped array, in exactly this parameter order.
     * Swapping two same-typed arguments, such as the two LinearLayouts or the two TextViews, would
     * compile but point the fields at the wrong views.
     */
    protected LayoutCommunityListFeelingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animLike
        , androidx.appcompat.widget.AppCompatImageView ivLike
        , android.widget.LinearLayout llComment
        , android.widget.LinearLayout llLike
        , android.widget.TextView tvComment
        , android.widget.TextView tvLike
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animLike = animLike;
        this.ivLike = ivLike;
        this.llComment = llComment;
        this.llLike = llLike;
        this.tvComment = tvComment;
        this.tvLike = tvLike;
    }
    // static methods
    public static LayoutCommunityListFeelingOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload takes an explicit component, and the non-deprecated three-argument
     * form delegates here.
     */
    @Deprecated
    public static LayoutCommunityListFeelingOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout params.
        return androidx.databinding.ViewDataBinding.<LayoutCommunityListFeelingOptionBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_community_list_feeling_option, root, attachToRoot, bindingComponent);
    }
    public static LayoutCommunityListFeelingOptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunityListFeelingOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the new root gets no parent layout params.
        return androidx.databinding.ViewDataBinding.<LayoutCommunityListFeelingOptionBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_community_list_feeling_option, null, false, bindingComponent);
    }
    public static LayoutCommunityListFeelingOptionBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunityListFeelingOptionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast narrows the library's base binding type. It relies on the view having been
        // inflated from this layout.
        return (LayoutCommunityListFeelingOptionBinding)bind(bindingComponent, view, cc.velnomex.ky.R.layout.layout_community_list_feeling_option);
    }
}
