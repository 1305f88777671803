/*
 * Binds the plan summary activity's views: each required view is looked up by id and cast to its
 * type, then stored in the activity's fields, and unbind nulls those fields before the base
 * binding is released.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CPlanBtnView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

public class PlanMyListAct_ViewBinding extends CBaseAct_ViewBinding {
    private PlanMyListAct target;

    public PlanMyListAct_ViewBinding(PlanMyListAct target) {
        // Without an explicit source, lookup uses the window's decor view, which needs the content
        // layout already set.
        this(target, target.getWindow().getDecorView());
    }

    public PlanMyListAct_ViewBinding(PlanMyListAct target, View source) {
        super(target, source);

        this.target = target;

        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", TextView.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
        // The view with id refreshLayout is stored in the field reLayout.
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
        target.vHis = Utils.findRequiredViewAsType(source, R.id.vHis, "field 'vHis'", CPlanBtnView.class);
        target.vUnlock = Utils.findRequiredViewAsType(source, R.id.vUnlock, "field 'vUnlock'", CPlanBtnView.class);
        target.vCollect = Utils.findRequiredViewAsType(source, R.id.vCollect, "field 'vCollect'", CPlanBtnView.class);
    }

    @Override
    public void unbind() {
        PlanMyListAct target = this.target;

        // Calling unbind twice throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so the guard above catches any later call.
        this.target = null;

        target.tvDay = null;
        target.tvMinute = null;
        target.tvFinish = null;
        target.reLayout = null;
        target.vHis = null;
        target.vUnlock = null;
        target.vCollect = null;

        // The base binding is released last, after this class's own fields are cleared.
        super.unbind();
    }
}
