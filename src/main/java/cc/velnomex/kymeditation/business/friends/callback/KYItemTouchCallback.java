package cc.velnomex.kymeditation.business.friends.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Drag-to-reorder for a vertical list. A drag is started by the caller (ItemTouchHelper.startDrag),
 * not by a long press; each step swaps the two rows in the adapter's list, so the list holds the new
 * order when the drag ends. Rows are not swiped away.
 */
public class KYItemTouchCallback extends ItemTouchHelper.Callback {

    private final KYBaseRecyclerAdapter<?, ?> mAdapter;

    public KYItemTouchCallback(KYBaseRecyclerAdapter<?, ?> adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<?> data = mAdapter.getData();
        if (data == null || from < 0 || to < 0 || from >= data.size() || to >= data.size()) {
            return false;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
