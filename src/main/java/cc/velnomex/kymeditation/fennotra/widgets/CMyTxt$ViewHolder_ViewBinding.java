/*
 * Copies the tvValue and tv views of an inflated layout into a CMyTxt.ViewHolder and nulls them on
 * unbind. ButterKnife.bind in that holder looks this class up by name.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class CMyTxt$ViewHolder_ViewBinding implements Unbinder {
  private CMyTxt.ViewHolder target;

  public CMyTxt$ViewHolder_ViewBinding(CMyTxt.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, when the layout lacks that id.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CMyTxt.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tv = null;
  }
}
