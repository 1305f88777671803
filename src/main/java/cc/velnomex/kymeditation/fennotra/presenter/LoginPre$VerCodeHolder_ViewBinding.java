/*
 * Extends the base holder binding with five required views for a verification-code step. Base
 * fields are bound first and cleared last, and a missing id or wrong view type throws during
 * construction.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.widgets.CodeEditView;

public class LoginPre$VerCodeHolder_ViewBinding extends LoginPre$BaseHolder_ViewBinding {
  private LoginPre.VerCodeHolder target;

  public LoginPre$VerCodeHolder_ViewBinding(LoginPre.VerCodeHolder target, View source) {
    super(target, source);

    this.target = target;

    // The layout id code_edit_view and the field name codeEditView are spelled differently. The
    // error message names the field, so both the id and the field must be kept in step if either
    // is renamed.
    target.codeEditView = Utils.findRequiredViewAsType(source, R.id.code_edit_view, "field 'codeEditView'", CodeEditView.class);
    target.tvGetVerCode = Utils.findRequiredViewAsType(source, R.id.tvGetVerCode, "field 'tvGetVerCode'", TextView.class);
    target.tvInputMobile = Utils.findRequiredViewAsType(source, R.id.tvInputMobile, "field 'tvInputMobile'", TextView.class);
    target.tvNoVerCode = Utils.findRequiredViewAsType(source, R.id.tvNoVerCode, "field 'tvNoVerCode'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LoginPre.VerCodeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the exception above.
    this.target = null;

    target.codeEditView = null;
    target.tvGetVerCode = null;
    target.tvInputMobile = null;
    target.tvNoVerCode = null;
    target.ivHeader = null;

    // Base-level fields are released only after this level's five fields are nulled.
    super.unbind();
  }
}
