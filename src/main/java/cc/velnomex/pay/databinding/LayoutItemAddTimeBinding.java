/*
 * Exposes three view handles of the layout_item_add_time layout: the outStroke container and the
 * productName and productMoney text views. Static factories inflate or bind that layout. The forms
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to the forms that
 * take one. Those call inflateInternal, or the inherited bind, with R.layout.layout_item_add_time.
 * LayoutItemAddTimeBindingImpl builds instances, passing views in this constructor's parameter
 * order.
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
import com.kotlin.ui.widget.roundview.RoundLinearLayout;

public abstract class LayoutItemAddTimeBinding extends ViewDataBinding {
    @NonNull
    public final RoundLinearLayout outStroke;
    @NonNull
    public final FitTextView productMoney;
    @NonNull
    public final FitTextView productName;

    /**
     * Parameters come in the order outStroke, productMoney, productName, while the subclass id
     * table lists productName before productMoney. The subclass therefore casts slot 3 before slot
     * 2, and swapping one side without the other would mix up the two text views.
     */
    protected LayoutItemAddTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RoundLinearLayout outStroke, FitTextView productMoney, FitTextView productName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.outStroke = outStroke;
        this.productMoney = productMoney;
        this.productName = productName;
    }

    @NonNull
    public static LayoutItemAddTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stands in for the missing argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemAddTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root. A null root leaves it detached whatever the
        // flag says.
        return ViewDataBinding.<LayoutItemAddTimeBinding>inflateInternal(inflater, R.layout.layout_item_add_time, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemAddTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemAddTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is built detached.
        return ViewDataBinding.<LayoutItemAddTimeBinding>inflateInternal(inflater, R.layout.layout_item_add_time, null, false, component);
    }

    public static LayoutItemAddTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemAddTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a layout_item_add_time inflation.
        return (LayoutItemAddTimeBinding)bind(component, view, R.layout.layout_item_add_time);
    }
}
