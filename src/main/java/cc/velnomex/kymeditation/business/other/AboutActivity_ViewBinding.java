/*
 * Binds AboutActivity's version text and four row layouts from a view tree, on top of the bindings
 * its base class makes, and clears them again on unbind.
 */
package cc.velnomex.kymeditation.business.other;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private AboutActivity target;

    /**
     * Uses the window's decor view, so every id is looked up across the whole activity window.
     */
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // field name goes into that error message.
        target.mTxtVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTxtVersion'", TextView.class);
        target.mLayAppProcotol = Utils.findRequiredViewAsType(source, R.id.fl_app_protocol, "field 'mLayAppProcotol'", FrameLayout.class);
        target.mLayUserProtocol = Utils.findRequiredViewAsType(source, R.id.fl_user_protocol, "field 'mLayUserProtocol'", FrameLayout.class);
        target.mLayConsultProtocol = Utils.findRequiredViewAsType(source, R.id.fl_consult_protocol, "field 'mLayConsultProtocol'", FrameLayout.class);
        target.flPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.flPrivacyPolicy, "field 'flPrivacyPolicy'", FrameLayout.class);
    }

    /**
     * May be called only once, because target is nulled on the first call and a second call
     * throws. The subclass fields are cleared before super.unbind clears the base ones.
     */
    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTxtVersion = null;
        target.mLayAppProcotol = null;
        target.mLayUserProtocol = null;
        target.mLayConsultProtocol = null;
        target.flPrivacyPolicy = null;

        super.unbind();
    }
}
