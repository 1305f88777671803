/*
 * Binds the editor activity's views: each required view is looked up by id and cast to its type,
 * then stored in the activity's fields, and unbind clears them again.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

public class PlanEditAct_ViewBinding extends CBaseAct_ViewBinding {
    private PlanEditAct target;

    public PlanEditAct_ViewBinding(PlanEditAct target) {
        // With no source view, the window's decor view is searched, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PlanEditAct_ViewBinding(PlanEditAct target, View source) {
        super(target, source);

        this.target = target;

        target.llClose = Utils.findRequiredViewAsType(source, R.id.llClose, "field 'llClose'", LinearLayout.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.llSend = Utils.findRequiredViewAsType(source, R.id.llSend, "field 'llSend'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PlanEditAct target = this.target;

        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.llClose = null;
        target.et = null;
        target.ll = null;
        target.tvCount = null;
        target.llSend = null;

        super.unbind();
    }
}
