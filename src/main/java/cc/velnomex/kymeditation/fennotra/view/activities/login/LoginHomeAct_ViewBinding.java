/*
 * Binds the eleven @BindView fields of LoginHomeAct to their layout views and releases them in
 * unbind. Each lookup fails if the id is missing or the view has another type, so the layout must
 * contain every id listed here. The tv_protocol, tv_privacy and ll_user_protocol ids are spelled
 * differently from their field names, and the error text names the field. cAgreeDialog is not
 * bound and stays untouched. unbind nulls every field and may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;

import com.dd.ShadowLayout;

public class LoginHomeAct_ViewBinding extends CBaseActivity_ViewBinding {
    private LoginHomeAct target;

    public LoginHomeAct_ViewBinding(LoginHomeAct target) {
        // The one-argument form searches under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginHomeAct_ViewBinding(LoginHomeAct target, View source) {
        super(target, source);

        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
        // slClose is looked up as ShadowLayout, so the view under that id must be of that type.
        target.slClose = Utils.findRequiredViewAsType(source, R.id.slClose, "field 'slClose'", ShadowLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
        target.ivTxt = Utils.findRequiredViewAsType(source, R.id.ivTxt, "field 'ivTxt'", AppCompatImageView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        target.llUserProtocol = Utils.findRequiredViewAsType(source, R.id.ll_user_protocol, "field 'llUserProtocol'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.llAgree = Utils.findRequiredViewAsType(source, R.id.llAgree, "field 'llAgree'", LinearLayout.class);
        target.ivAgree = Utils.findRequiredViewAsType(source, R.id.ivAgree, "field 'ivAgree'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        LoginHomeAct target = this.target;
        // Guards against a second unbind: target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.slClose = null;
        target.ivIcon = null;
        target.ivTxt = null;
        target.tvLogin = null;
        target.tvProtocol = null;
        target.tvPrivacy = null;
        target.llUserProtocol = null;
        target.ll = null;
        target.llAgree = null;
        target.ivAgree = null;

        // The base binding is released after this class's own fields are cleared.
        super.unbind();
    }
}
