/*
 * Binds a header image, two text views and two layouts of a LoginPre.GetVerCodeLeftHolder from
 * source, and unbind nulls them again. Unlike the GetVerCodeHolder binding, it does no edit,
 * tvCode, ivArrow or llCode lookup, so its layout needs only these five ids.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$GetVerCodeLeftHolder_ViewBinding implements Unbinder {
    private LoginPre.GetVerCodeLeftHolder target;

    public LoginPre$GetVerCodeLeftHolder_ViewBinding(LoginPre.GetVerCodeLeftHolder target, View source) {
        this.target = target;

        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tvStr, "field 'tvStr'", TextView.class);
        // This looks up the same R.id.tvVerCode as the GetVerCodeHolder and MobileHolder bindings.
        target.tvVerCode = Utils.findRequiredViewAsType(source, R.id.tvVerCode, "field 'tvVerCode'", TextView.class);
        target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginPre.GetVerCodeLeftHolder target = this.target;
        // Throws on a second call, because the first call already set target to null on the next
        // line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvStr = null;
        target.tvVerCode = null;
        target.llOption = null;
        target.ll = null;
    }
}
