/*
 * Binds MeditationRecordAct's own views by id: seven fields, including the empty-state block, the
 * recycler view and the refresh layout. The superclass constructor binds the base activity's views
 * first, and unbind clears this class's fields before handing over to the superclass unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MeditationRecordAct_ViewBinding extends CBaseAct_ViewBinding {
    private MeditationRecordAct target;

    public MeditationRecordAct_ViewBinding(MeditationRecordAct target) {
        // With no view given, the lookup searches the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public MeditationRecordAct_ViewBinding(MeditationRecordAct target, View source) {
        // The superclass binds the base activity's fields first, using the same source view.
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing or the view has the wrong class, naming the
        // field in the message.
        target.ivNull = (AppCompatImageView) Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", AppCompatImageView.class);
        target.tvNullHint = (TextView) Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
        target.tvNullBtn = (TextView) Utils.findRequiredViewAsType(source, R.id.tvNullBtn, "field 'tvNullBtn'", TextView.class);
        target.llNullBtn = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llNullBtn, "field 'llNullBtn'", LinearLayout.class);
        target.llNull = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
        target.rv = (MRecyclerView) Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        // The layout id refreshLayout is stored in the field reLayout; the message uses the field
        // name.
        target.reLayout = (MRefreshLayout) Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
    }

    @Override // cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MeditationRecordAct target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivNull = null;
        target.tvNullHint = null;
        target.tvNullBtn = null;
        target.llNullBtn = null;
        target.llNull = null;
        target.rv = null;
        target.reLayout = null;
        // This class's fields are cleared first, then the base activity's fields through the
        // superclass.
        super.unbind();
    }
}
