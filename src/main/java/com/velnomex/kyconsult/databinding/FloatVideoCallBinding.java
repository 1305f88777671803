/*
 * Declares the public face of the float_video_call layout: two non-null view references, plus
 * static factories that either inflate the layout or wrap an existing view. Each overload without
 * a component forwards to its deprecated twin, passing DataBindingUtil's default component. The
 * twin then hands the layout id to ViewDataBinding, which builds the concrete subclass that fills
 * these fields.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public abstract class FloatVideoCallBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flSmallVideo;
    @NonNull
    public final ImageFilterView ivIcon;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the subclass shown
     * passes 0. Both views come from its bindings array and are assigned once.
     */
    protected FloatVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flSmallVideo
        , ImageFilterView ivIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSmallVideo = flSmallVideo;
        this.ivIcon = ivIcon;
    }

    @NonNull
    public static FloatVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless the app has set a default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FloatVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root, and root still supplies
        // layout params when it is false.
        return ViewDataBinding.<FloatVideoCallBinding>inflateInternal(inflater, R.layout.float_video_call, root, attachToRoot, component);
    }
    @NonNull
    public static FloatVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FloatVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout_ attributes have no parent to resolve against.
        return ViewDataBinding.<FloatVideoCallBinding>inflateInternal(inflater, R.layout.float_video_call, null, false, component);
    }
    public static FloatVideoCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FloatVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already came from float_video_call, so the cast holds only for views
        // of that layout.
        return (FloatVideoCallBinding)bind(component, view, R.layout.float_video_call);
    }
}
