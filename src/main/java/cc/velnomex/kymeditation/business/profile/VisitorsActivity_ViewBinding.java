/*
 * Binds the visitors screen's list and pull-to-refresh container onto VisitorsActivity fields, on
 * top of the toolbar bindings handled by the parent binding class, and clears them again on
 * unbind.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VisitorsActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private VisitorsActivity target;

    public VisitorsActivity_ViewBinding(VisitorsActivity target) {
        // With no explicit root given, view lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VisitorsActivity_ViewBinding(VisitorsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VisitorsActivity target = this.target;
        // A second unbind fails immediately here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        // The parent binding is released last, so its own fields are cleared after this level's
        // fields.
        super.unbind();
    }
}
