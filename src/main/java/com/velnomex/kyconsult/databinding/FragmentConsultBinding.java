/*
 * Declares the typed handle for the fragment_consult layout. It has sixteen non-null members:
 * fifteen views of various widget types and headerView, a nested binding for an included layout.
 * The protected constructor stores whatever the concrete subclass casts from its bindings array.
 * The static inflate and bind overloads route through DataBindingUtil's default component to
 * ViewDataBinding, which builds that subclass. Callers reach the nested layout's views through
 * headerView, not through this class.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.chat.view.KYConsultHomeFilterView;
import com.velnomex.kyconsult.module.home.view.KYConsultFilterView;

public abstract class FragmentConsultBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cLayout;
    @NonNull
    public final KYConsultFilterView filterView;
    /**
     * headerView is a binding object, not a View, and its own fields hold the views of the
     * included layout.
     */
    @NonNull
    public final HeaderConsultHomeDoctorBinding headerView;
    @NonNull
    public final AppCompatImageView ivArrowUp;
    @NonNull
    public final AppCompatImageView ivInstruction;
    @NonNull
    public final AppCompatImageView ivSearch;
    @NonNull
    public final AppCompatImageView ivSetting;
    @NonNull
    public final KYConsultHomeFilterView layoutDocTabView;
    @NonNull
    public final ConstraintLayout layoutNav;
    @NonNull
    public final MRefreshLayout layoutRefresh;
    @NonNull
    public final ConstraintLayout layoutSetting;
    @NonNull
    public final ConstraintLayout layoutSubViewBox;
    @NonNull
    public final AppBarLayout mAppBarLayout;
    @NonNull
    public final TextView tvAutoReply;
    @NonNull
    public final TextView tvSocketClose;
    @NonNull
    public final TextView tvWords;
    /**
     * _localFieldCount sets how many observable slots ViewDataBinding allocates. The subclass
     * shown passes 1, which is the slot its onFieldChange uses for headerView.
     */
    protected FragmentConsultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cLayout
        , KYConsultFilterView filterView
        , HeaderConsultHomeDoctorBinding headerView
        , AppCompatImageView ivArrowUp
        , AppCompatImageView ivInstruction
        , AppCompatImageView ivSearch
        , AppCompatImageView ivSetting
        , KYConsultHomeFilterView layoutDocTabView
        , ConstraintLayout layoutNav
        , MRefreshLayout layoutRefresh
        , ConstraintLayout layoutSetting
        , ConstraintLayout layoutSubViewBox
        , AppBarLayout mAppBarLayout
        , TextView tvAutoReply
        , TextView tvSocketClose
        , TextView tvWords
    ) {
        // The superclass receives the component and root first, and the field assignments follow
        // in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.cLayout = cLayout;
        this.filterView = filterView;
        // The nested binding is stored like a view so callers can reach the included layout
        // through it.
        this.headerView = headerView;
        this.ivArrowUp = ivArrowUp;
        this.ivInstruction = ivInstruction;
        this.ivSearch = ivSearch;
        this.ivSetting = ivSetting;
        this.layoutDocTabView = layoutDocTabView;
        this.layoutNav = layoutNav;
        this.layoutRefresh = layoutRefresh;
        this.layoutSetting = layoutSetting;
        this.layoutSubViewBox = layoutSubViewBox;
        this.mAppBarLayout = mAppBarLayout;
        this.tvAutoReply = tvAutoReply;
        this.tvSocketClose = tvSocketClose;
        this.tvWords = tvWords;
    }

    @NonNull
    public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component-less overload supplies DataBindingUtil's default component, which is null
        // when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_consult under root and returns the binding it
        // created.
        return ViewDataBinding.<FragmentConsultBinding>inflateInternal(inflater, R.layout.fragment_consult, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated without a parent, so none of its layout_ params are applied until
        // the caller attaches it.
        return ViewDataBinding.<FragmentConsultBinding>inflateInternal(inflater, R.layout.fragment_consult, null, false, component);
    }
    public static FragmentConsultBinding bind(@NonNull View view) {
        // Delegates with the default component to the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConsultBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_consult. The cast depends on the binding
        // found for that layout id.
        return (FragmentConsultBinding)bind(component, view, R.layout.fragment_consult);
    }
}
