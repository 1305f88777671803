/*
 * Gives typed access to the four named views of the act_user_focus layout and the static ways to
 * obtain a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.act_user_focus, and every bind overload ends in ViewDataBinding.bind with the same id.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * constructor is protected, so instances come from a subclass that passes the views in.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.ky.R;

import com.kotlin.ui.widget.header.HeaderView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActUserFocusBinding extends ViewDataBinding {
    @NonNull
    public final View userFocusDivider;

    @NonNull
    public final HeaderView userFocusHeader;

    @NonNull
    public final MagicIndicator userFocusIndicator;

    @NonNull
    public final ViewPager userFocusViewPager;

    protected ActUserFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View userFocusDivider, HeaderView userFocusHeader, MagicIndicator userFocusIndicator,
        ViewPager userFocusViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userFocusDivider = userFocusDivider;
        this.userFocusHeader = userFocusHeader;
        this.userFocusIndicator = userFocusIndicator;
        this.userFocusViewPager = userFocusViewPager;
    }

    @NonNull
    public static ActUserFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the parent only supplies layout parameters
        // and the view is not added, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActUserFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActUserFocusBinding>inflateInternal(inflater, R.layout.act_user_focus, root, attachToRoot, component);
    }

    @NonNull
    public static ActUserFocusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActUserFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false means the inflated root is never attached, and its
        // layout_ attributes have no parent to resolve against.
        return ViewDataBinding.<ActUserFocusBinding>inflateInternal(inflater, R.layout.act_user_focus, null, false, component);
    }

    public static ActUserFocusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActUserFocusBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an act_user_focus layout; the general ViewDataBinding
        // result is cast to this type.
        return (ActUserFocusBinding)bind(component, view, R.layout.act_user_focus);
    }
}
