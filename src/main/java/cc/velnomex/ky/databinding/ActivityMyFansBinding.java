/*
 * Declares the typed view references for activity_my_fans and the static ways to obtain them,
 * either by inflating the layout or by attaching to a view already inflated from it. Each inflate
 * and bind overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated twin. That twin passes the fixed layout id to ViewDataBinding, and
 * the concrete subclass then supplies the six views to the protected constructor.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.bralevex.biz_kit.common.views.KYTopBar;

public abstract class ActivityMyFansBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final LinearLayout parentview;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MRefreshLayout refreshLayout;
    @NonNull
    public final KYTopBar topBar;

    /**
     * The views arrive already located by the subclass. _localFieldCount is the number of observed
     * fields the base class tracks, and ActivityMyFansBindingImpl passes 0.
     */
    protected ActivityMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText, LinearLayout emptyView, LinearLayout parentview, RecyclerView recyclerView
        , MRefreshLayout refreshLayout, KYTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.parentview = parentview;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
    }

    /**
     * root is used for layout parameters, and the inflated hierarchy is added to it only when
     * attachToRoot is true. With a null root, attachToRoot has no effect.
     */
    @NonNull
    public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyFansBinding>inflateInternal(inflater, R.layout.activity_my_fans, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyFansBinding>inflateInternal(inflater, R.layout.activity_my_fans, null, false, component);
    }

    /**
     * The view must be the root of an activity_my_fans hierarchy, because the layout id passed on
     * is fixed.
     */
    public static ActivityMyFansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyFansBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyFansBinding)bind(component, view, R.layout.activity_my_fans);
    }
}
