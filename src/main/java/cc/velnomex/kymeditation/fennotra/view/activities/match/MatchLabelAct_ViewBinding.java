/*
 * Binds MatchLabelAct's two recycler views and sends debounced taps on tvRightBtn to its
 * onViewClicked; unbind clears them, removes the listener and throws if called twice.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MatchLabelAct_ViewBinding extends CBaseAct_ViewBinding {
    private MatchLabelAct target;

    private View tvRightBtnView;

    public MatchLabelAct_ViewBinding(MatchLabelAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatchLabelAct_ViewBinding(final MatchLabelAct target, View source) {
        super(target, source);

        this.target = target;

        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", MRecyclerView.class);
        target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", MRecyclerView.class);

        // tvRightBtn is bound only for its click method, not to a field, so the view is kept here
        // solely so unbind can remove its listener.
        View tvRightBtn = Utils.findRequiredView(source, R.id.tvRightBtn, "method 'onViewClicked'");
        tvRightBtnView = tvRightBtn;
        tvRightBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MatchLabelAct target = this.target;
        // Makes unbind single-use; a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeft = null;
        target.rvRight = null;

        tvRightBtnView.setOnClickListener(null);
        tvRightBtnView = null;

        super.unbind();
    }
}
