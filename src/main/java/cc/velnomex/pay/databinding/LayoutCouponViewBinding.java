/*
 * Holds the single view handle, couponText, of the layout_coupon_view layout, and offers static
 * factories to inflate or bind it. The forms without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the forms that take one. Those call
 * inflateInternal, or the inherited bind, with R.layout.layout_coupon_view.
 * LayoutCouponViewBindingImpl supplies the view through the protected constructor.
 */
package cc.velnomex.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutCouponViewBinding extends ViewDataBinding {
    @NonNull
    public final FitTextView couponText;

    protected LayoutCouponViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FitTextView couponText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponText = couponText;
    }

    @NonNull
    public static LayoutCouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stands in for the missing argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root. With false, or with a null root, the view stays
        // detached.
        return ViewDataBinding.<LayoutCouponViewBinding>inflateInternal(inflater, R.layout.layout_coupon_view, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view stays detached until the caller adds it.
        return ViewDataBinding.<LayoutCouponViewBinding>inflateInternal(inflater, R.layout.layout_coupon_view, null, false, component);
    }

    public static LayoutCouponViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCouponViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a layout_coupon_view inflation.
        return (LayoutCouponViewBinding)bind(component, view, R.layout.layout_coupon_view);
    }
}
