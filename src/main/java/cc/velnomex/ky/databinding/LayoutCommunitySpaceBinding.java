/*
 * Holds typed handles for the community space layout (an image view, two LinearLayouts and a
 * ViewPager) plus static inflate and bind helpers for that layout. inflate builds the view tree
 * through inflateInternal and returns the concrete binding, while bind attaches to an existing
 * tree. The four fields are final and set only by the constructor, which a subclass calls with
 * views already mapped from the layout.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutCommunitySpaceBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Non-null after construction, as are the other three handles.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivInto;
    @NonNull
    public final android.widget.LinearLayout llToAll;
    @NonNull
    public final android.widget.LinearLayout points;
    /**
     * ViewPager from the androidx viewpager library. Nothing here sets an adapter on it.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Parameter order is ivInto, llToAll, points, viewPager. The subclass must match it, because
     * both LinearLayout parameters share a type and a swap would still compile.
     */
    protected LayoutCommunitySpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivInto
        , android.widget.LinearLayout llToAll
        , android.widget.LinearLayout points
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivInto = ivInto;
        this.llToAll = llToAll;
        this.points = points;
        this.viewPager = viewPager;
    }
    // static methods
    public static LayoutCommunitySpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunitySpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Loads R.layout.layout_community_space, and attachToRoot decides whether the new view is
        // added to root.
        return androidx.databinding.ViewDataBinding.<LayoutCommunitySpaceBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_community_space, root, attachToRoot, bindingComponent);
    }
    public static LayoutCommunitySpaceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunitySpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent ViewGroup.
        return androidx.databinding.ViewDataBinding.<LayoutCommunitySpaceBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_community_space, null, false, bindingComponent);
    }
    public static LayoutCommunitySpaceBinding bind(@NonNull android.view.View view) {
        // Binds an existing view tree of this layout with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunitySpaceBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Reuses a binding already stored on the view if there is one; otherwise it maps the view
        // as this layout and casts the result.
        return (LayoutCommunitySpaceBinding)bind(bindingComponent, view, cc.velnomex.ky.R.layout.layout_community_space);
    }
}
