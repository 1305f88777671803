/*
 * Connects a UserDiaryFragment's list, empty-page view, empty-page button and description fields
 * to views of an inflated layout by resource id, and releases them again.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.kotlin.ui.widget.common.empty.EmptyPageView;

public class UserDiaryFragment_ViewBinding implements Unbinder {
    private UserDiaryFragment target;

    /**
     * Each lookup requires a view of the stated type under that id, and otherwise fails with an
     * exception naming the field, so the layout must contain all four views.
     */
    public UserDiaryFragment_ViewBinding(UserDiaryFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.mEmptyPageView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyPageView'", EmptyPageView.class);
        target.mEmptyPageBtn = Utils.findRequiredViewAsType(source, R.id.emptyPageBtn, "field 'mEmptyPageBtn'", TextView.class);
        target.mEmptyPageDesc = Utils.findRequiredViewAsType(source, R.id.emptyPageDesc, "field 'mEmptyPageDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        UserDiaryFragment target = this.target;
        // Unbinding twice throws because the first call clears target. Once the fields are nulled,
        // delayed work such as the 300 ms task in refreshAdapterUI can meet a null mEmptyPageView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.mEmptyPageView = null;
        target.mEmptyPageBtn = null;
        target.mEmptyPageDesc = null;
    }
}
