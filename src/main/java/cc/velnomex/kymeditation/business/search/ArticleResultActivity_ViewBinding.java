/*
 * Binds the recycler view and the refresh layout of ArticleResultActivity by id on top of the base
 * toolbar bindings, and clears them again on unbind.
 */
package cc.velnomex.kymeditation.business.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ArticleResultActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {

    private ArticleResultActivity target;

    public ArticleResultActivity_ViewBinding(ArticleResultActivity target) {
        // The one-argument constructor binds against the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ArticleResultActivity_ViewBinding(ArticleResultActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ArticleResultActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are nulled before super.unbind releases the base bindings.
        this.target = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        super.unbind();
    }
}
