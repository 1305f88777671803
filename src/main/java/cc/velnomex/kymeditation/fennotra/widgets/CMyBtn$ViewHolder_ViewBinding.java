/*
 * Copies the iv and tv views of an inflated layout into a CMyBtn.ViewHolder, and nulls them again
 * on unbind. ButterKnife.bind in that holder finds this class by name and runs the constructor.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class CMyBtn$ViewHolder_ViewBinding implements Unbinder {
  private CMyBtn.ViewHolder target;

  public CMyBtn$ViewHolder_ViewBinding(CMyBtn.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CMyBtn.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
  }
}
