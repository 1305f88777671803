/*
 * Binds ComplexFragment's rv and reLayout fields to views found by id in the source view, checked
 * against their expected types; a missing or mismatched view makes the constructor fail. unbind
 * nulls both fields and then lets the base class release its own bindings.
 */
package cc.velnomex.kymeditation.business.search.fragment;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ComplexFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ComplexFragment target;

    public ComplexFragment_ViewBinding(ComplexFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ComplexFragment target = this.target;
        // Clearing target makes unbind single-use; a second call throws instead of touching fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.reLayout = null;

        super.unbind();
    }
}
