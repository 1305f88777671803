/*
 * Binds ExamFragment's recycler view and refresh layout from the given root after the base binding
 * runs; unbind nulls both fields, then calls the base unbind.
 */
package cc.velnomex.kymeditation.business.exams;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExamFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ExamFragment target;

    public ExamFragment_ViewBinding(ExamFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExamFragment target = this.target;
        // unbind can run only once per binding; a repeat call throws because the stored target was
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        super.unbind();
    }
}
