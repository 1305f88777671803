/*
 * Binds ExamActivity's recycler view and refresh layout by id, on top of the toolbar views bound
 * by the superclass, and clears them again on unbind; the activity relies on these fields from
 * initView onward.
 */
package cc.velnomex.kymeditation.business.exams;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExamActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private ExamActivity target;

    public ExamActivity_ViewBinding(ExamActivity target) {
        // With no root given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ExamActivity_ViewBinding(ExamActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView      = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override public void unbind() {
        final ExamActivity target = this.target;
        if (target == null) {
            // Unbinding works once; target is cleared first, so a second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView      = null;
        target.mSmartRefreshLayout = null;

        super.unbind();
    }
}
