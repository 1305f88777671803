/*
 * Binds the layout's recycler_view to the fragment's mRecyclerView after the base class binds its
 * own views. unbind clears that field, then calls the base unbind, and throws
 * IllegalStateException if called a second time.
 */
package cc.velnomex.kymeditation.business.topic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;

public class SubjectDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SubjectDetailFragment target;

    public SubjectDetailFragment_ViewBinding(SubjectDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubjectDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
