/*
 * Binds the four @BindView fields of ChatHistoryDetailAct to views found by id and clears them on
 * unbind. ButterKnife.bind in the activity's onCreate pairs with this class.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChatHistoryDetailAct_ViewBinding extends CBaseAct_ViewBinding {
    private ChatHistoryDetailAct target;

    public ChatHistoryDetailAct_ViewBinding(ChatHistoryDetailAct target) {
        // With no root given, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChatHistoryDetailAct_ViewBinding(ChatHistoryDetailAct target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of another class fails
        // here, during binding.
        target.wrv = Utils.findRequiredViewAsType(source, R.id.wrv, "field 'wrv'", WrapRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatHistoryDetailAct target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrv = null;
        target.srl = null;
        target.bg = null;
        target.ll = null;

        // Parent fields are cleared only after this class's own fields.
        super.unbind();
    }
}
