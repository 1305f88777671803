/*
 * Wires the password-reset screen's views into PwdResetActivity's fields after the base class
 * binds its own, and clears them again on unbind. Each id is looked up under the source view,
 * which is the window's decor view by default. Binding happens once in the constructor, and unbind
 * is allowed only once.
 */
package cc.velnomex.kymeditation.business.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity_ViewBinding;

public class PwdResetActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind so a second unbind fails.
   */
  private PwdResetActivity target;

  public PwdResetActivity_ViewBinding(PwdResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdResetActivity_ViewBinding(PwdResetActivity target, View source) {
    // The base binding runs first, so base fields are filled before these.
    super(target, source);

    this.target = target;

    // Each call throws if the id is absent or the view is of a different type, naming the field in
    // the error. All 11 ids must exist in the layout.
    target.mImgLock = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'mImgLock'", ImageView.class);
    target.mImgPhone = Utils.findRequiredViewAsType(source, R.id.iv_login_phone, "field 'mImgPhone'", ImageView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtInputPhone'", EditText.class);
    target.mLayPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLayPhone'", LinearLayout.class);
    target.mLayPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd_login, "field 'mLayPwd'", LinearLayout.class);
    target.mLayHintForgetPwd = Utils.findRequiredViewAsType(source, R.id.lay_hint_forget_pwd, "field 'mLayHintForgetPwd'", RelativeLayout.class);
    target.mTxtCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'mTxtCountryCode'", TextView.class);
    target.mImgDownPop = Utils.findRequiredViewAsType(source, R.id.iv_down_pop, "field 'mImgDownPop'", ImageView.class);
    target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTxtNext'", TextView.class);
    target.mTxtPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'mTxtPhoneTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PwdResetActivity target = this.target;
    // A repeated unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLock = null;
    target.mImgPhone = null;
    target.mEtPwd = null;
    target.mEtInputPhone = null;
    target.mLayPhone = null;
    target.mLayPwd = null;
    target.mLayHintForgetPwd = null;
    target.mTxtCountryCode = null;
    target.mImgDownPop = null;
    target.mTxtNext = null;
    target.mTxtPhoneTitle = null;

    // The base class clears its own fields after this class has cleared its fields.
    super.unbind();
  }
}
