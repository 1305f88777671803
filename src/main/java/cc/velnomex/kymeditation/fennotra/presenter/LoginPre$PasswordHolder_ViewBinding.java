/*
 * Looks up eight required child views of a password holder's root view and stores them in the
 * holder's fields. unbind later clears those fields, and it may be called only once per binding.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$PasswordHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private LoginPre.PasswordHolder target;

  public LoginPre$PasswordHolder_ViewBinding(LoginPre.PasswordHolder target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field if the id is missing from
    // the layout or the view has another type. The layout must therefore contain every one of
    // these ids with matching view classes.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.ivEye, "field 'ivEye'", AppCompatImageView.class);
    target.llEye = Utils.findRequiredViewAsType(source, R.id.llEye, "field 'llEye'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginPre.PasswordHolder target = this.target;
    // A repeated unbind fails here instead of nulling the holder's fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.ivEye = null;
    target.llEye = null;
    target.ivHeader = null;
    target.tvForgetPassword = null;
    target.tvLogin = null;
    target.llOption = null;
    target.ll = null;
  }
}
