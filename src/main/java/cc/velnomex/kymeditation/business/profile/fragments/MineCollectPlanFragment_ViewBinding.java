/*
 * Binds MineCollectPlanFragment's rv field to the view with id rv after the base binding, throwing
 * if that view is missing or is not a WrapRecyclerView. Unbind clears the field again.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

public class MineCollectPlanFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MineCollectPlanFragment target;

    public MineCollectPlanFragment_ViewBinding(MineCollectPlanFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        MineCollectPlanFragment target = this.target;
        // The first unbind clears target, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        super.unbind();
    }
}
