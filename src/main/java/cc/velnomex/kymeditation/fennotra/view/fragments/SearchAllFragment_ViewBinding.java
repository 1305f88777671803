/*
 * Fills and clears SearchAllFragment's two bound views. The constructor looks up the list and
 * refresh layout in the inflated view by id and expected type, and unbind sets both fields back to
 * null.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class SearchAllFragment_ViewBinding implements Unbinder {
    private SearchAllFragment target;

    @UiThread
    public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAllFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw instead of running twice.
        this.target = null;

        target.rv = null;
        target.reLayout = null;
    }
}
