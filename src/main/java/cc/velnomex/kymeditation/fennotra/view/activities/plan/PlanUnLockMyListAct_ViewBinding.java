/*
 * Binds PlanUnLockMyListAct's view fields by id from a root view, after the base class has bound
 * its own fields. unbind nulls those fields, then lets the base class clear its own. A second
 * unbind call is rejected.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class PlanUnLockMyListAct_ViewBinding extends CBaseAct_ViewBinding {
    private PlanUnLockMyListAct target;

    public PlanUnLockMyListAct_ViewBinding(PlanUnLockMyListAct target) {
        // Uses the activity window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public PlanUnLockMyListAct_ViewBinding(PlanUnLockMyListAct target, View source) {
        // The base binding binds the CBaseAct fields first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type, naming the
        // field in the message.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
        target.ivNull = Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", AppCompatImageView.class);
        target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
        target.ivNullTxtIcon = Utils.findRequiredViewAsType(source, R.id.ivNullTxtIcon, "field 'ivNullTxtIcon'", AppCompatImageView.class);
        target.tvNullBtn = Utils.findRequiredViewAsType(source, R.id.tvNullBtn, "field 'tvNullBtn'", TextView.class);
        target.llNullBtn = Utils.findRequiredViewAsType(source, R.id.llNullBtn, "field 'llNullBtn'", LinearLayout.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PlanUnLockMyListAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind call fails the null check
        // above.
        this.target = null;

        target.rv = null;
        target.reLayout = null;
        target.ivNull = null;
        target.tvNullHint = null;
        target.ivNullTxtIcon = null;
        target.tvNullBtn = null;
        target.llNullBtn = null;
        target.llNull = null;

        // The base class fields are released last.
        super.unbind();
    }
}
