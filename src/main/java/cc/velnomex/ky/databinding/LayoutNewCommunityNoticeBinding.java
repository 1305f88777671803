/*
 * Gives typed handles to the community notice layout, exposing twelve views as final fields: image
 * views, text views, a ConstraintLayout, a LinearLayout, a refresh layout and a recycler view.
 * Static inflate overloads without a component pass the default binding component to the
 * deprecated overloads, which call the library's inflateInternal with layout_new_community_notice.
 * The bind overloads attach to a view already inflated from that layout. The protected constructor
 * is the only place the fields are set, so a subclass must hand over every view in the declared
 * parameter order.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutNewCommunityNoticeBinding extends ViewDataBinding {

    @NonNull
    public final FitTextView anotherNickName;

    @NonNull
    public final AppCompatImageView backImg;

    @NonNull
    public final ConstraintLayout clAction;

    @NonNull
    public final ImageView ivActionEnter;

    @NonNull
    public final ImageView ivActionIcon;

    @NonNull
    public final ImageView ivActionRed;

    @NonNull
    public final ImageView ivClose;

    /**
     * The concrete subclass fills this from slot 0 of its bindings, which is the layout root, so
     * this field doubles as the root view.
     */
    @NonNull
    public final MRefreshLayout layoutRefresh;

    @NonNull
    public final LinearLayout llRecover;

    @NonNull
    public final MRecyclerView recyclerView;

    @NonNull
    public final FitTextView tvActionName;

    @NonNull
    public final TextView tvRecover;

    @NonNull
    public static LayoutNewCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNewCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated hierarchy is added to root; root may be null.
        return ViewDataBinding.inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_new_community_notice, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutNewCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNewCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the view comes back unattached.
        return ViewDataBinding.<LayoutNewCommunityNoticeBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_new_community_notice, null, false, component);
    }
    public static LayoutNewCommunityNoticeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutNewCommunityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view using this layout's resource id, then narrows the type.
        return (LayoutNewCommunityNoticeBinding)bind(component, view, cc.velnomex.ky.R.layout.layout_new_community_notice);
    }
    protected LayoutNewCommunityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                FitTextView anotherNickName,
                AppCompatImageView backImg,
                ConstraintLayout clAction,
                ImageView ivActionEnter,
                ImageView ivActionIcon,
                ImageView ivActionRed,
                ImageView ivClose,
                MRefreshLayout layoutRefresh,
                LinearLayout llRecover,
                MRecyclerView recyclerView,
                FitTextView tvActionName,
                TextView tvRecover) {
        // The local field count the subclass passes is 0, since this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter order here differs from the subclass's slot order, so each argument must
        // be matched by position, not by slot index.
        this.anotherNickName = anotherNickName;
        this.backImg = backImg;
        this.clAction = clAction;
        this.ivActionEnter = ivActionEnter;
        this.ivActionIcon = ivActionIcon;
        this.ivActionRed = ivActionRed;
        this.ivClose = ivClose;
        this.layoutRefresh = layoutRefresh;
        this.llRecover = llRecover;
        this.recyclerView = recyclerView;
        this.tvActionName = tvActionName;
        this.tvRecover = tvRecover;
    }
}
