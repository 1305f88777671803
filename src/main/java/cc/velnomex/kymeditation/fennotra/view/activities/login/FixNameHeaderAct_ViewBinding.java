/*
 * Binds the five views of the nickname and avatar screen into FixNameHeaderAct's fields and clears
 * them again. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or a wrong
 * view type fails at bind time rather than later as a null field. The parent binding runs before
 * these lookups, and its unbind runs after these fields are cleared.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

public class FixNameHeaderAct_ViewBinding extends CBaseAct_ViewBinding {
    private FixNameHeaderAct target;

    public FixNameHeaderAct_ViewBinding(FixNameHeaderAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public FixNameHeaderAct_ViewBinding(FixNameHeaderAct target, View source) {
        super(target, source);
        this.target = target;
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", AppCompatImageView.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    }

    @Override
    public void unbind() {
        FixNameHeaderAct target = this.target;
        // Guards against a second unbind: target is nulled by the first call, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.ivPhoto = null;
        target.tvFinish = null;
        target.ll = null;
        target.et = null;

        super.unbind();
    }
}
