/*
 * Exposes the five views of R.layout.layout_user as public final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with the same layout id. The overloads
 * without a component fill in DataBindingUtil's default one and forward to the deprecated
 * overloads.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

import com.dalnotra.kotlin.view.CHeaderView;

public abstract class LayoutUserBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView dynamicInfo;
    @NonNull
    public final AppCompatImageView lysIcon;
    @NonNull
    public final CHeaderView userImg;
    @NonNull
    public final AppCompatTextView userNick;
    @NonNull
    public final LinearLayout userNickll;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track;
     * LayoutUserBindingImpl passes 0.
     */
    protected LayoutUserBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView dynamicInfo, AppCompatImageView lysIcon,
        CHeaderView userImg, AppCompatTextView userNick, LinearLayout userNickll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dynamicInfo = dynamicInfo;
        this.lysIcon = lysIcon;
        this.userImg = userImg;
        this.userNick = userNick;
        this.userNickll = userNickll;
    }

    @NonNull
    public static LayoutUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated views are added to root. When it is false, root
        // only supplies the layout parameters for the layout's top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, so the cast type and the layout must stay
        // in step.
        return ViewDataBinding.<LayoutUserBinding>inflateInternal(inflater, R.layout.layout_user, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attaching, so layout_* attributes on the layout's top
        // view are not turned into layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutUserBinding>inflateInternal(inflater, R.layout.layout_user, null, false, component);
    }

    public static LayoutUserBinding bind(@NonNull View view) {
        // view must come from an inflated layout_user; the default component is supplied here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id argument asking the library for a layout_user binding.
        return (LayoutUserBinding)bind(component, view, R.layout.layout_user);
    }
}
