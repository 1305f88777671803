/*
 * Assigns SmartViewHolder's mTvRefresh from the tv_refresh view, and unbind nulls it again. A
 * second unbind throws IllegalStateException, because the target reference is already cleared.
 */
package cc.velnomex.kymeditation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class SmartRefreshAdapter$SmartViewHolder_ViewBinding implements Unbinder {
    private SmartRefreshAdapter.SmartViewHolder target;

    public SmartRefreshAdapter$SmartViewHolder_ViewBinding(SmartRefreshAdapter.SmartViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the view is absent or is not a
        // TextView, and the quoted field name is used in that message.
        target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    }

    @Override
    public void unbind() {
        SmartRefreshAdapter.SmartViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRefresh = null;
    }
}
