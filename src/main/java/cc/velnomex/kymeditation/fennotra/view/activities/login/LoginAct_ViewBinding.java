/*
 * Connects LoginAct's five @BindView fields to views in its layout and clears them again. Each
 * lookup uses findRequiredViewAsType, which fails if the id is missing or the view has another
 * type; unbind nulls the fields and may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.MScrollView;

public class LoginAct_ViewBinding extends CBaseActivity_ViewBinding {
    private LoginAct target;

    public LoginAct_ViewBinding(LoginAct target) {
        // Without an explicit root view, lookups search under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginAct_ViewBinding(LoginAct target, View source) {
        super(target, source);

        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", MScrollView.class);
    }

    @Override
    public void unbind() {
        LoginAct target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll = null;
        target.ivClose = null;
        target.ivIcon = null;
        target.llContent = null;
        target.sv = null;

        super.unbind();
    }
}
