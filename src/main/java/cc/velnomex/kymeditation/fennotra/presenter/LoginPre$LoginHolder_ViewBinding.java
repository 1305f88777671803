/*
 * Extends the BaseHolder binding to bind a LoginPre.LoginHolder. The superclass binds ll, then
 * this constructor binds the header, the two image-and-layout pairs and llOption. unbind clears
 * this class's six fields and then delegates to the superclass, which clears ll.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$LoginHolder_ViewBinding extends LoginPre$BaseHolder_ViewBinding {
    /**
     * This is separate from the superclass's private target, so each level does its own null check
     * and clearing.
     */
    private LoginPre.LoginHolder target;

    public LoginPre$LoginHolder_ViewBinding(LoginPre.LoginHolder target, View source) {
        // super runs first, so ll is assigned before the lookups below.
        super(target, source);
        this.target = target;

        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
        target.ivWX = Utils.findRequiredViewAsType(source, R.id.ivWX, "field 'ivWX'", ImageView.class);
        target.llWX = Utils.findRequiredViewAsType(source, R.id.llWX, "field 'llWX'", LinearLayout.class);
        target.ivMobile = Utils.findRequiredViewAsType(source, R.id.ivMobile, "field 'ivMobile'", ImageView.class);
        target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
        target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginPre.LoginHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.ivWX = null;
        target.llWX = null;
        target.ivMobile = null;
        target.llMobile = null;
        target.llOption = null;

        // This comes last because only the superclass clears ll; without this call ll would stay
        // bound.
        super.unbind();
    }
}
