/*
 * Connects one option row's views to an AddVoteItemDialog.ViewHolderItem. The constructor looks up
 * each required id in the row view and stores it in the holder's field, and unbind sets those
 * fields back to null.
 */
package cc.velnomex.kymeditation.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class AddVoteItemDialog$ViewHolderItem_ViewBinding implements Unbinder {

  private AddVoteItemDialog.ViewHolderItem target;

  public AddVoteItemDialog$ViewHolderItem_ViewBinding(AddVoteItemDialog.ViewHolderItem target, View source) {
    this.target = target;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.llIV = Utils.findRequiredViewAsType(source, R.id.llIV, "field 'llIV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddVoteItemDialog.ViewHolderItem target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv = null;
    target.et = null;
    target.tvCount = null;
    target.llIV = null;
  }
}
