/*
 * Publishes five views of the layout_private_chat_dialog layout: two RoundLinearLayout controls, a
 * RelativeLayout, a LinearLayout and a RecyclerView. Static factories inflate that resource or
 * bind to a view already inflated from it. A subclass locates the views and hands them to the
 * constructor, which stores each in a final field once. The overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding directly with this layout id.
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

public abstract class LayoutPrivateChatDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.kotlin.ui.widget.roundview.RoundLinearLayout cancel;
    @NonNull
    public final com.kotlin.ui.widget.roundview.RoundLinearLayout confirm;
    @NonNull
    public final android.widget.RelativeLayout emptyView;
    @NonNull
    public final android.widget.LinearLayout notEmptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected LayoutPrivateChatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.kotlin.ui.widget.roundview.RoundLinearLayout cancel
        , com.kotlin.ui.widget.roundview.RoundLinearLayout confirm
        , android.widget.RelativeLayout emptyView
        , android.widget.LinearLayout notEmptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The local field count goes to ViewDataBinding, which sizes its table of watched
        // observables from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.emptyView = emptyView;
        this.notEmptyView = notEmptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LayoutPrivateChatDialogBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPrivateChatDialogBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root supplies layout
        // parameters either way.
        return ViewDataBinding.<LayoutPrivateChatDialogBinding>inflateInternal(inflater, R.layout.layout_private_chat_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPrivateChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPrivateChatDialogBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // With no parent, the returned root view is detached.
        return ViewDataBinding.<LayoutPrivateChatDialogBinding>inflateInternal(inflater, R.layout.layout_private_chat_dialog, null, false, component);
    }

    public static LayoutPrivateChatDialogBinding bind(View view) {
        // Uses the default component, which is null unless the app set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
   }

    @Deprecated
    public static LayoutPrivateChatDialogBinding bind(View view, Object component) {
        return (LayoutPrivateChatDialogBinding)bind(component, view, R.layout.layout_private_chat_dialog);
    }
}
