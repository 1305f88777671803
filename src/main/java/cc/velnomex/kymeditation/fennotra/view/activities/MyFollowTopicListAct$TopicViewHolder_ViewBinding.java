/*
 * Binds the seven views of one topic row into a TopicViewHolder and later clears them. The
 * constructor looks up each view by id under the row's root view and stores it in the holder's
 * fields. unbind() nulls those fields and works only once per binding.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class MyFollowTopicListAct$TopicViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is set to null by unbind(), which marks the
     * binding as cleared.
     */
    private MyFollowTopicListAct.TopicViewHolder target;

    /**
     * ButterKnife.bind on a TopicViewHolder finds this class by its name and calls this
     * constructor with the row view as source.
     */
    public MyFollowTopicListAct$TopicViewHolder_ViewBinding(MyFollowTopicListAct.TopicViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when no view with this id exists under source, so a row
        // layout without any of these ids fails at bind time.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
        target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tvTxt, "field 'tvTxt'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
        target.llDel = Utils.findRequiredViewAsType(source, R.id.llDel, "field 'llDel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyFollowTopicListAct.TopicViewHolder target = this.target;
        // A second unbind() call fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.label = null;
        target.content = null;
        target.tvPreview = null;
        target.tvTxt = null;
        target.tvBtn = null;
        target.llDel = null;
    }
}
