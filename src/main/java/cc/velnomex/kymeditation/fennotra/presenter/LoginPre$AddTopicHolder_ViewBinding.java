/*
 * Binds six views from an inflated layout into the fields of a LoginPre.AddTopicHolder and clears
 * them again on unbind. The constructor looks up each view by resource id and assigns it directly
 * to the holder. unbind first drops its reference to the holder and then nulls each field, so the
 * binding can be released only once.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$AddTopicHolder_ViewBinding implements Unbinder {
    private LoginPre.AddTopicHolder target;

    public LoginPre$AddTopicHolder_ViewBinding(LoginPre.AddTopicHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when source lacks the id or the view
        // has another type, so the layout must contain all six ids.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tvStr, "field 'tvStr'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
        target.tvFix = Utils.findRequiredViewAsType(source, R.id.tvFix, "field 'tvFix'", TextView.class);
        target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginPre.AddTopicHolder target = this.target;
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
