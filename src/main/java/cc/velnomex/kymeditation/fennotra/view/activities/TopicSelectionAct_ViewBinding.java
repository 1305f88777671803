/*
 * Looks up the recycler view and refresh layout of a TopicSelectionAct under a root view and
 * stores them in the activity's fields, then nulls them again on unbind. Without an explicit root,
 * the window's decor view is used. Since unbind clears target first, calling it twice makes the
 * second call throw IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class TopicSelectionAct_ViewBinding extends CBaseAct_ViewBinding {
    private TopicSelectionAct target;

    public TopicSelectionAct_ViewBinding(TopicSelectionAct target){
        this(target, target.getWindow().getDecorView());
    }

    public TopicSelectionAct_ViewBinding(TopicSelectionAct target, View source) {
        super(target, source);
        this.target = target;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'",
                MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'",
                MRefreshLayout.class);
    }

    @Override
    public void unbind(){
        TopicSelectionAct target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv = null;
        target.reLayout = null;
        // The parent class's own bindings are released only after both fields of this subclass are
        // null.
        super.unbind();
    }
}
