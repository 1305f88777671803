/*
 * Looks up the four views of a YearTimeDialog.ViewHolder in a root view by their ids and stores
 * them in its fields, and unbind clears them again. Each lookup fails if the id is missing or the
 * view has another type.
 */
package cc.velnomex.kymeditation.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.picker.WheelView;

public class YearTimeDialog$ViewHolder_ViewBinding implements Unbinder {
    private YearTimeDialog.ViewHolder target;

    public YearTimeDialog$ViewHolder_ViewBinding(YearTimeDialog.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name only labels the error that a failed lookup reports.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
        target.vYear = Utils.findRequiredViewAsType(source, R.id.vYear, "field 'vYear'", WheelView.class);
        target.vMonth = Utils.findRequiredViewAsType(source, R.id.vMonth, "field 'vMonth'", WheelView.class);
    }

    @Override
    public void unbind() {
        YearTimeDialog.ViewHolder target = this.target;
        // Unbinding nulls target, so a second unbind call lands here and throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvFinish = null;
        target.vYear = null;
        target.vMonth = null;
    }
}
