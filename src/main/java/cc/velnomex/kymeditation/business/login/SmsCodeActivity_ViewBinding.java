/*
 * Connects SmsCodeActivity to its layout. The one-argument constructor binds against the window's
 * decor view. The two-argument one runs the base binding first, then looks up five views by id and
 * casts each to its declared type. unbind clears the same five fields and then the base bindings,
 * and throws IllegalStateException if called again.
 */
package cc.velnomex.kymeditation.business.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity_ViewBinding;
import cc.velnomex.kymeditation.widgets.CodeEditView;

public class SmsCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SmsCodeActivity target;

  public SmsCodeActivity_ViewBinding(SmsCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsCodeActivity_ViewBinding(SmsCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from source or holds a view of another type, naming
    // the field in the message.
    target.mTxtPhoneDesc = Utils.findRequiredViewAsType(source, R.id.tv_phone_desc, "field 'mTxtPhoneDesc'", TextView.class);
    target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTxtNext'", TextView.class);
    target.mTxtReceive = Utils.findRequiredViewAsType(source, R.id.tv_not_receive, "field 'mTxtReceive'", TextView.class);
    target.mCodeEditView = Utils.findRequiredViewAsType(source, R.id.code_edit_view, "field 'mCodeEditView'", CodeEditView.class);
    target.mImgPhone = Utils.findRequiredViewAsType(source, R.id.iv_login_phone, "field 'mImgPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPhoneDesc = null;
    target.mTxtNext = null;
    target.mTxtReceive = null;
    target.mCodeEditView = null;
    target.mImgPhone = null;

    super.unbind();
  }
}
