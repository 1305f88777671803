/*
 * Binds four views of ArticleSearchActivity by id on top of the base toolbar bindings: the history
 * flow layout, the delete icon, the done label and the history container. It clears them again on
 * unbind.
 */
package cc.velnomex.kymeditation.business.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.flowlayout.FlowLayout;

public class ArticleSearchActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {

    private ArticleSearchActivity target;

    public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
        // Binds against the window's decor view, so the views are looked up in the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails when an id is missing from the layout or has another view
        // type, naming the field in its error.
        target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'mFlowLayoutHistory'", FlowLayout.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", AppCompatImageView.class);
        target.mTxtDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTxtDone'", TextView.class);
        target.mLayHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLayHistory'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ArticleSearchActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mFlowLayoutHistory = null;
        target.ivDel = null;
        target.mTxtDone = null;
        target.mLayHistory = null;

        super.unbind();
    }
}
