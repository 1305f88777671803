/*
 * Caches an item's child views by id so repeated getView calls search the view tree only once.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews;

    RecyclerViewHolder(View inflate) {
        super(inflate);
        this.mViews = new SparseArray<>();
    }

    public View getView(int viewId) {
        View view = this.mViews.get(viewId);
        // A missing id gives null, which is stored, so later calls search again.
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.mViews.put(viewId, view);
        }
        return view;
    }
}
