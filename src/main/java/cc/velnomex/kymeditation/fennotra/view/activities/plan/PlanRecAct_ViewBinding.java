/*
 * Connects PlanRecAct's view fields to its layout and clears them again later. The one-argument
 * constructor takes the activity's window decor view as the search root. The two-argument one lets
 * the base binding run first, then looks up each required view by id and casts it to the field's
 * type. unbind clears the held target before the fields, so a second call throws instead of
 * touching a released activity.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PlanRecAct_ViewBinding extends CBaseAct_ViewBinding {
    private PlanRecAct target;

    @UiThread
    public PlanRecAct_ViewBinding(PlanRecAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanRecAct_ViewBinding(PlanRecAct target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so layout changes must keep these ids and classes.
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
        target.toolbarHeader = Utils.findRequiredViewAsType(source, R.id.toolbarHeader, "field 'toolbarHeader'", Toolbar.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.wrv = Utils.findRequiredViewAsType(source, R.id.wrv, "field 'wrv'", WrapRecyclerView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        PlanRecAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle2 = null;
        target.tvSub = null;
        target.toolbarHeader = null;
        target.coordinator = null;
        target.appBar = null;
        target.wrv = null;
        target.tvBtn = null;

        // The base class is released last, after this class's own fields.
        super.unbind();
    }
}
