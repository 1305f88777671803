/*
 * Binds MsgSysFragment's annotated view fields to views in its inflated layout and releases them.
 * The constructor looks up each id in the source view and checks its type with ButterKnife's
 * Utils. If an id is missing or the view is the wrong type, that lookup throws, so the layout must
 * contain every listed view. unbind nulls every bound field along with the stored target.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KYCoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MsgSysFragment_ViewBinding implements Unbinder {
    private MsgSysFragment target;

    /**
     * Every field is filled in one pass, so the fragment's views are all usable as soon as
     * construction returns.
     */
    public MsgSysFragment_ViewBinding(MsgSysFragment target, View source) {
        this.target = target;

        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", CHeaderView.class);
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
    }

    @Override
    public void unbind() {
        MsgSysFragment target = this.target;
        // A null target means unbind already ran; a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even this instance no longer refers to the
        // fragment afterward.
        this.target = null;

        target.reLayout = null;
        target.rv = null;
        target.rivAvatar = null;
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
    }
}
