/*
 * Minimal RecyclerView holder that only keeps the item view passed to it, for adapters that need
 * no extra view fields.
 */
package cc.velnomex.kymeditation.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
