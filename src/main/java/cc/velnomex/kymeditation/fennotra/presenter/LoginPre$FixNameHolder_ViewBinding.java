/*
 * Binds the header image, three text views and two layouts of a LoginPre.FixNameHolder from
 * source, and unbind releases them. It implements Unbinder directly rather than extending the
 * BaseHolder binding, so it binds and clears ll itself.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$FixNameHolder_ViewBinding implements Unbinder {
    private LoginPre.FixNameHolder target;

    public LoginPre$FixNameHolder_ViewBinding(LoginPre.FixNameHolder target, View source) {
        this.target = target;

        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tvStr, "field 'tvStr'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
        target.tvFix = Utils.findRequiredViewAsType(source, R.id.tvFix, "field 'tvFix'", TextView.class);
        target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginPre.FixNameHolder target = this.target;
        // Guards against a repeated unbind: once target has been set to null, the next call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvStr = null;
        target.tvNo = null;
        target.tvFix = null;
        target.llOption = null;
        // ll is nulled here directly because no superclass binding clears it.
        target.ll = null;
    }
}
