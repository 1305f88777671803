/*
 * Gives typed access to the single TopicTitleView in the community topic title layout, plus the
 * static inflate and bind helpers for that layout. A subclass passes the mapped view into the
 * protected constructor, which stores it in the one final field before callers get the binding.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutCommunityTopicTitleBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Non-null once constructed. Its type is the app's TopicTitleView widget, so the layout must
     * hold that class under this ID.
     */
    @NonNull
    public final cc.velnomex.ky.mvp.ui.activity.community.view.widget.TopicTitleView topicTitleView;

    /**
     * Takes the view after the usual component, root and local field count arguments.
     */
    protected LayoutCommunityTopicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cc.velnomex.ky.mvp.ui.activity.community.view.widget.TopicTitleView topicTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topicTitleView = topicTitleView;
    }
    // static methods
    public static LayoutCommunityTopicTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunityTopicTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.layout_community_topic_title into root, attaching only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<LayoutCommunityTopicTitleBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_community_topic_title, root, attachToRoot, bindingComponent);
    }
    public static LayoutCommunityTopicTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunityTopicTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned view stands alone.
        return androidx.databinding.ViewDataBinding.<LayoutCommunityTopicTitleBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_community_topic_title, null, false, bindingComponent);
    }
    public static LayoutCommunityTopicTitleBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommunityTopicTitleBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast is needed because the library call returns the base binding type.
        return (LayoutCommunityTopicTitleBinding)bind(bindingComponent, view, cc.velnomex.ky.R.layout.layout_community_topic_title);
    }
}
