/*
 * Looks up the three views that CancelVoteDialog.ViewHolder needs in the inflated layout, casts
 * each one to its declared type and assigns it to the holder. unbind later clears those
 * references. The description strings name the field in the error raised when a view is missing or
 * has the wrong type.
 */
package cc.velnomex.kymeditation.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class CancelVoteDialog$ViewHolder_ViewBinding implements Unbinder {
    private CancelVoteDialog.ViewHolder target;

    @UiThread
    public CancelVoteDialog$ViewHolder_ViewBinding(CancelVoteDialog.ViewHolder target, View source) {
        this.target = target;

        target.llCancel = Utils.findRequiredViewAsType(source, R.id.llCancel, "field 'llCancel'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        CancelVoteDialog.ViewHolder target = this.target;
        // A second unbind throws, because the first one has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCancel = null;
        target.ll = null;
        target.tvCancel = null;
    }
}
