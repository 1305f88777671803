/*
 * Holds final handles to four views of the layout_sale_activity_view layout, discountTagText,
 * numberViewChatPrice, orginalMoneyView and valuell, and offers static factories to inflate or
 * bind it. The forms without a component add DataBindingUtil.getDefaultComponent() and forward to
 * the forms that take one. Those call inflateInternal, or the inherited bind, with
 * R.layout.layout_sale_activity_view. The protected constructor is filled by
 * LayoutSaleActivityViewBindingImpl, which passes the layout's root as orginalMoneyView.
 */
package cc.velnomex.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.common.number.KYFontNumberView;

public abstract class LayoutSaleActivityViewBinding extends ViewDataBinding {
    @NonNull
    public final FitTextView discountTagText;
    @NonNull
    public final KYFontNumberView numberViewChatPrice;
    @NonNull
    public final RelativeLayout orginalMoneyView;
    @NonNull
    public final LinearLayout valuell;

    /**
     * The subclass passes views by position, in the order discountTagText, numberViewChatPrice,
     * orginalMoneyView, valuell. Reordering the parameters without matching the casts there would
     * assign the wrong views or throw ClassCastException.
     */
    protected LayoutSaleActivityViewBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, FitTextView discountTagText,
                                            KYFontNumberView numberViewChatPrice, RelativeLayout orginalMoneyView,
                                            LinearLayout valuell) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountTagText = discountTagText;
        this.numberViewChatPrice = numberViewChatPrice;
        this.orginalMoneyView = orginalMoneyView;
        this.valuell = valuell;
    }

    @NonNull
    public static LayoutSaleActivityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stands in for the missing argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSaleActivityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root. A null root leaves the view detached.
        return ViewDataBinding.<LayoutSaleActivityViewBinding>inflateInternal(inflater, R.layout.layout_sale_activity_view, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSaleActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSaleActivityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is built detached for the caller to add.
        return ViewDataBinding.<LayoutSaleActivityViewBinding>inflateInternal(inflater, R.layout.layout_sale_activity_view, null, false, component);
    }

    public static LayoutSaleActivityViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSaleActivityViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a layout_sale_activity_view inflation.
        return (LayoutSaleActivityViewBinding)bind(component, view, R.layout.layout_sale_activity_view);
    }
}
