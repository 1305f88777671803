/*
 * Binds the three @BindView fields of MsgCommunityFragment to views looked up by id in the given
 * root, and sets them back to null on unbind. findRequiredViewAsType fails at bind time if a view
 * is missing or of the wrong type.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MsgCommunityFragment_ViewBinding implements Unbinder {
    private MsgCommunityFragment target;

    public MsgCommunityFragment_ViewBinding(MsgCommunityFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgCommunityFragment target = this.target;
        // A second unbind throws, because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.reLayout = null;
        target.tvNull = null;
    }
}
