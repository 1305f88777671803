/*
 * Connects the row holder of the meditation record list to its item view. The constructor looks up
 * each of the eleven row views by id in the given view and writes it into the matching
 * package-private field of MeditationRecordAct.ViewHolder. unbind clears those fields and can run
 * only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

/**
 * ViewHolder's constructor calls ButterKnife.bind(this, view), which finds this class by the
 * holder's binary name plus _ViewBinding and calls the two-argument constructor below.
 */
public class MeditationRecordAct$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value means the bindings are already
     * cleared.
     */
    private MeditationRecordAct.ViewHolder target;

    public MeditationRecordAct$ViewHolder_ViewBinding(MeditationRecordAct.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // requested class, and the quoted field name goes into that error message. A row layout
        // lacking any of these ids therefore fails here, at bind time, instead of later through a
        // null field.
        target.iv = (AppCompatImageView) Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
        target.tv = (TextView) Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvCreateTime = (TextView) Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvSub = (TextView) Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
        target.ivType = (AppCompatImageView) Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", AppCompatImageView.class);
        target.tvType = (TextView) Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.llType = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
        target.ivTime = (AppCompatImageView) Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", AppCompatImageView.class);
        target.tvTime = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.ll = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.llDel = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llDel, "field 'llDel'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MeditationRecordAct.ViewHolder target = this.target;
        // A second call finds target already null and throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the holder's references to the row views.
        target.iv = null;
        target.tv = null;
        target.tvCreateTime = null;
        target.tvSub = null;
        target.ivType = null;
        target.tvType = null;
        target.llType = null;
        target.ivTime = null;
        target.tvTime = null;
        target.ll = null;
        target.llDel = null;
    }
}
