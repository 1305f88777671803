/*
 * Connects the sixteen view fields of a BoxShareDialog.ViewHolder to the views of an inflated
 * share layout and releases them again. The constructor resolves each id under the source view
 * with a cast to the field's declared type, so the layout must contain every id with a compatible
 * view class. unbind drops the target first and then nulls each field.
 */
package cc.velnomex.kymeditation.fennotra.widgets.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

import com.noober.background.view.BLLinearLayout;

public class BoxShareDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as spent.
   */
  private BoxShareDialog.ViewHolder target;

  public BoxShareDialog$ViewHolder_ViewBinding(BoxShareDialog.ViewHolder target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", AppCompatImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.ivBottom, "field 'ivBottom'", AppCompatImageView.class);
    target.ivApp = Utils.findRequiredViewAsType(source, R.id.ivApp, "field 'ivApp'", AppCompatImageView.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.ivQR, "field 'ivQR'", AppCompatImageView.class);
    // rl is bound as a BLLinearLayout, so the view with this id must be of that class or a
    // subclass.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", BLLinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.ivWX = Utils.findRequiredViewAsType(source, R.id.ivWX, "field 'ivWX'", ImageView.class);
    target.llWX = Utils.findRequiredViewAsType(source, R.id.llWX, "field 'llWX'", LinearLayout.class);
    target.ivWXC = Utils.findRequiredViewAsType(source, R.id.ivWXC, "field 'ivWXC'", ImageView.class);
    target.llWXC = Utils.findRequiredViewAsType(source, R.id.llWXC, "field 'llWXC'", LinearLayout.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.ivSave, "field 'ivSave'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoxShareDialog.ViewHolder target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.ivClose = null;
    target.ll = null;
    target.ivTop = null;
    target.llContent = null;
    target.ivBottom = null;
    target.ivApp = null;
    target.ivQR = null;
    target.rl = null;
    target.sv = null;
    target.ivWX = null;
    target.llWX = null;
    target.ivWXC = null;
    target.llWXC = null;
    target.ivSave = null;
    target.llSave = null;
    target.llMore = null;
  }
}
