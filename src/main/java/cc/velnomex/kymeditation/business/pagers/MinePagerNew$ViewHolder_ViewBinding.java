/*
 * Binds each field of MinePagerNew.ViewHolder to a view found by id under a given root view, and
 * clears those fields again on unbind. ButterKnife.bind, called in the holder's constructor, finds
 * this class by the holder's binary class name plus the _ViewBinding suffix and calls its
 * constructor, so every lookup runs once, when the holder is built. The instance keeps its target
 * until unbind, which first drops that reference and then nulls every bound field. A second unbind
 * therefore finds no target and throws.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class MinePagerNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is non-null from construction until unbind, and
   * null afterwards marks the bindings as already released.
   */
  private MinePagerNew.ViewHolder target;

  public MinePagerNew$ViewHolder_ViewBinding(MinePagerNew.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy for the id and throws IllegalStateException,
    // naming the field from the quoted description, if the view is absent or is not of the
    // requested class. A layout that lacks any of these ids therefore fails here, when the holder
    // is built, rather than later at first use.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tvDynamic, "field 'tvDynamic'", TextView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.llDynamic, "field 'llDynamic'", LinearLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.llFollow, "field 'llFollow'", LinearLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.llFans, "field 'llFans'", LinearLayout.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.llPraise, "field 'llPraise'", LinearLayout.class);
    target.ivDayExeInto = Utils.findRequiredViewAsType(source, R.id.ivDayExeInto, "field 'ivDayExeInto'", ImageView.class);
    target.llDayExeInto = Utils.findRequiredViewAsType(source, R.id.llDayExeInto, "field 'llDayExeInto'", LinearLayout.class);
    target.tvAllDay = Utils.findRequiredViewAsType(source, R.id.tvAllDay, "field 'tvAllDay'", TextView.class);
    target.tvAllMinutes = Utils.findRequiredViewAsType(source, R.id.tvAllMinutes, "field 'tvAllMinutes'", TextView.class);
    target.tvAllFinish = Utils.findRequiredViewAsType(source, R.id.tvAllFinish, "field 'tvAllFinish'", TextView.class);
    target.ivChatInto = Utils.findRequiredViewAsType(source, R.id.ivChatInto, "field 'ivChatInto'", ImageView.class);
    target.llChatInto = Utils.findRequiredViewAsType(source, R.id.llChatInto, "field 'llChatInto'", LinearLayout.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tvChat, "field 'tvChat'", TextView.class);
    target.ivTestInto = Utils.findRequiredViewAsType(source, R.id.ivTestInto, "field 'ivTestInto'", ImageView.class);
    target.llTestInto = Utils.findRequiredViewAsType(source, R.id.llTestInto, "field 'llTestInto'", LinearLayout.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tvTest, "field 'tvTest'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivUserInto = Utils.findRequiredViewAsType(source, R.id.ivUserInto, "field 'ivUserInto'", ImageView.class);
    // These six are requested as AppCompatImageView rather than ImageView, to match the holder's
    // declared field types, so the layout must supply that widget or a subclass for each id.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", AppCompatImageView.class);
    target.ivCollectInto = Utils.findRequiredViewAsType(source, R.id.ivCollectInto, "field 'ivCollectInto'", AppCompatImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.ivMoney, "field 'ivMoney'", AppCompatImageView.class);
    target.ivMoneyInto = Utils.findRequiredViewAsType(source, R.id.ivMoneyInto, "field 'ivMoneyInto'", AppCompatImageView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.ivHelp, "field 'ivHelp'", AppCompatImageView.class);
    target.ivHelpInto = Utils.findRequiredViewAsType(source, R.id.ivHelpInto, "field 'ivHelpInto'", AppCompatImageView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.llHelp, "field 'llHelp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MinePagerNew.ViewHolder target = this.target;
    // The target is copied to a local and the field nulled before the fields are cleared, so a
    // repeated call meets this null check and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its view tree without keeping it
    // reachable; any code that reads holder fields after this gets null.
    target.tvDay = null;
    target.tvId = null;
    target.tvSub = null;
    target.llUserInfo = null;
    target.tvDynamic = null;
    target.llDynamic = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.tvFans = null;
    target.llFans = null;
    target.tvPraise = null;
    target.llPraise = null;
    target.ivDayExeInto = null;
    target.llDayExeInto = null;
    target.tvAllDay = null;
    target.tvAllMinutes = null;
    target.tvAllFinish = null;
    target.ivChatInto = null;
    target.llChatInto = null;
    target.tvChat = null;
    target.ivTestInto = null;
    target.llTestInto = null;
    target.tvTest = null;
    target.tvName = null;
    target.ivUserInto = null;
    target.ivCollect = null;
    target.ivCollectInto = null;
    target.llCollect = null;
    target.ivMoney = null;
    target.ivMoneyInto = null;
    target.llMoney = null;
    target.ivHelp = null;
    target.ivHelpInto = null;
    target.llHelp = null;
  }
}
