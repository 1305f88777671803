/*
 * Connects PlanSelDayAct's title, list and Next button fields to views in its layout once the base
 * binding has run, and clears them in unbind. The one-argument constructor searches the window
 * decor view, and a missing id or a view of another type throws at lookup. unbind nulls its target
 * reference before the fields, so a second call throws instead of repeating the work.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

import com.noober.background.view.BLTextView;

public class PlanSelDayAct_ViewBinding extends CBaseAct_ViewBinding {
    private PlanSelDayAct target;

    @UiThread
    public PlanSelDayAct_ViewBinding(PlanSelDayAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanSelDayAct_ViewBinding(PlanSelDayAct target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", BLTextView.class);
    }

    @Override
    public void unbind() {
        PlanSelDayAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rv = null;
        target.tvNext = null;

        super.unbind();
    }
}
