/*
 * Binds the single ll view of a LoginPre.BaseHolder and nulls it on unbind. The LoginHolder and
 * MobileHolder bindings extend this class, call its constructor first and finish their own unbind
 * by calling it.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$BaseHolder_ViewBinding implements Unbinder {
    private LoginPre.BaseHolder target;

    public LoginPre$BaseHolder_ViewBinding(LoginPre.BaseHolder target, View source) {
        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginPre.BaseHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll = null;
    }
}
