/*
 * Binds eight views of a LoginPre.GetVerCodeHolder from source by resource id. They are the tvCode
 * text with its arrow and layout, an edit field, a header, a verification-code text view and two
 * layouts. unbind copies target into a local, clears the stored reference, then nulls each of the
 * eight fields, so the binding cannot be unbound twice.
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

public class LoginPre$GetVerCodeHolder_ViewBinding implements Unbinder {
    private LoginPre.GetVerCodeHolder target;

    public LoginPre$GetVerCodeHolder_ViewBinding(LoginPre.GetVerCodeHolder target, View source) {
        this.target = target;

        // Lookups run in this order; if one fails, the fields bound before it stay assigned and
        // the rest stay unset.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", AppCompatImageView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
        target.tvVerCode = Utils.findRequiredViewAsType(source, R.id.tvVerCode, "field 'tvVerCode'", TextView.class);
        target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The nulling below works on this local copy, because this.target is cleared first.
        LoginPre.GetVerCodeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCode = null;
        target.ivArrow = null;
        target.llCode = null;
        target.edit = null;
        target.ivHeader = null;
        target.tvVerCode = null;
        target.llOption = null;
        target.ll = null;
    }
}
