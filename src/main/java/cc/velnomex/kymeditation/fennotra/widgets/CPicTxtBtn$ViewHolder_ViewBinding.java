/*
 * Copies four views from an inflated layout into a CPicTxtBtn.ViewHolder: the icon, the label, the
 * container and an untyped point view. It nulls them again on unbind. ButterKnife.bind in that
 * holder looks this class up by name.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class CPicTxtBtn$ViewHolder_ViewBinding implements Unbinder {
  private CPicTxtBtn.ViewHolder target;

  public CPicTxtBtn$ViewHolder_ViewBinding(CPicTxtBtn.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // point is fetched without a type cast, since the holder declares it as a plain View.
    target.point = Utils.findRequiredView(source, R.id.point, "field 'point'");
  }

  @Override
  public void unbind() {
    CPicTxtBtn.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.ll = null;
    target.point = null;
  }
}
