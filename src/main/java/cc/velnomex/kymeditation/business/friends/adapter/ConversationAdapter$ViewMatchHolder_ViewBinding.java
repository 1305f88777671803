/*
 * Wires a ViewMatchHolder to the match card layout. The constructor finds thirteen views by id and
 * stores them in the holder: avatar, name, area, title row, signature, tag flow, coin item, hint,
 * date, info line and the three remind views. unbind drops this binding's reference to the holder
 * and then nulls every one of those fields, so a recycled holder no longer keeps the views.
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

public class ConversationAdapter$ViewMatchHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.ViewMatchHolder target;

  public ConversationAdapter$ViewMatchHolder_ViewBinding(ConversationAdapter.ViewMatchHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both the id and the class, including the custom CHeaderView,
    // TextViewEndStr and XCFlowLayout types, and throws if either one does not match.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CHeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextViewEndStr.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", XCFlowLayout.class);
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
    ConversationAdapter.ViewMatchHolder target = this.target;
    // target is nulled before the fields, so calling unbind twice throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
