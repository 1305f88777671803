/*
 * Gives typed access to the pic show layout, exposing an AppCompatImageView field btnMore and a
 * TextView field tvComment. Inflate and bind overloads without a component pass the default
 * binding component to deprecated overloads. Those overloads inflate layout_pic_show through
 * inflateInternal or narrow the binding found for an existing view. Both fields are final and set
 * once, by the protected constructor that a subclass calls.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPicShowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnMore;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public static LayoutPicShowBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPicShowBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; root may be null.
        return ViewDataBinding.inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_pic_show, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutPicShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPicShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the result stays detached.
        return ViewDataBinding.<LayoutPicShowBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_pic_show, null, false, component);
    }
    public static LayoutPicShowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPicShowBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout's resource id and narrows its type.
        return (LayoutPicShowBinding)bind(component, view, cc.velnomex.ky.R.layout.layout_pic_show);
    }
    protected LayoutPicShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                AppCompatImageView btnMore,
                TextView tvComment) {
        // The subclass passes 0 local fields because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.tvComment = tvComment;
    }
}
