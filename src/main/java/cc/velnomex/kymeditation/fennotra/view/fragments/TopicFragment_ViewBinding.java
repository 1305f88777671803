/*
 * Connects a TopicFragment's rv, reLayout and ll fields to views of an inflated layout by resource
 * id, and releases them again.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class TopicFragment_ViewBinding implements Unbinder {
    private TopicFragment target;

    /**
     * Each lookup requires a view of the stated type under that id, and otherwise fails with an
     * exception naming the field.
     */
    public TopicFragment_ViewBinding(TopicFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TopicFragment target = this.target;
        // A second unbind throws because the first one cleared target. The fields are then nulled
        // so the fragment keeps no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.reLayout = null;
        target.ll = null;
    }
}
