/*
 * Binds ArticleTagListAct's rv, reLayout and ll fields to views by resource id, and clears them on
 * unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ArticleTagListAct_ViewBinding extends CBaseAct_ViewBinding {
    private ArticleTagListAct target;

    @UiThread
    public ArticleTagListAct_ViewBinding(ArticleTagListAct target) {
        // Uses the window's decor view as the root for looking up views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleTagListAct_ViewBinding(ArticleTagListAct target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // quoted field name appears in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ArticleTagListAct target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.reLayout = null;
        target.ll = null;

        // The parent binding's fields are cleared only after this class's own fields.
        super.unbind();
    }
}
