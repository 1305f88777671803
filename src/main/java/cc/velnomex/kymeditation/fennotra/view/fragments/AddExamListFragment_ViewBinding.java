/*
 * ButterKnife-style view binding for AddExamListFragment. The constructor looks up the
 * refreshLayout and rv views inside the given root and stores them in the fragment's fields. If
 * either view is missing or has the wrong type, it throws. unbind clears both fields and the
 * stored target.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class AddExamListFragment_ViewBinding implements Unbinder {
    private AddExamListFragment target;

    public AddExamListFragment_ViewBinding(AddExamListFragment target, View source) {
        // The target is kept so that unbind can clear the same fragment's fields later.
        this.target = target;

        target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", MRecyclerView.class);
    }

    @Override
    public void unbind() {
        AddExamListFragment target = this.target;
        // The target is nulled below, so a second call to unbind always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reLayout = null;
        target.mRecyclerView = null;
    }
}
