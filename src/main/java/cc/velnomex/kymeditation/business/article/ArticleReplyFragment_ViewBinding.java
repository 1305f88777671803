/*
 * Finds ArticleReplyFragment's RecyclerView by the id recyclerView and clears it on unbind, adding
 * to the base fragment binding. ButterKnife's findRequiredViewAsType throws if that view is
 * missing or is not a RecyclerView.
 */
package cc.velnomex.kymeditation.business.article;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;

public class ArticleReplyFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ArticleReplyFragment target;

    public ArticleReplyFragment_ViewBinding(ArticleReplyFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ArticleReplyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any second unbind throw IllegalStateException.
            this.target = null;
            target.mRecyclerView = null;

            super.unbind();
        }
    }
}
