/*
 * Fills PlanRecAct's header holder with views looked up in the inflated header layout, and clears
 * them again on unbind. It is reached from the holder's constructor, which binds against the
 * header view rather than a window. It has no superclass binding, so it implements Unbinder
 * directly and its unbind does not delegate.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CChooseView;

public class PlanRecAct$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it is null after unbind.
     */
    private PlanRecAct.ViewHolder target;

    /**
     * source is the header view passed to ViewHolder's constructor, so every id below must exist
     * within that header layout.
     */
    public PlanRecAct$ViewHolder_ViewBinding(PlanRecAct.ViewHolder target, View source) {
        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.ivPlan = Utils.findRequiredViewAsType(source, R.id.ivPlan, "field 'ivPlan'", ImageView.class);
        target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
        target.tvPlanHint = Utils.findRequiredViewAsType(source, R.id.tvPlanHint, "field 'tvPlanHint'", TextView.class);
        target.ivUserCount = Utils.findRequiredViewAsType(source, R.id.ivUserCount, "field 'ivUserCount'", AppCompatImageView.class);
        target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tvUserCount, "field 'tvUserCount'", TextView.class);
        target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tvDayCount, "field 'tvDayCount'", TextView.class);
        target.viewSel = Utils.findRequiredViewAsType(source, R.id.viewSel, "field 'viewSel'", CChooseView.class);
        target.llPlan = Utils.findRequiredViewAsType(source, R.id.llPlan, "field 'llPlan'", LinearLayout.class);
        // line is declared as a plain View, so the untyped lookup is enough and no type check is
        // made.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvTitleSec = Utils.findRequiredViewAsType(source, R.id.tvTitleSec, "field 'tvTitleSec'", TextView.class);
    }

    @Override
    public void unbind() {
        PlanRecAct.ViewHolder target = this.target;
        // Rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll = null;
        target.ivPlan = null;
        target.tvPlanName = null;
        target.tvPlanHint = null;
        target.ivUserCount = null;
        target.tvUserCount = null;
        target.tvDayCount = null;
        target.viewSel = null;
        target.llPlan = null;
        target.line = null;
        target.tvTitleSec = null;
    }
}
