/*
 * Connects PlanSearchResultAct's list and refresh-layout fields to views in its layout after the
 * base binding runs, and clears them in unbind. The one-argument constructor searches from the
 * window decor view, and a missing id or a wrong view type throws. Because the target reference is
 * nulled first, calling unbind twice throws.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class PlanSearchResultAct_ViewBinding extends CBaseAct_ViewBinding {
    private PlanSearchResultAct target;

    @UiThread
    public PlanSearchResultAct_ViewBinding(PlanSearchResultAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanSearchResultAct_ViewBinding(PlanSearchResultAct target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PlanSearchResultAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.reLayout = null;

        super.unbind();
    }
}
