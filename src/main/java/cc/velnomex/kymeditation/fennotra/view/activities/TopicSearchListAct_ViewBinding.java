/*
 * Assigns the recycler view and refresh layout of a TopicSearchListAct from views looked up under
 * a root view, and clears them on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. unbind can succeed only once: it sets target to null, so a second call
 * throws IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class TopicSearchListAct_ViewBinding extends CBaseAct_ViewBinding {
    private TopicSearchListAct target;

    public TopicSearchListAct_ViewBinding(TopicSearchListAct target){
        this(target, target.getWindow().getDecorView());
    }

    public TopicSearchListAct_ViewBinding(TopicSearchListAct target, View source) {
        super(target, source);
        this.target = target;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'",
                MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'",
                MRefreshLayout.class);
    }

    @Override
    public void unbind(){
        TopicSearchListAct target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv = null;
        target.reLayout = null;
        // The parent's unbind runs last, after this class has cleared its own two fields.
        super.unbind();
    }
}
