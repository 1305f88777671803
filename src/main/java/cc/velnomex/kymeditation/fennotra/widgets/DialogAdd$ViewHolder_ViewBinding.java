/*
 * Butterknife binding for DialogAdd.ViewHolder. The constructor finds each view by id in the given
 * root and stores it in the matching holder field, and unbind() clears those fields again.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted field
 * name goes into the message.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class DialogAdd$ViewHolder_ViewBinding implements Unbinder {
  private DialogAdd.ViewHolder target;

  public DialogAdd$ViewHolder_ViewBinding(DialogAdd.ViewHolder target, View source) {
    this.target = target;

    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.ivHelp, "field 'ivHelp'", AppCompatImageView.class);
    target.ivDynamic = Utils.findRequiredViewAsType(source, R.id.ivDynamic, "field 'ivDynamic'", AppCompatImageView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.llDynamic, "field 'llDynamic'", LinearLayout.class);
    target.ivDiary = Utils.findRequiredViewAsType(source, R.id.ivDiary, "field 'ivDiary'", AppCompatImageView.class);
    target.llDiary = Utils.findRequiredViewAsType(source, R.id.llDiary, "field 'llDiary'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.llJoinTopic = Utils.findRequiredViewAsType(source, R.id.llJoinTopic, "field 'llJoinTopic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogAdd.ViewHolder target = this.target;
    // unbind works once, because the target reference is cleared right after, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views so they can be freed along
    // with the dialog.
    target.ivHelp = null;
    target.ivDynamic = null;
    target.llDynamic = null;
    target.ivDiary = null;
    target.llDiary = null;
    target.ll = null;
    target.fl = null;
    target.llJoinTopic = null;
  }
}
