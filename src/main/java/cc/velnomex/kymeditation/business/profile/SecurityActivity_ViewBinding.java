/*
 * Connects SecurityActivity's view fields to the views in its layout. The constructor finds each
 * view by id under the given root and stores it in the matching field. A missing view or a view of
 * the wrong type fails at that point. unbind sets every field to null and clears the target.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

public class SecurityActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private SecurityActivity target;

  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // With no root given, the window's decor view is used, so all ids are searched in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityActivity_ViewBinding(SecurityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTVPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTVPhone'", TextView.class);
    target.mTVPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTVPwd'", TextView.class);
    target.mTVWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'mTVWx'", TextView.class);
    target.mTVWb = Utils.findRequiredViewAsType(source, R.id.tv_wb, "field 'mTVWb'", TextView.class);
    target.mTVQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTVQq'", TextView.class);
    target.mLayPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mLayPhone'", RelativeLayout.class);
    target.mLayPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'mLayPwd'", RelativeLayout.class);
    target.mLayWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'mLayWx'", RelativeLayout.class);
    target.mLayWb = Utils.findRequiredViewAsType(source, R.id.rl_wb, "field 'mLayWb'", RelativeLayout.class);
    target.mLayQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'mLayQq'", RelativeLayout.class);
    target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rlLogout, "field 'rlLogout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVPhone = null;
    target.mTVPwd = null;
    target.mTVWx = null;
    target.mTVWb = null;
    target.mTVQq = null;
    target.mLayPhone = null;
    target.mLayPwd = null;
    target.mLayWx = null;
    target.mLayWb = null;
    target.mLayQq = null;
    target.rlLogout = null;

    // Bindings held by the base class are released after this class's own fields.
    super.unbind();
  }
}
