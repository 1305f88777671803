/*
 * Looks up each view the activity annotates with @BindView inside a source view and assigns it to
 * the matching field. This happens after the superclass binding has filled the base activity's
 * fields. The one-argument constructor uses the window's decor view as that source. unbind undoes
 * the work in reverse order, clearing this class's fields before delegating to the superclass, and
 * it may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PlanQuestionAct_ViewBinding extends CBaseAct_ViewBinding {
    /**
     * Activity being bound. unbind sets it to null so that a second call can be detected.
     */
    private PlanQuestionAct target;

    public PlanQuestionAct_ViewBinding(PlanQuestionAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlanQuestionAct_ViewBinding(PlanQuestionAct target, View source) {
        // The superclass binds the base activity's views first, from the same source.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type. A layout change therefore fails at bind time rather than as a later null.
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
        target.toolbarHeader = Utils.findRequiredViewAsType(source, R.id.toolbarHeader, "field 'toolbarHeader'", Toolbar.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        PlanQuestionAct target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle2 = null;
        target.tvSub = null;
        target.toolbarHeader = null;
        target.coordinator = null;
        target.appBar = null;
        target.rv = null;
        target.tvBtn = null;

        // Base-activity fields are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
