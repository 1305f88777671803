/*
 * Binds the five views of a CItemTitle.ViewHolder from the inflated title layout and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus the _ViewBinding suffix, then runs this constructor.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class CItemTitle$ViewHolder_ViewBinding implements Unbinder {
  private CItemTitle.ViewHolder target;

  public CItemTitle$ViewHolder_ViewBinding(CItemTitle.ViewHolder target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source, and the quoted text names
    // the field in the message; the AsType form also casts to the given class.
    target.vColor = Utils.findRequiredView(source, R.id.vColor, "field 'vColor'");
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tvStr, "field 'tvStr'", TextView.class);
    target.tvMoreStr = Utils.findRequiredViewAsType(source, R.id.tvMoreStr, "field 'tvMoreStr'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
    target.llMoreBtn = Utils.findRequiredViewAsType(source, R.id.llMoreBtn, "field 'llMoreBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CItemTitle.ViewHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vColor = null;
    target.tvStr = null;
    target.tvMoreStr = null;
    target.ivMore = null;
    target.llMoreBtn = null;
  }
}
