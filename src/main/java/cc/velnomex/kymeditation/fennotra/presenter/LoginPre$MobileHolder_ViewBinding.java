/*
 * Binds a LoginPre.MobileHolder in two steps: the base binding fetches ll, then this constructor
 * fetches eight more views. These are the code text, arrow and layout, an edit field, a header,
 * the password and verification-code text views, and llOption. unbind nulls those eight and then
 * calls super.unbind to clear ll.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$MobileHolder_ViewBinding extends LoginPre$BaseHolder_ViewBinding {
    private LoginPre.MobileHolder target;

    public LoginPre$MobileHolder_ViewBinding(LoginPre.MobileHolder target, View source) {
        // The superclass constructor stores the same holder in its own private field before this
        // assignment runs.
        super(target, source);
        this.target = target;

        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", AppCompatImageView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
        target.tvVerCode = Utils.findRequiredViewAsType(source, R.id.tvVerCode, "field 'tvVerCode'", TextView.class);
        target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginPre.MobileHolder target = this.target;
        // A repeated unbind throws here before reaching the superclass, whose own check would also
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCode = null;
        target.ivArrow = null;
        target.llCode = null;
        target.edit = null;
        target.ivHeader = null;
        target.tvPassword = null;
        target.tvVerCode = null;
        target.llOption = null;

        // This runs after this level's clearing, so that both levels release their references.
        super.unbind();
    }
}
