package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler pieces for lists with header and footer rows.
 */
public class HeaderFooterRecycle {

    /**
     * Base of the rows' holders; the subclasses bind their views themselves.
     */
    public static class CBaseViewHolder extends RecyclerView.ViewHolder {

        public CBaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
