/*
 * ButterKnife binding that looks up the recycler view and refresh layout by id when it is created,
 * and stops there if a view is missing or has the wrong type. unbind nulls both fields first and
 * then lets the parent class release the base bindings.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineArticleFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MineArticleFragment target;

    public MineArticleFragment_ViewBinding(MineArticleFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineArticleFragment target = this.target;
        // target is cleared here, so calling unbind a second time throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        // The parent class is unbound only after this class's fields have been cleared.
        super.unbind();
    }
}
