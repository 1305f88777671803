/*
 * Gives typed access to the eighteen named views and the root ConstraintLayout of the
 * activity_icon layout, plus the static ways to obtain a binding for it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_icon, and every bind overload
 * ends in ViewDataBinding.bind with the same id. The forms without a component supply
 * DataBindingUtil.getDefaultComponent(). Fields are final and set once by the protected
 * constructor, so the set of views is fixed for the life of the binding.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;

import com.dalnotra.kotlin.widget.MyScrollView;
import com.bralevex.biz_kit.common.views.KYTopBar;
import com.kotlin.ui.widget.imageview.CircleImageView;

public abstract class ActivityIconBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImg2;

    @NonNull
    public final RelativeLayout firstTitlebar;

    @NonNull
    public final LinearLayout flGetIcons;

    @NonNull
    public final LinearLayout flunGetIcons;

    @NonNull
    public final RecyclerView getRecyclerView;

    /**
     * Fields ending in 1 and 2 form parallel sets of the same widget types. The Impl fills the 1
     * set from slots 3 and 6 to 8, and the 2 set from slots 14 to 18.
     */
    @NonNull
    public final CircleImageView headView1;

    @NonNull
    public final CircleImageView headView2;

    @NonNull
    public final TextView iconCount1;

    @NonNull
    public final TextView iconCount2;

    @NonNull
    public final TextView nickName1;

    @NonNull
    public final TextView nickName2;

    @NonNull
    public final RelativeLayout notScrollTitle;

    /**
     * Unlike the other fields, this is the layout root itself. The Impl fills it from slot 0 of
     * the mapped array and clears its tag.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MyScrollView scrollview;

    @NonNull
    public final AppCompatTextView sure1;

    @NonNull
    public final AppCompatTextView sure2;

    @NonNull
    public final KYTopBar topBar;

    @NonNull
    public final RecyclerView ungetRecyclerView;

    @NonNull
    public final LinearLayout userInfoView;

    /**
     * Nineteen view parameters arrive in the same order as the field declarations, and each is
     * assigned once. A subclass must pass them in exactly this order: two RecyclerViews, two
     * CircleImageViews and several TextViews share types, so a swap would still compile.
     */
    protected ActivityIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView backImg2, RelativeLayout firstTitlebar, LinearLayout flGetIcons,
        LinearLayout flunGetIcons, RecyclerView getRecyclerView, CircleImageView headView1,
        CircleImageView headView2, TextView iconCount1, TextView iconCount2, TextView nickName1,
        TextView nickName2, RelativeLayout notScrollTitle, ConstraintLayout rootView,
        MyScrollView scrollview, AppCompatTextView sure1, AppCompatTextView sure2,
        KYTopBar topBar, RecyclerView ungetRecyclerView, LinearLayout userInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImg2 = backImg2;
        this.firstTitlebar = firstTitlebar;
        this.flGetIcons = flGetIcons;
        this.flunGetIcons = flunGetIcons;
        this.getRecyclerView = getRecyclerView;
        this.headView1 = headView1;
        this.headView2 = headView2;
        this.iconCount1 = iconCount1;
        this.iconCount2 = iconCount2;
        this.nickName1 = nickName1;
        this.nickName2 = nickName2;
        this.notScrollTitle = notScrollTitle;
        this.rootView = rootView;
        this.scrollview = scrollview;
        this.sure1 = sure1;
        this.sure2 = sure2;
        this.topBar = topBar;
        this.ungetRecyclerView = ungetRecyclerView;
        this.userInfoView = userInfoView;
    }

    @NonNull
    public static ActivityIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false lends only layout parameters; with true the
        // inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIconBinding>inflateInternal(inflater, R.layout.activity_icon, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIconBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless one was set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root is unattached and its layout_ attributes are not
        // applied.
        return ViewDataBinding.<ActivityIconBinding>inflateInternal(inflater, R.layout.activity_icon, null, false, component);
    }

    public static ActivityIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIconBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an activity_icon layout; the general result is cast to this
        // type.
        return (ActivityIconBinding)bind(component, view, R.layout.activity_icon);
    }
}
