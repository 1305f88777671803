/*
 * Looks up the activity's list, refresh layout, two image views, empty-state text and search box
 * by id in the given root, checks their types and stores them in its fields. On unbind it clears
 * those fields again. The base binding is set up first and torn down last, so the base class's own
 * views are handled around these.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

public class TopicListSelSearch215Act_ViewBinding extends CBaseAct_ViewBinding {
    private TopicListSelSearch215Act target;

    public TopicListSelSearch215Act_ViewBinding(TopicListSelSearch215Act target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public TopicListSelSearch215Act_ViewBinding(TopicListSelSearch215Act target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        TopicListSelSearch215Act target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.reLayout = null;
        target.ivBack = null;
        target.tvNull = null;
        target.etSearch = null;
        target.ivDel = null;

        super.unbind();
    }
}
