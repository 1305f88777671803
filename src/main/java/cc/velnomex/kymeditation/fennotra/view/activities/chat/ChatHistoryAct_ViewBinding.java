/*
 * Binds the recycler list and the smart refresh layout from a source view into the history
 * activity's fields, using the window's decor view when only the activity is given. Both ids must
 * be present. unbind nulls both fields before calling the parent's unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChatHistoryAct_ViewBinding extends CBaseAct_ViewBinding {
    private ChatHistoryAct target;

    public ChatHistoryAct_ViewBinding(ChatHistoryAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatHistoryAct_ViewBinding(ChatHistoryAct target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChatHistoryAct target = this.target;
        // With target cleared first, a repeated unbind throws instead of running the cleanup
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;

        super.unbind();
    }
}
