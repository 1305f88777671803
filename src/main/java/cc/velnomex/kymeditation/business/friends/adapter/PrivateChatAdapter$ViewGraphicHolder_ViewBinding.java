/*
 * Connects the graphic card holder to its layout: the constructor finds the required time, text,
 * avatar, picture and container views by id, checks each type and stores it on the holder;
 * unbind() clears the holder reference, so a second call throws, and nulls all five fields.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PrivateChatAdapter$ViewGraphicHolder_ViewBinding implements Unbinder {
  private PrivateChatAdapter.ViewGraphicHolder target;

  public PrivateChatAdapter$ViewGraphicHolder_ViewBinding(PrivateChatAdapter.ViewGraphicHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.graphicContent = Utils.findRequiredViewAsType(source, R.id.graphic_content, "field 'graphicContent'", TextView.class);
    // rivAvatar is fetched as the fennotra CHeaderView, the type the holder declares.
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", CHeaderView.class);
    // Field names and ids differ here: roundImg maps to graphic_img and rlGraphicContianer to
    // rl_graphic_contianer.
    target.roundImg = Utils.findRequiredViewAsType(source, R.id.graphic_img, "field 'roundImg'", RoundedImageView.class);
    target.rlGraphicContianer = Utils.findRequiredViewAsType(source, R.id.rl_graphic_contianer, "field 'rlGraphicContianer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrivateChatAdapter.ViewGraphicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.graphicContent = null;
    target.rivAvatar = null;
    target.roundImg = null;
    target.rlGraphicContianer = null;
  }
}
