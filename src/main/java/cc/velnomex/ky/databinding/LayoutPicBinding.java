/*
 * Gives typed access to the pic layout, whose single exposed view is the LinearLayout field ll.
 * Inflate overloads without a component supply the default binding component and forward to
 * deprecated overloads that call inflateInternal with layout_pic. The bind overloads narrow the
 * binding found for an existing view, and the protected constructor stores the view that a
 * subclass passes.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPicBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public static LayoutPicBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPicBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the new hierarchy is added to it.
        return ViewDataBinding.inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_pic, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false.
        return ViewDataBinding.<LayoutPicBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_pic, null, false, component);
    }
    public static LayoutPicBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPicBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutPicBinding)bind(component, view, cc.velnomex.ky.R.layout.layout_pic);
    }
    protected LayoutPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                LinearLayout ll) {
        super(_bindingComponent, _root, _localFieldCount);
        // The concrete subclass passes its root view here, so ll is also the layout root.
        this.ll = ll;
    }
}
