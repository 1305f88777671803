/*
 * Turns raw RecyclerView touch events into item click and long-press callbacks. Each MotionEvent
 * is fed to a gesture detector. The detector's listener finds the child view under the event's
 * coordinates and passes that child's ViewHolder to the subclass's onItemClick or onItemLongClick.
 * A tap or press on empty space, such as between items, calls neither.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;


    private GestureDetectorCompat mGestureDetector;

    public OnRecyclerItemClickListener(RecyclerView rv) {
        this.recyclerView = rv;
        this.mGestureDetector = new GestureDetectorCompat(rv.getContext()
                , new ItemTouchHelperGestureListener());


    }


    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        this.mGestureDetector.onTouchEvent(e);
        // Returning false means the detector only observes. The RecyclerView keeps scrolling and
        // the child views still receive their touches.
        return false;
    }


    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * vh is the holder of the child under the tap point.
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);


    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The coordinates are relative to the RecyclerView. The result is null when the tap is
            // not over any child.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemClick(vh);
            }
            // Returning true only tells the detector that the tap was handled. It does not stop
            // the RecyclerView from handling the event.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemLongClick(vh);
            }

        }
    }
}
