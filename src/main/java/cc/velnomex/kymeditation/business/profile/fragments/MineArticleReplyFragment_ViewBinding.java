/*
 * Wires MineArticleReplyFragment's RecyclerView and SmartRefreshLayout fields to their views by id
 * after the base binding runs. On unbind it nulls both fields before calling the base unbind.
 * findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineArticleReplyFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MineArticleReplyFragment target;

    public MineArticleReplyFragment_ViewBinding(MineArticleReplyFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineArticleReplyFragment target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        super.unbind();
    }
}
