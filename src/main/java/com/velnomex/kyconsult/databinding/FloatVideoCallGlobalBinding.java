/*
 * Exposes the float_video_call_global layout as three non-null view references: two FrameLayouts
 * and an ImageFilterView. Static inflate and bind overloads create or attach the binding. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * versions, which hand the layout id to ViewDataBinding's inflateInternal or bind. The concrete
 * subclass supplies the views through the protected constructor.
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

public abstract class FloatVideoCallGlobalBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flBigVideo;
    @NonNull
    public final FrameLayout flSmallVideo;
    @NonNull
    public final ImageFilterView ivIcon;
    /**
     * Parameters arrive in field order: flBigVideo, flSmallVideo, ivIcon. The subclass shown
     * passes 0 for _localFieldCount because nothing is observed.
     */
    protected FloatVideoCallGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flBigVideo
        , FrameLayout flSmallVideo
        , ImageFilterView ivIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBigVideo = flBigVideo;
        this.flSmallVideo = flSmallVideo;
        this.ivIcon = ivIcon;
    }

    @NonNull
    public static FloatVideoCallGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding is built against DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FloatVideoCallGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.float_video_call_global and returns the binding
        // attached to the new root.
        return ViewDataBinding.<FloatVideoCallGlobalBinding>inflateInternal(inflater, R.layout.float_video_call_global, root, attachToRoot, component);
    }
    @NonNull
    public static FloatVideoCallGlobalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FloatVideoCallGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<FloatVideoCallGlobalBinding>inflateInternal(inflater, R.layout.float_video_call_global, null, false, component);
    }
    public static FloatVideoCallGlobalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FloatVideoCallGlobalBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that already belongs to float_video_call_global; the cast
        // relies on that layout id.
        return (FloatVideoCallGlobalBinding)bind(component, view, R.layout.float_video_call_global);
    }
}
