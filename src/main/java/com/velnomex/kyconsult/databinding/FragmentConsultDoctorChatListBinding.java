/*
 * Exposes the fragment_consult_doctor_chat_list layout as two non-null views, a NestedScrollView
 * and an MRecyclerView. It also provides static inflate and bind factories. The overloads without
 * a component use DataBindingUtil's default component and forward to deprecated versions, which
 * pass the layout id to ViewDataBinding. A concrete subclass casts the views out of its bindings
 * array and gives them to the protected constructor.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.velnomex.kyconsult.R;

public abstract class FragmentConsultDoctorChatListBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView chatListEmpty;
    @NonNull
    public final MRecyclerView chatListRecycleView;
    /**
     * The views arrive already cast. The subclass shown passes them from slots 2 and 1 to match
     * this parameter order.
     */
    protected FragmentConsultDoctorChatListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView chatListEmpty
        , MRecyclerView chatListRecycleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatListEmpty = chatListEmpty;
        this.chatListRecycleView = chatListRecycleView;
    }

    @NonNull
    public static FragmentConsultDoctorChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null, and the binding is still created.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConsultDoctorChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_consult_doctor_chat_list into root when
        // attachToRoot is true and returns its binding.
        return ViewDataBinding.<FragmentConsultDoctorChatListBinding>inflateInternal(inflater, R.layout.fragment_consult_doctor_chat_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentConsultDoctorChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConsultDoctorChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, leaving placement to the caller.
        return ViewDataBinding.<FragmentConsultDoctorChatListBinding>inflateInternal(inflater, R.layout.fragment_consult_doctor_chat_list, null, false, component);
    }
    public static FragmentConsultDoctorChatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConsultDoctorChatListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view from this layout. The cast assumes the view was inflated
        // from fragment_consult_doctor_chat_list.
        return (FragmentConsultDoctorChatListBinding)bind(component, view, R.layout.fragment_consult_doctor_chat_list);
    }
}
