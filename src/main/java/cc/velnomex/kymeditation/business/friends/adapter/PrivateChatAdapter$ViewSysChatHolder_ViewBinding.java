/*
 * Connects the notice card holder to its layout: the constructor finds the required date, title,
 * body, avatar, picture, arrow, check bar and content views by id, checks each type and stores it
 * on the holder; unbind() clears the holder reference, so a second call throws, and nulls all
 * eight fields.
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

public class PrivateChatAdapter$ViewSysChatHolder_ViewBinding implements Unbinder {
  private PrivateChatAdapter.ViewSysChatHolder target;

  public PrivateChatAdapter$ViewSysChatHolder_ViewBinding(PrivateChatAdapter.ViewSysChatHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    // ivHeader is fetched as the fennotra CHeaderView, the holder's declared type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CHeaderView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // ivArrow must be an AppCompatImageView in the layout.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", AppCompatImageView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    // llContent's id comes from qa.R rather than the app's R class, as in the holder's @BindView.
    target.llContent = Utils.findRequiredViewAsType(source, qa.R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivateChatAdapter.ViewSysChatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTitle = null;
    target.tvSub = null;
    target.ivHeader = null;
    target.iv = null;
    target.ivArrow = null;
    target.llCheck = null;
    target.llContent = null;
  }
}
