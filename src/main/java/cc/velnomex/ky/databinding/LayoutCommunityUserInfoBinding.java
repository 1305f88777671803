/*
 * Holds two AppCompatTextView handles from the community user info layout, plus the static inflate
 * and bind helpers for that layout. A subclass maps the views and passes them to the protected
 * constructor, which stores them in final fields. The inflate overloads go through inflateInternal
 * with R.layout.layout_community_user_info, and bind wraps an existing view tree.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutCommunityUserInfoBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Both handles are non-null once constructed.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dynamicInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userNick;

    /**
     * The order is dynamicInfo, then userNick. Both share a type, so swapped arguments would
     * compile yet point at the wrong views.
     */
    protected LayoutCommunityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView dynamicInfo
        , androidx.appcompat.widget.AppCompatTextView userNick
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dynamicInfo = dynamicInfo;
        this.userNick = userNick;
    }
    // static methods
    public static LayoutCommunityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Adds the new view to root only when attachToRoot is true; otherwise root only supplies
        // layout params.
        return androidx.databinding.ViewDataBinding.<LayoutCommunityUserInfoBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_community_user_info, root, attachToRoot, bindingComponent);
    }
    public static LayoutCommunityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return androidx.databinding.ViewDataBinding.<LayoutCommunityUserInfoBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_community_user_info, null, false, bindingComponent);
    }
    public static LayoutCommunityUserInfoBinding bind(@NonNull android.view.View view) {
        // Binds an existing view of this layout with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunityUserInfoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding already stored on the view, or maps the view as this layout, cast to
        // this type.
        return (LayoutCommunityUserInfoBinding)bind(bindingComponent, view, cc.velnomex.ky.R.layout.layout_community_user_info);
    }
}
