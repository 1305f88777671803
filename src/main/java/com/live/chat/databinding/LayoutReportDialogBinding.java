/*
 * Exposes four views of the layout_report_dialog layout: three FitTextViews and a FrameLayout.
 * Static factories inflate that resource or bind to a view already inflated from it. The protected
 * constructor stores each view once in a final field, in the parameter order a subclass must
 * follow. Factories without a component argument add DataBindingUtil's default component and
 * delegate to the deprecated overloads, which reach ViewDataBinding with the layout id.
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

public abstract class LayoutReportDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.kotlin.ui.widget.FitTextView cancel;
    @NonNull
    public final com.kotlin.ui.widget.FitTextView report;
    @NonNull
    public final android.widget.FrameLayout rootView;
    @NonNull
    public final com.kotlin.ui.widget.FitTextView userDetailPage;

    protected LayoutReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.kotlin.ui.widget.FitTextView cancel
        , com.kotlin.ui.widget.FitTextView report
        , android.widget.FrameLayout rootView
        , com.kotlin.ui.widget.FitTextView userDetailPage
    ) {
        // The local field count goes to ViewDataBinding to size its array of observable listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.report = report;
        this.rootView = rootView;
        this.userDetailPage = userDetailPage;
    }

    @NonNull
    public static LayoutReportDialogBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutReportDialogBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends its layout parameters.
        return ViewDataBinding.<LayoutReportDialogBinding>inflateInternal(inflater, R.layout.layout_report_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutReportDialogBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // Passing a null parent and false returns a detached view.
        return ViewDataBinding.<LayoutReportDialogBinding>inflateInternal(inflater, R.layout.layout_report_dialog, null, false, component);
    }

    public static LayoutReportDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
   }

    @Deprecated
    public static LayoutReportDialogBinding bind(View view, Object component) {
        // Casts the binding found or created for view with this layout id.
        return (LayoutReportDialogBinding)bind(component, view, R.layout.layout_report_dialog);
    }
}
