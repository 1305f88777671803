/*
 * Fills ReportActivity's annotated view fields by looking up each view id under a root view and
 * casting it to the field's type, and clears them again in unbind. The one-argument constructor
 * uses the activity window's decor view as that root. The superclass binds and unbinds its own
 * fields around these, and a second unbind call throws.
 */
package cc.velnomex.kymeditation.business.community;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.view.CheckLayout;
import cc.velnomex.kymeditation.view.ScrollLinearLayout;

import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout;

public class ReportActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Held so that unbind can clear the same activity's fields and detect when it is called a
     * second time.
     */
    private ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // Uses the whole window as the search root, so any view in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        // Lets the base binding fill its fields before this activity's own fields are looked up.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in that error message.
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", SortablePhotoLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etContent'", EditText.class);
        target.mCLOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'mCLOne'", CheckLayout.class);
        target.mCLTwo = Utils.findRequiredViewAsType(source, R.id.cl_two, "field 'mCLTwo'", CheckLayout.class);
        target.mCLThr = Utils.findRequiredViewAsType(source, R.id.cl_thr, "field 'mCLThr'", CheckLayout.class);
        target.mCLFpur = Utils.findRequiredViewAsType(source, R.id.cl_four, "field 'mCLFpur'", CheckLayout.class);
        target.mCLFive = Utils.findRequiredViewAsType(source, R.id.cl_five, "field 'mCLFive'", CheckLayout.class);
        target.mCLSix = Utils.findRequiredViewAsType(source, R.id.cl_six, "field 'mCLSix'", CheckLayout.class);
        target.mCLSeven = Utils.findRequiredViewAsType(source, R.id.cl_seven, "field 'mCLSeven'", CheckLayout.class);
        target.mCLEight = Utils.findRequiredViewAsType(source, R.id.cl_eight, "field 'mCLEight'", CheckLayout.class);
        target.mCLNine = Utils.findRequiredViewAsType(source, R.id.cl_nine, "field 'mCLNine'", CheckLayout.class);
        target.mScrollLinearLayout = Utils.findRequiredViewAsType(source, R.id.scroll_linear_layuot, "field 'mScrollLinearLayout'", ScrollLinearLayout.class);
        target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
        target.mTvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvFeedback'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {

        ReportActivity target = this.target;

        // A second unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind call reaches
        // the check above and throws.
        this.target = null;

        target.mPhotosSnpl = null;
        target.etContent = null;
        target.mCLOne = null;
        target.mCLTwo = null;
        target.mCLThr = null;
        target.mCLFpur = null;
        target.mCLFive = null;
        target.mCLSix = null;
        target.mCLSeven = null;
        target.mCLEight = null;
        target.mCLNine = null;
        target.mScrollLinearLayout = null;
        target.mNestScrollView = null;
        target.mTvFeedback = null;

        // The base fields are cleared last, the reverse of the order they were bound in.
        super.unbind();
    }
}
