/*
 * Binds the comments activity's list and refresh layout: each is looked up by id and cast, then
 * stored in the activity's fields, and unbind clears them again.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class PlanFeelingAct_ViewBinding extends CBaseAct_ViewBinding {
    private PlanFeelingAct target;

    public PlanFeelingAct_ViewBinding(PlanFeelingAct target) {
        // With no source view, the window's decor view is searched, so the layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    public PlanFeelingAct_ViewBinding(PlanFeelingAct target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        // The view with id refreshLayout goes into the field reLayout.
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PlanFeelingAct target = this.target;

        // Guards against a second unbind after the fields were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rv = null;
        target.reLayout = null;

        super.unbind();
    }
}
