/*
 * Extends the base holder binding with two required views for a text-on-the-left holder.
 * Base-level fields are bound first and released last.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$StrLeftHolder_ViewBinding extends LoginPre$BaseHolder_ViewBinding {
  private LoginPre.StrLeftHolder target;

  public LoginPre$StrLeftHolder_ViewBinding(LoginPre.StrLeftHolder target, View source) {
    // The superclass binds the shared base fields before this class adds its own two lookups.
    super(target, source);

    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tvStr, "field 'tvStr'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginPre.StrLeftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvStr = null;

    // super.unbind clears the base-level fields. It runs after this level's fields and target
    // reference are already cleared.
    super.unbind();
  }
}
