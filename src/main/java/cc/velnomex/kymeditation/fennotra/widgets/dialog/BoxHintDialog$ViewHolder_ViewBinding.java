/*
 * Connects the view fields of a BoxHintDialog.ViewHolder to the views of an inflated layout and
 * releases them again. The constructor looks up each id under the source view and casts it to the
 * field's type, and unbind sets every field back to null.
 */
package cc.velnomex.kymeditation.fennotra.widgets.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

import com.noober.background.view.BLTextView;

public class BoxHintDialog$ViewHolder_ViewBinding implements Unbinder {
  private BoxHintDialog.ViewHolder target;

  /**
   * Each lookup passes its field name, so a missing or mistyped view reports which field failed.
   */
  public BoxHintDialog$ViewHolder_ViewBinding(BoxHintDialog.ViewHolder target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.llNo, "field 'llNo'", LinearLayout.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.llYes, "field 'llYes'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", BLTextView.class);
  }

  @Override
  public void unbind() {
    BoxHintDialog.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ll = null;
    target.iv = null;
    target.llNo = null;
    target.llYes = null;
    target.tv = null;
  }
}
