/*
 * Binds six views of a LoginPre.FillOtherInfoHolder from source by resource id: a header image,
 * three text views and two linear layouts. unbind sets the same six fields back to null. The list
 * in unbind mirrors the constructor, so a view added to one must be added to the other.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$FillOtherInfoHolder_ViewBinding implements Unbinder {
    private LoginPre.FillOtherInfoHolder target;

    public LoginPre$FillOtherInfoHolder_ViewBinding(LoginPre.FillOtherInfoHolder target, View source) {
        this.target = target;

        // The id, the quoted field name and the class must all match; the quoted name appears only
        // in the exception text when the lookup fails.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tvStr, "field 'tvStr'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
        target.tvFix = Utils.findRequiredViewAsType(source, R.id.tvFix, "field 'tvFix'", TextView.class);
        target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginPre.FillOtherInfoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvStr = null;
        target.tvNo = null;
        target.tvFix = null;
        target.llOption = null;
        target.ll = null;
    }
}
