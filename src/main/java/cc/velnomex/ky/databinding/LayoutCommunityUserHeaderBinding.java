/*
 * Exposes the CHeaderView of the community user header layout through one final field and offers
 * static inflate and bind helpers for that layout. A subclass supplies the view to the
 * constructor. The helpers call inflateInternal or bind with
 * R.layout.layout_community_user_header, using the default component unless one is passed.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutCommunityUserHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set once and non-null. In LayoutCommunityUserHeaderBindingImpl, this same view is also the
     * layout root.
     */
    @NonNull
    public final com.dalnotra.kotlin.view.CHeaderView userImg;

    /**
     * Only the header view is passed beyond the standard component, root and field count
     * arguments.
     */
    protected LayoutCommunityUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalnotra.kotlin.view.CHeaderView userImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userImg = userImg;
    }
    // static methods
    public static LayoutCommunityUserHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunityUserHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the view is added to root; with false, root only supplies layout
        // params.
        return androidx.databinding.ViewDataBinding.<LayoutCommunityUserHeaderBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_community_user_header, root, attachToRoot, bindingComponent);
    }
    public static LayoutCommunityUserHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunityUserHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return androidx.databinding.ViewDataBinding.<LayoutCommunityUserHeaderBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_community_user_header, null, false, bindingComponent);
    }
    public static LayoutCommunityUserHeaderBinding bind(@NonNull android.view.View view) {
        // Binds an existing view, reusing a binding already stored on it.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunityUserHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast narrows the library's base binding type to this one.
        return (LayoutCommunityUserHeaderBinding)bind(bindingComponent, view, cc.velnomex.ky.R.layout.layout_community_user_header);
    }
}
