/*
 * Binds each view field of MsgChatFragment to its view in the inflated layout, and releases those
 * fields again when unbind is called. The fragment calls ButterKnife.bind in onCreateView and
 * keeps the returned Unbinder until onDestroyView.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KYCoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MsgChatFragment_ViewBinding implements Unbinder {
  private MsgChatFragment target;

  /**
   * Each lookup is required: an id missing from the layout or a view of the wrong type fails at
   * bind time, and the quoted field name appears in the error.
   */
  public MsgChatFragment_ViewBinding(MsgChatFragment target, View source) {
    this.target = target;

    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.tvSysNotify = Utils.findRequiredViewAsType(source, R.id.tv_sys_notify, "field 'tvSysNotify'", EllipseTextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.llSysNotify = Utils.findRequiredViewAsType(source, R.id.ll_sys_notify, "field 'llSysNotify'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.tvSummery = Utils.findRequiredViewAsType(source, R.id.tv_summery, "field 'tvSummery'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.kyCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.kyCoordinatorLayout, "field 'kyCoordinatorLayout'", KYCoordinatorLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reLayout = null;
    target.rv = null;
    target.tvSysNotify = null;
    target.tvLabel = null;
    target.llSysNotify = null;
    target.tvTime = null;
    target.tvMsgNum = null;
    target.tvSummery = null;
    target.constraintLayout = null;
    target.coordinator = null;
    target.appBar = null;
    target.kyCoordinatorLayout = null;
    target.tvNull = null;
  }
}
