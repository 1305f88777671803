/*
 * Gives typed access to the one RecyclerView of R.layout.sub_fragment_home_teaparty, and provides
 * static factories that inflate that layout or bind a view already inflated from it. The
 * non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones. Those call ViewDataBinding with the layout id and return the result as this
 * type.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;

/**
 * 茶话会
 */
public abstract class SubFragmentHomeTeapartyBinding extends ViewDataBinding {
    /**
     * The only view exposed here; it is assigned once in the constructor from the view mapping.
     */
    @NonNull
    public final RecyclerView teapartyRoomRecycler;

    protected SubFragmentHomeTeapartyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView teapartyRoomRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.teapartyRoomRecycler = teapartyRoomRecycler;
    }

    @NonNull
    public static SubFragmentHomeTeapartyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the views are not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubFragmentHomeTeapartyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides what is inflated; it must match this binding type for the result
        // to be usable.
        return ViewDataBinding.<SubFragmentHomeTeapartyBinding>inflateInternal(inflater, R.layout.sub_fragment_home_teaparty, root, attachToRoot, component);
    }

    @NonNull
    public static SubFragmentHomeTeapartyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the top view gets no layout parameters
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubFragmentHomeTeapartyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SubFragmentHomeTeapartyBinding>inflateInternal(inflater, R.layout.sub_fragment_home_teaparty, null, false, component);
    }

    public static SubFragmentHomeTeapartyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubFragmentHomeTeapartyBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the library returning a binding for the layout id passed here.
        return (SubFragmentHomeTeapartyBinding)bind(component, view, R.layout.sub_fragment_home_teaparty);
    }
}
