/*
 * Declares the two view references for activity_my_like, a LinearLayout and a FrameLayout,
 * together with static inflate and bind entry points. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated variants, which hand the fixed
 * layout id to ViewDataBinding. A subclass then locates the views and passes them to the protected
 * constructor.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public abstract class ActivityMyLikeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final LinearLayout parentview;

    protected ActivityMyLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fl, LinearLayout parentview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.parentview = parentview;
    }

    /**
     * root supplies layout parameters, and the inflated view is added to it only when attachToRoot
     * is true.
     */
    @NonNull
    public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyLikeBinding>inflateInternal(inflater, R.layout.activity_my_like, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root itself.
     */
    @NonNull
    public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyLikeBinding>inflateInternal(inflater, R.layout.activity_my_like, null, false, component);
    }

    /**
     * The view must be the root of an activity_my_like hierarchy, because the layout id passed on
     * is fixed.
     */
    public static ActivityMyLikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyLikeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyLikeBinding)bind(component, view, R.layout.activity_my_like);
    }
}
