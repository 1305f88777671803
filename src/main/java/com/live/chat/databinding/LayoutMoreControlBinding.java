/*
 * Exposes four views of the layout_more_control layout: two RoundLinearLayout containers, a
 * FitTextView and a plain View. Static factories inflate that resource or attach to a view already
 * built from it. The constructor assigns each final field once, in the order its parameters are
 * declared, and a subclass must match that order when passing the views it located. All factories
 * funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public abstract class LayoutMoreControlBinding extends ViewDataBinding {
    @NonNull
    public final com.kotlin.ui.widget.roundview.RoundLinearLayout changeBackground;
    @NonNull
    public final com.kotlin.ui.widget.roundview.RoundLinearLayout closeRoom;
    @NonNull
    public final com.kotlin.ui.widget.FitTextView closeText;
    @NonNull
    public final View lineView;

    protected LayoutMoreControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.kotlin.ui.widget.roundview.RoundLinearLayout changeBackground
        , com.kotlin.ui.widget.roundview.RoundLinearLayout closeRoom
        , com.kotlin.ui.widget.FitTextView closeText
        , View lineView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeBackground = changeBackground;
        this.closeRoom = closeRoom;
        this.closeText = closeText;
        this.lineView = lineView;
    }

    @NonNull
    public static LayoutMoreControlBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMoreControlBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated root is returned unattached, though root still
        // supplies its layout parameters.
        return ViewDataBinding.<LayoutMoreControlBinding>inflateInternal(inflater, R.layout.layout_more_control, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMoreControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMoreControlBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // Inflates without a parent, so the result is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<LayoutMoreControlBinding>inflateInternal(inflater, R.layout.layout_more_control, null, false, component);
    }

    public static LayoutMoreControlBinding bind(View view) {
        // Same as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
   }

    @Deprecated
    public static LayoutMoreControlBinding bind(View view, Object component) {
        return (LayoutMoreControlBinding)bind(component, view, R.layout.layout_more_control);
    }
}
