/*
 * Gives typed access to the self info layout, exposing the custom views SelfNumberInfoView and
 * SelfPraticeInfoView and a LinearLayout named toolsParentView. Inflate overloads without a
 * component supply the default binding component and forward to deprecated overloads that inflate
 * layout_self_info through inflateInternal. The bind overloads narrow the binding found for a view
 * already inflated from that layout. The three final fields are set only by the protected
 * constructor, which a concrete subclass calls with the views it mapped.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSelfInfoBinding extends ViewDataBinding {

    @NonNull
    public final cc.velnomex.ky.mvp.ui.activity.my.widget.SelfNumberInfoView selfNumberInfoView;

    @NonNull
    public final cc.velnomex.ky.mvp.ui.activity.my.widget.SelfPraticeInfoView selfPraticeInfoView;

    @NonNull
    public final LinearLayout toolsParentView;

    @NonNull
    public static LayoutSelfInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSelfInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated tree is added to it.
        return ViewDataBinding.inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_self_info, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutSelfInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSelfInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<LayoutSelfInfoBinding>inflateInternal(inflater, cc.velnomex.ky.R.layout.layout_self_info, null, false, component);
    }
    public static LayoutSelfInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSelfInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the binding resolved for view by layout_self_info's resource id.
        return (LayoutSelfInfoBinding)bind(component, view, cc.velnomex.ky.R.layout.layout_self_info);
    }
    protected LayoutSelfInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                cc.velnomex.ky.mvp.ui.activity.my.widget.SelfNumberInfoView selfNumberInfoView,
                cc.velnomex.ky.mvp.ui.activity.my.widget.SelfPraticeInfoView selfPraticeInfoView,
                LinearLayout toolsParentView) {
        // The field count is passed straight through to the library base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.selfNumberInfoView = selfNumberInfoView;
        this.selfPraticeInfoView = selfPraticeInfoView;
        this.toolsParentView = toolsParentView;
    }
}
