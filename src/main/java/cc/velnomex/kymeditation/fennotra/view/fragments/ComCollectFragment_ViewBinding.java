/*
 * Connects ComCollectFragment's annotated fields to views in the inflated layout and later clears
 * them. The constructor looks up each view by id and casts it to the field's type. unbind can run
 * only once.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ComCollectFragment_ViewBinding implements Unbinder {
    private ComCollectFragment target;

    public ComCollectFragment_ViewBinding(ComCollectFragment target, View source) {
        this.target = target;

        // A view that is missing or of another type makes the lookup fail at bind time, with the
        // quoted field name in the message.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
        target.ivNull = Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", AppCompatImageView.class);
        target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
        target.tvNullBtn = Utils.findRequiredViewAsType(source, R.id.tvNullBtn, "field 'tvNullBtn'", TextView.class);
        target.llNullBtn = Utils.findRequiredViewAsType(source, R.id.llNullBtn, "field 'llNullBtn'", LinearLayout.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ComCollectFragment target = this.target;
        // Nulling target first makes a second unbind throw rather than clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.reLayout = null;
        target.ivNull = null;
        target.tvNullHint = null;
        target.tvNullBtn = null;
        target.llNullBtn = null;
        target.llNull = null;
    }
}
