/*
 * Binds the fourteen view fields of a DialogDiary.ViewHolder from an inflated layout, and clears
 * them again. The constructor looks up each view by resource id with Utils.findRequiredViewAsType,
 * which throws if the id is missing or the view has another type. unbind nulls every field and may
 * run only once per binding.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class DialogDiary$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private DialogDiary.ViewHolder target;

  public DialogDiary$ViewHolder_ViewBinding(DialogDiary.ViewHolder target, View source) {
    this.target = target;

    // Each string names the field in the error raised when that view is absent or cannot be cast
    // to the given class.
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.ivSave, "field 'ivSave'", AppCompatImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", AppCompatImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", AppCompatImageView.class);
    target.llDel = Utils.findRequiredViewAsType(source, R.id.llDel, "field 'llDel'", LinearLayout.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.ivReport, "field 'ivReport'", AppCompatImageView.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.llReport, "field 'llReport'", LinearLayout.class);
    target.ivMuted = Utils.findRequiredViewAsType(source, R.id.ivMuted, "field 'ivMuted'", AppCompatImageView.class);
    target.llMuted = Utils.findRequiredViewAsType(source, R.id.llMuted, "field 'llMuted'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tvMuted = Utils.findRequiredViewAsType(source, R.id.tvMuted, "field 'tvMuted'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before this.target is cleared, so its fields can still be
    // nulled below. A repeated unbind finds null here and throws.
    DialogDiary.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the holder no longer keeps any of the bound views reachable.
    target.ivSave = null;
    target.llSave = null;
    target.ivEdit = null;
    target.llEdit = null;
    target.ivDel = null;
    target.llDel = null;
    target.ivReport = null;
    target.llReport = null;
    target.ivMuted = null;
    target.llMuted = null;
    target.ll = null;
    target.fl = null;
    target.tvMuted = null;
    target.tvCancel = null;
  }
}
