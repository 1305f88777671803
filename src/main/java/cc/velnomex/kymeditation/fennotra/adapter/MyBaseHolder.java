/*
 * Plain RecyclerView holder for an item view; adds no fields or behavior.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyBaseHolder extends RecyclerView.ViewHolder {
    public MyBaseHolder(View itemView) {
        super(itemView);
    }
}
