/*
 * Binds SubNewFragment's recycler view and refresh layout from its inflated view after the base
 * fragment binding has run, and clears both in unbind, which throws if it is called twice.
 */
package cc.velnomex.kymeditation.business.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubNewFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SubNewFragment target;

    public SubNewFragment_ViewBinding(SubNewFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is dropped before its fields are nulled, so a repeated unbind fails fast
        // instead of clearing again.
        SubNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        super.unbind();
    }
}
