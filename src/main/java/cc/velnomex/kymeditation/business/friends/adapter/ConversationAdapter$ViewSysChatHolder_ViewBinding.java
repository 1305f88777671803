/*
 * Wires a ViewSysChatHolder to the system notice layout. The constructor finds nine views by id
 * and stores them in the holder: date, title, content, avatar, image, arrow, check row and the two
 * container layouts. unbind detaches this binding from the holder and nulls the same fields.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;

public class ConversationAdapter$ViewSysChatHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.ViewSysChatHolder target;

  public ConversationAdapter$ViewSysChatHolder_ViewBinding(
      ConversationAdapter.ViewSysChatHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CHeaderView.class);
    // iv is looked up as a plain ImageView and ivArrow as an AppCompatImageView; a view of the
    // wrong class under either id makes the lookup throw.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", AppCompatImageView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConversationAdapter.ViewSysChatHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTitle = null;
    target.tvSub = null;
    target.ivHeader = null;
    target.iv = null;
    target.ivArrow = null;
    target.llCheck = null;
    target.ll = null;
    target.llContent = null;
  }
}
