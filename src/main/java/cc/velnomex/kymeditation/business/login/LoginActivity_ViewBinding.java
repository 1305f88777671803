/*
 * Wires the login screen's views into LoginActivity's fields after the base class has bound its
 * own views, and clears those fields again on unbind. Each view is looked up by id under one
 * source view, which is the window's decor view unless a source is passed in. Binding happens once
 * in the constructor, and unbind may run only once after that.
 */
package cc.velnomex.kymeditation.business.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields were filled; a null value means unbind has already run.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks the ids up across the whole window, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The base binding runs first, so base fields are set before the login-specific ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the error. So the layout must contain all 18 ids used here.
    target.mImgPhone = Utils.findRequiredViewAsType(source, R.id.iv_login_phone, "field 'mImgPhone'", ImageView.class);
    target.mImgQQ = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'mImgQQ'", ImageView.class);
    target.mImgWeChat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mImgWeChat'", ImageView.class);
    target.mImgSina = Utils.findRequiredViewAsType(source, R.id.iv_sina, "field 'mImgSina'", ImageView.class);
    target.mImgDownPop = Utils.findRequiredViewAsType(source, R.id.iv_down_pop, "field 'mImgDownPop'", ImageView.class);
    target.mTxtCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'mTxtCountryCode'", TextView.class);
    target.mTxtProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTxtProtocol'", TextView.class);
    target.mTxtLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_cn_title, "field 'mTxtLoginHint'", TextView.class);
    target.mTxtPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mTxtPrivacy'", TextView.class);
    target.mTxtToSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_code_login, "field 'mTxtToSmsCode'", TextView.class);
    target.mTxtToPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'mTxtToPwd'", TextView.class);
    target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTxtNext'", TextView.class);
    target.mTxtMissPwd = Utils.findRequiredViewAsType(source, R.id.tv_miss_pwd, "field 'mTxtMissPwd'", TextView.class);
    target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtInputPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'mEtPwd'", EditText.class);
    target.mLayPwdLogin = Utils.findRequiredViewAsType(source, R.id.ll_pwd_login, "field 'mLayPwdLogin'", LinearLayout.class);
    target.mLayThird = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'mLayThird'", LinearLayout.class);
    target.mLayUserProtocol = Utils.findRequiredViewAsType(source, R.id.ll_user_protocol, "field 'mLayUserProtocol'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind; clearing target next makes any further call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPhone = null;
    target.mImgQQ = null;
    target.mImgWeChat = null;
    target.mImgSina = null;
    target.mImgDownPop = null;
    target.mTxtCountryCode = null;
    target.mTxtProtocol = null;
    target.mTxtLoginHint = null;
    target.mTxtPrivacy = null;
    target.mTxtToSmsCode = null;
    target.mTxtToPwd = null;
    target.mTxtNext = null;
    target.mTxtMissPwd = null;
    target.mEtInputPhone = null;
    target.mEtPwd = null;
    target.mLayPwdLogin = null;
    target.mLayThird = null;
    target.mLayUserProtocol = null;

    // The base fields are released last, in the reverse order of binding.
    super.unbind();
  }
}
