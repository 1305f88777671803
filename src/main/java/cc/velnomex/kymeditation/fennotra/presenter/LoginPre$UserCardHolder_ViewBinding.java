/*
 * Binds a user card holder to its views by mixing two kinds of lookup. Required lookups fail at
 * once when an id is missing, while optional ones leave the field null, so one holder class can
 * serve layouts that lack some of the optional views. unbind drops every reference and rejects a
 * second call.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.ChangeTextViewSpace;

public class LoginPre$UserCardHolder_ViewBinding implements Unbinder {
  private LoginPre.UserCardHolder target;

  public LoginPre$UserCardHolder_ViewBinding(LoginPre.UserCardHolder target, View source) {
    this.target = target;

    // Optional lookups, this one and the last five in the constructor, return null when the id is
    // absent from the layout. Code reading these fields must check for null; the required lookups
    // throw IllegalStateException instead.
    target.ivHeader = Utils.findOptionalViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivMyHeader = Utils.findRequiredViewAsType(source, R.id.ivMyHeader, "field 'ivMyHeader'", AppCompatImageView.class);
    // The view with this id must be a ChangeTextViewSpace. A plain TextView with the same id fails
    // the type check and throws.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", ChangeTextViewSpace.class);
    target.ivTxtIcon = Utils.findRequiredViewAsType(source, R.id.ivTxtIcon, "field 'ivTxtIcon'", AppCompatImageView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.llNext, "field 'llNext'", LinearLayout.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvAge = Utils.findOptionalViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvSub = Utils.findOptionalViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivSex = Utils.findOptionalViewAsType(source, R.id.ivSex, "field 'ivSex'", AppCompatImageView.class);
    target.llSex = Utils.findOptionalViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginPre.UserCardHolder target = this.target;
    // Guards against clearing the same holder twice; after the first call the stored target is
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the optional fields is harmless even when their lookup returned null.
    target.ivHeader = null;
    target.bg = null;
    target.tvName = null;
    target.ivMyHeader = null;
    target.tvId = null;
    target.ivTxtIcon = null;
    target.llNext = null;
    target.llOption = null;
    target.ll = null;
    target.tvAge = null;
    target.tvSub = null;
    target.tvAddress = null;
    target.ivSex = null;
    target.llSex = null;
  }
}
