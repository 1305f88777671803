/*
 * Binds five views of a LoginPre.EndHolder from source by resource id and nulls them on unbind.
 * The holder's fields are null until this constructor runs and are null again after unbind, so the
 * holder can use them only in between.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$EndHolder_ViewBinding implements Unbinder {
    private LoginPre.EndHolder target;

    public LoginPre$EndHolder_ViewBinding(LoginPre.EndHolder target, View source) {
        this.target = target;

        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tvStr, "field 'tvStr'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
        // ll is looked up last, and a failed lookup stops the constructor there, leaving the
        // fields before it already assigned.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginPre.EndHolder target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvStr = null;
        target.tvLogin = null;
        target.llOption = null;
        target.ll = null;
    }
}
