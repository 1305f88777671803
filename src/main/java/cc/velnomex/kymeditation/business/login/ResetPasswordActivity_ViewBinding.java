/*
 * Connects ResetPasswordActivity to its layout. The one-argument constructor binds against the
 * window's decor view. The two-argument one runs the toolbar base binding first and then looks up
 * the three password fields by id. unbind clears those fields before the base class clears its
 * own.
 */
package cc.velnomex.kymeditation.business.login;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.widgets.PasswordLayout;

public class ResetPasswordActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ResetPasswordActivity target;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // PasswordLayout, and the quoted field name goes into that error.
    target.mLayOrigin = Utils.findRequiredViewAsType(source, R.id.pl_origin_pwd, "field 'mLayOrigin'", PasswordLayout.class);
    target.mLayNew = Utils.findRequiredViewAsType(source, R.id.pl_new_pwd, "field 'mLayNew'", PasswordLayout.class);
    target.mLaySure = Utils.findRequiredViewAsType(source, R.id.pl_new_sure, "field 'mLaySure'", PasswordLayout.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayOrigin = null;
    target.mLayNew = null;
    target.mLaySure = null;

    super.unbind();
  }
}
