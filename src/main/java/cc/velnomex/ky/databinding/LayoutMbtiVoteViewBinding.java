/*
 * Gives typed access to the vote view layout, exposing its RecyclerView and offering static ways
 * to inflate that layout or attach to a view already inflated from it. The inflate and bind
 * overloads without a component fill in the default binding component. They forward to the
 * deprecated overloads, which call the library's inflateInternal or bind with this layout's
 * resource id. A concrete subclass supplies the RecyclerView through the protected constructor.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutMbtiVoteViewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView voteRecyclerView;

    @NonNull
    public static LayoutMbtiVoteViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMbtiVoteViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result type is inferred from the return type; attachToRoot true adds the inflated
        // view to root, which may be null.
        return ViewDataBinding.inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_mbti_vote_view, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMbtiVoteViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMbtiVoteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view is inflated without
        // parent-derived layout params and is left detached.
        return ViewDataBinding.<LayoutMbtiVoteViewBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_mbti_vote_view, null, false, component);
    }
    public static LayoutMbtiVoteViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMbtiVoteViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view by this layout's resource id and narrows it to this type.
        return (LayoutMbtiVoteViewBinding)bind(component, view, cc.velnomex.ky.R.layout.layout_mbti_vote_view);
    }
    protected LayoutMbtiVoteViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                RecyclerView voteRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.voteRecyclerView = voteRecyclerView;
    }
}
