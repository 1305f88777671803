/*
 * Finds NewsThemeActivity's RecyclerView (id recycler_view) and SmartRefreshLayout (id srl) and
 * clears them on unbind, adding to the toolbar activity binding. Both views are required:
 * findRequiredViewAsType throws if either is missing or of another type.
 */
package cc.velnomex.kymeditation.business.article;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsThemeActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private NewsThemeActivity target;

    public NewsThemeActivity_ViewBinding(NewsThemeActivity activity) {
        // The activity-only constructor searches the window's decor view, so the content view must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    public NewsThemeActivity_ViewBinding(NewsThemeActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsThemeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any second unbind throw IllegalStateException.
            this.target = null;
            target.mRecyclerView = null;
            target.mSmartRefreshLayout = null;
            super.unbind();
        }
    }
}
