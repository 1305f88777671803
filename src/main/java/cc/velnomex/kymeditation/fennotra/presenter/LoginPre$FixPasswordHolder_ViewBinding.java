/*
 * Binds seven views of a LoginPre.FixPasswordHolder from source: an EditText, two image views,
 * three linear layouts and one text view. unbind sets all seven back to null. The constructor must
 * run before the holder reads any of these fields, and unbind may run only once, because a second
 * call throws.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$FixPasswordHolder_ViewBinding implements Unbinder {
    private LoginPre.FixPasswordHolder target;

    public LoginPre$FixPasswordHolder_ViewBinding(LoginPre.FixPasswordHolder target, View source) {
        this.target = target;

        // edit is requested as an EditText, so if the layout holds another view type under this
        // id, the constructor throws.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.ivEye = Utils.findRequiredViewAsType(source, R.id.ivEye, "field 'ivEye'", AppCompatImageView.class);
        target.llEye = Utils.findRequiredViewAsType(source, R.id.llEye, "field 'llEye'", LinearLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginPre.FixPasswordHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the holder keeps no references to the bound views.
        target.edit = null;
        target.ivEye = null;
        target.llEye = null;
        target.ivHeader = null;
        target.tvLogin = null;
        target.llOption = null;
        target.ll = null;
    }
}
