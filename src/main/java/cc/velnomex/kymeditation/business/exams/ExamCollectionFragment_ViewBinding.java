/*
 * Binds the seven views of ExamCollectionFragment by id under the fragment's root view and nulls
 * them all again on unbind. ButterKnife.bind in the fragment's onCreateView finds this class by
 * its name and returns it as the Unbinder. Unlike the activity binding, it has no superclass to
 * chain to.
 */
package cc.velnomex.kymeditation.business.exams;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ExamCollectionFragment_ViewBinding implements Unbinder {
    private ExamCollectionFragment target;

    public ExamCollectionFragment_ViewBinding(ExamCollectionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message, so the layout must hold all seven ids.
        target.ivNull    = Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", AppCompatImageView.class);
        target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
        target.tvNullBtn  = Utils.findRequiredViewAsType(source, R.id.tvNullBtn, "field 'tvNullBtn'", TextView.class);
        target.llNullBtn  = Utils.findRequiredViewAsType(source, R.id.llNullBtn, "field 'llNullBtn'", LinearLayout.class);
        target.llNull    = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
        target.rv        = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.reLayout  = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExamCollectionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so calling unbind a second time throws instead of
        // clearing again.
        this.target = null;

        target.ivNull    = null;
        target.tvNullHint = null;
        target.tvNullBtn  = null;
        target.llNullBtn  = null;
        target.llNull    = null;
        target.rv        = null;
        target.reLayout  = null;
    }
}
