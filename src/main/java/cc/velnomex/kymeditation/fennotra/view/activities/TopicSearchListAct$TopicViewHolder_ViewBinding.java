/*
 * Fills a TopicViewHolder's six fields from one row view by id and nulls them on unbind. The
 * lookups that name a class check the view's type; line is stored as a plain View with no type
 * check. Unlike the activity binding, there is no base binding to set up or tear down.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class TopicSearchListAct$TopicViewHolder_ViewBinding implements Unbinder {
    private TopicSearchListAct.TopicViewHolder target;

    public TopicSearchListAct$TopicViewHolder_ViewBinding(TopicSearchListAct.TopicViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row lacks the id, or if a typed view has a different class.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
        target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tvTxt, "field 'tvTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicSearchListAct.TopicViewHolder target = this.target;
        // Unbinding twice throws, because the first call drops the holder reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv = null;
        target.label = null;
        target.ll = null;
        target.line = null;
        target.tvPreview = null;
        target.tvTxt = null;
    }
}
