/*
 * Holds final, non-null handles to the twelve views of the layout_charge_ylb layout, and offers
 * static factories that inflate or bind that layout. The inflate and bind forms without a
 * component pass DataBindingUtil.getDefaultComponent() to the forms that take one. Those forms
 * call ViewDataBinding.inflateInternal, or the inherited bind, with R.layout.layout_charge_ylb.
 * The constructor is protected, so instances come from LayoutChargeYlbBindingImpl, which supplies
 * each view in parameter order.
 */
package cc.velnomex.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.checkbox.KYCheckBox;
import com.kotlin.ui.widget.roundview.RoundTextView;

public abstract class LayoutChargeYlbBinding extends ViewDataBinding {
    @NonNull
    public final KYCheckBox alipayCheckBox;
    @NonNull
    public final RoundTextView buy;
    @NonNull
    public final FitTextView chargeTip;
    @NonNull
    public final AppCompatImageView dismissImg;
    @NonNull
    public final TextView firstRmb;
    @NonNull
    public final TextView firstYLB;
    @NonNull
    public final LinearLayout firstYLBView;
    @NonNull
    public final RelativeLayout payRootView;
    @NonNull
    public final TextView secondRmb;
    @NonNull
    public final TextView secondYLB;
    @NonNull
    public final LinearLayout secondYLBView;
    @NonNull
    public final KYCheckBox wechatCheckBox;

    /**
     * _localFieldCount is the number of observed fields the binding tracks. The views arrive in a
     * fixed order that the subclass casts must follow. Reordering these parameters without also
     * changing those casts would put views into the wrong fields or throw ClassCastException.
     */
    protected LayoutChargeYlbBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     KYCheckBox alipayCheckBox, RoundTextView buy, FitTextView chargeTip, AppCompatImageView dismissImg,
                                     TextView firstRmb, TextView firstYLB, LinearLayout firstYLBView, RelativeLayout payRootView,
                                     TextView secondRmb, TextView secondYLB, LinearLayout secondYLBView, KYCheckBox wechatCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alipayCheckBox = alipayCheckBox;
        this.buy = buy;
        this.chargeTip = chargeTip;
        this.dismissImg = dismissImg;
        this.firstRmb = firstRmb;
        this.firstYLB = firstYLB;
        this.firstYLBView = firstYLBView;
        this.payRootView = payRootView;
        this.secondRmb = secondRmb;
        this.secondYLB = secondYLB;
        this.secondYLBView = secondYLBView;
        this.wechatCheckBox = wechatCheckBox;
    }

    @NonNull
    public static LayoutChargeYlbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The process-wide default component is supplied here, so callers never have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutChargeYlbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root,
        // if given, only supplies layout parameters. With a null root, attachToRoot has no effect.
        return ViewDataBinding.<LayoutChargeYlbBinding>inflateInternal(inflater, R.layout.layout_charge_ylb, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutChargeYlbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutChargeYlbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is built detached, and the caller must add it to
        // a hierarchy itself.
        return ViewDataBinding.<LayoutChargeYlbBinding>inflateInternal(inflater, R.layout.layout_charge_ylb, null, false, component);
    }

    public static LayoutChargeYlbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChargeYlbBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind returns a ViewDataBinding, so it is cast here. The cast relies on
        // view being the root of a layout_charge_ylb inflation.
        return (LayoutChargeYlbBinding)bind(component, view, R.layout.layout_charge_ylb);
    }
}
