/*
 * Binds five required views to a holder's fields, throwing IllegalStateException during
 * construction if any id is missing or has the wrong view type. unbind nulls the fields and
 * refuses a second call.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$YueShiConventionHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks this binding as spent.
   */
  private LoginPre.YueShiConventionHolder target;

  public LoginPre$YueShiConventionHolder_ViewBinding(LoginPre.YueShiConventionHolder target,
      View source) {
    this.target = target;

    // Each lookup here is required, so the layout for this holder must define all five ids.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.llNext, "field 'llNext'", LinearLayout.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginPre.YueShiConventionHolder target = this.target;
    // Checked before any field is touched, so a double unbind fails without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tv = null;
    target.llNext = null;
    target.llOption = null;
    target.ll = null;
  }
}
