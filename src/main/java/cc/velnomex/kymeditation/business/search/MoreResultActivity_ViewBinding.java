/*
 * Binds MoreResultActivity's recycler view and refresh layout from its layout, and clears them on
 * unbind. The base toolbar binding handles the toolbar part, so the constructor and unbind both
 * call into it.
 */
package cc.velnomex.kymeditation.business.search;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MoreResultActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private MoreResultActivity target;

    /**
     * Takes the window's decor view as the root, so ids are looked up across the whole window
     * content.
     */
    public MoreResultActivity_ViewBinding(MoreResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MoreResultActivity_ViewBinding(MoreResultActivity target, View source) {
        super(target, source);

        this.target = target;

        // Lookups are required, so a missing id or a view of another type fails here, during
        // binding.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MoreResultActivity target = this.target;
        // A second unbind throws; target is cleared before the view fields, so the check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.reLayout = null;

        super.unbind();
    }
}
