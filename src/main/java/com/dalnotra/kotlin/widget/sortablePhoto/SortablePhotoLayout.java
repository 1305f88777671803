/*
 * Shows image paths loaded with Glide in a three-column grid, followed by an add cell, and lets
 * the user reorder them with a long-press drag. mData is the one list shared by the adapter, the
 * drag callback and the public setters. Each change to it is followed by an adapter notification
 * so the positions stay in step. The add cell sits at position mData.size() only while editing and
 * the plus are on and the count is below mMaxItemCount. Clicks never change the list here: taps on
 * the add cell, a photo or its delete badge, and each move step, go to the Delegate, and the list
 * changes through setData, addMoreData or removeItem.
 */
package com.dalnotra.kotlin.widget.sortablePhoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnotra.kotlin.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 九宫格选图：显示已选图片和一个添加按钮，可删除、可拖动排序，点击通过 Delegate 回调
 */
public class SortablePhotoLayout extends RecyclerView {
    private static final int SPAN_COUNT = 3;

    private final ArrayList<String> mData = new ArrayList<>();
    /**
     * With 9 photos the add cell is hidden and there are nine cells; with 8 photos there are also
     * nine, the last one being the add cell.
     */
    private int mMaxItemCount = 9;
    private boolean mEditable = true;
    private boolean mPlusEnable = true;
    private boolean mSortable = true;
    private Delegate mDelegate;
    private final PhotoAdapter mAdapter = new PhotoAdapter();

    public SortablePhotoLayout(Context context) {
        this(context, null);
    }

    public SortablePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortablePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setAdapter(mAdapter);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging needs editing and sorting on and at least two photos; the add cell does
                // not count toward the two.
                return mEditable && mSortable && mData.size() > 1;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // The add cell gets no flags, so it can never be picked up.
                if (mAdapter.isPlusItem(viewHolder.getAdapterPosition())) {
                    return makeMovementFlags(0, 0);
                }
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(drag, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder source, @NonNull ViewHolder target) {
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                // A drop onto the add cell is refused, so it stays last.
                if (mAdapter.isPlusItem(to)) {
                    return false;
                }
                // Remove-then-insert shifts the items in between: [a,b,c] moved from 0 to 2
                // becomes [b,c,a], and notifyItemMoved tells the adapter the same.
                mData.add(to, mData.remove(from));
                mAdapter.notifyItemMoved(from, to);
                if (mDelegate != null) {
                    // The delegate receives the live list after each step.
                    mDelegate.onNinePhotoItemExchanged(SortablePhotoLayout.this, from, to, mData);
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public Delegate getDelegate() {
        return mDelegate;
    }

    /**
     * The photos are copied in, so later changes to the caller's list are not shown; null empties
     * the grid.
     */
    public void setData(ArrayList<String> photos) {
        mData.clear();
        if (photos != null) {
            mData.addAll(photos);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it bypass the adapter notifications.
     */
    public ArrayList<String> getData() {
        return mData;
    }

    /**
     * Appends to the end; null is ignored and nothing is redrawn.
     */
    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            mData.addAll(photos);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts photos only; the adapter's own count also includes the add cell.
     */
    public int getItemCount() {
        return mData.size();
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        mAdapter.notifyDataSetChanged();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        mAdapter.notifyDataSetChanged();
    }

    public void setPlusEnable(boolean plusEnable) {
        mPlusEnable = plusEnable;
        mAdapter.notifyDataSetChanged();
    }

    public void setSortable(boolean sortable) {
        // No notify is needed, because isLongPressDragEnabled reads the flag at each long press.
        mSortable = sortable;
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(SortablePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(SortablePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(SortablePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(SortablePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private static class PhotoHolder extends ViewHolder {
        final ImageView photo;
        final ImageView delete;

        PhotoHolder(View itemView, ImageView photo, ImageView delete) {
            super(itemView);
            this.photo = photo;
            this.delete = delete;
        }
    }

    private class PhotoAdapter extends Adapter<PhotoHolder> {

        boolean isPlusItem(int position) {
            // Position mData.size() is one past the last photo, which is where the add cell sits
            // when it is shown.
            return showPlus() && position == mData.size();
        }

        private boolean showPlus() {
            return mEditable && mPlusEnable && mData.size() < mMaxItemCount;
        }

        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Each cell is a third of the grid's measured width, e.g. 900px gives 300px cells;
            // before measuring, WRAP_CONTENT is used.
            int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / SPAN_COUNT : ViewGroup.LayoutParams.WRAP_CONTENT;
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            FrameLayout item = new FrameLayout(context);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            item.setPadding(pad, pad, pad, pad);
            ImageView photo = new ImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(context);
            delete.setImageResource(R.drawable.sortable_photo_delete);
            item.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new PhotoHolder(item, photo, delete);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
            if (isPlusItem(position)) {
                holder.delete.setVisibility(View.GONE);
                // Clearing any Glide request left from an earlier photo stops it from later
                // replacing the add icon in this recycled holder.
                Glide.with(holder.photo).clear(holder.photo);
                holder.photo.setImageResource(R.drawable.sortable_photo_add);
                holder.itemView.setOnClickListener(v -> {
                    if (mDelegate != null) {
                        // The position is read at click time, not at bind time, because items can
                        // move after binding.
                        mDelegate.onClickAddNinePhotoItem(SortablePhotoLayout.this, v, holder.getAdapterPosition(), mData);
                    }
                });
                return;
            }
            String model = mData.get(position);
            Glide.with(holder.photo).load(model).into(holder.photo);
            // The delete badge shows only while editing is on.
            holder.delete.setVisibility(mEditable ? View.VISIBLE : View.GONE);
            holder.delete.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                // The position is checked at click time, since a detached holder reports a
                // negative position and the list may have shrunk since binding.
                if (mDelegate != null && pos >= 0 && pos < mData.size()) {
                    mDelegate.onClickDeleteNinePhotoItem(SortablePhotoLayout.this, v, pos, mData.get(pos), mData);
                }
            });
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (mDelegate != null && pos >= 0 && pos < mData.size()) {
                    mDelegate.onClickNinePhotoItem(SortablePhotoLayout.this, v, pos, mData.get(pos), mData);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Photos plus the add cell when it is shown, e.g. 4 photos while editing gives 5.
            return mData.size() + (showPlus() ? 1 : 0);
        }
    }
}
