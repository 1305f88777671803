/*
 * Connects the nine view fields of TeaPartyEvaluateActivity to views found by id under a root
 * view, and clears them again on unbind. The single-argument constructor uses the activity
 * window's decor view as that root. ButterKnife's findRequiredViewAsType throws when a view is
 * missing or has the wrong type, and the quoted field name is used in that error message.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.teaparty;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.view.activities.teaparty.widget.EvaluateStarView;
import cc.velnomex.kymeditation.fennotra.widgets.CountNumTextView;
import cc.velnomex.kymeditation.fennotra.widgets.common.CommonToolBar;

public class TeaPartyEvaluateActivity_ViewBinding extends CBaseAct_ViewBinding {
    /**
     * Holds the bound activity until unbind; null here marks the bindings as already cleared.
     */
    private TeaPartyEvaluateActivity target;

    public TeaPartyEvaluateActivity_ViewBinding(TeaPartyEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeaPartyEvaluateActivity_ViewBinding(TeaPartyEvaluateActivity target, View source) {
        // The superclass binds its own views first, then this class fills the fields it declares.
        super(target, source);

        this.target = target;

        target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolBar'", CommonToolBar.class);
        target.mScore1 = Utils.findRequiredViewAsType(source, R.id.eva_one, "field 'mScore1'", EvaluateStarView.class);
        target.mScore2 = Utils.findRequiredViewAsType(source, R.id.eva_two, "field 'mScore2'", EvaluateStarView.class);
        target.mScore3 = Utils.findRequiredViewAsType(source, R.id.eva_three, "field 'mScore3'", EvaluateStarView.class);
        target.mScore4 = Utils.findRequiredViewAsType(source, R.id.eva_four, "field 'mScore4'", EvaluateStarView.class);
        target.mScore5 = Utils.findRequiredViewAsType(source, R.id.eva_five, "field 'mScore5'", EvaluateStarView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.eva_content, "field 'mContent'", EditText.class);
        target.mNumTextView = Utils.findRequiredViewAsType(source, R.id.countnum_textview, "field 'mNumTextView'", CountNumTextView.class);
    }

    @Override
    public void unbind() {
        TeaPartyEvaluateActivity target = this.target;
        // A second unbind fails fast instead of clearing fields on a detached target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a re-entrant unbind sees the
        // cleared state.
        this.target = null;

        target.mCommonToolBar = null;
        target.mScore1 = null;
        target.mScore2 = null;
        target.mScore3 = null;
        target.mScore4 = null;
        target.mScore5 = null;
        target.mRadioGroup = null;
        target.mContent = null;
        target.mNumTextView = null;

        // The superclass is unbound last, after this class's fields, mirroring the constructor
        // order.
        super.unbind();
    }
}
