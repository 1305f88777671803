/*
 * Connects the match card holder to its layout: the constructor finds thirteen required views by
 * id, among them the avatar, name, area, title bar, subtitle, flow layout, coin item, hint, date,
 * info and reminder views, checks each type and stores it on the holder. unbind() clears the
 * holder reference, so a second call throws, and nulls every field in the same order.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.dalnotra.kotlin.widget.XCFlowLayout;

public class PrivateChatAdapter$ViewMatchHolder_ViewBinding implements Unbinder {
  private PrivateChatAdapter.ViewMatchHolder target;

  public PrivateChatAdapter$ViewMatchHolder_ViewBinding(PrivateChatAdapter.ViewMatchHolder target,
      View source) {
    this.target = target;

    // iv is fetched as the fennotra CHeaderView, matching the holder's field type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CHeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // tvSub must be a TextViewEndStr in the layout; a plain TextView fails the type check.
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextViewEndStr.class);
    // label must be an XCFlowLayout in the layout.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", XCFlowLayout.class);
    // clCoinItem maps to id cl_coin_item, the one snake-case id in this holder.
    target.clCoinItem = Utils.findRequiredViewAsType(source, R.id.cl_coin_item, "field 'clCoinItem'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.llRemind, "field 'llRemind'", LinearLayout.class);
    target.tvRemindBtn = Utils.findRequiredViewAsType(source, R.id.tvRemindBtn, "field 'tvRemindBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivateChatAdapter.ViewMatchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields is what makes a repeat call fail at the check above.
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvArea = null;
    target.llTitle = null;
    target.tvSub = null;
    target.label = null;
    target.clCoinItem = null;
    target.tvHint = null;
    target.tvDate = null;
    target.tvInfo = null;
    target.tvRemind = null;
    target.llRemind = null;
    target.tvRemindBtn = null;
  }
}
