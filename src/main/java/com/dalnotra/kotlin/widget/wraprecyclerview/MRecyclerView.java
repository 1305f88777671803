/*
 * Wraps any adapter that is set in a WrapAdapter that adds the footer views after the real items,
 * while getAdapter still returns the real adapter. The wrapper observes the real adapter and
 * forwards its change notices, so callers notify the real adapter as usual. Footers are told apart
 * by position (at or past the real count) and by view types counted up from TYPE_FOOTER_BASE.
 * setColumn swaps in a grid whose span lookup gives each footer a whole row. Scroll helpers and a
 * single replaceable scroll listener complete the class.
 */
package com.dalnotra.kotlin.widget.wraprecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with a vertical list layout by default, a grid through setColumn, and footer
 * views shown after the adapter's items.
 */
public class MRecyclerView extends RecyclerView {
    /**
     * Footer i gets the view type TYPE_FOOTER_BASE + i, e.g. the second footer gets
     * TYPE_FOOTER_BASE + 1, and onCreateViewHolder subtracts the base again to find the view.
     */
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final List<View> mFooterViews = new ArrayList<>();
    private Adapter mRealAdapter;
    private WrapAdapter mWrapAdapter;

    public MRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mWrapAdapter != null) {
            // The old wrapper stops observing its adapter, so that adapter no longer forwards
            // notices into a wrapper that is no longer shown.
            mWrapAdapter.mInner.unregisterAdapterDataObserver(mWrapAdapter.mObserver);
        }
        mRealAdapter = adapter;
        // null clears the real adapter and the wrapper together.
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * The adapter that was set, not the wrapper that adds the footers.
     */
    @Nullable
    @Override
    public Adapter getAdapter() {
        return mRealAdapter;
    }

    /**
     * Scroll callbacks for the list; a later call replaces the listener set before.
     */
    public interface OnScrollListenerExtension {
        void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);
    }

    private OnScrollListener mScrollListenerExtension;

    public void setOnScrollListenerExtension(final OnScrollListenerExtension listener) {
        // The previous listener is removed first, so at most one listener added through this
        // method is attached.
        if (mScrollListenerExtension != null) {
            removeOnScrollListener(mScrollListenerExtension);
            mScrollListenerExtension = null;
        }
        if (listener == null) {
            return;
        }
        mScrollListenerExtension = new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                listener.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                listener.onScrollStateChanged(recyclerView, newState);
            }
        };
        addOnScrollListener(mScrollListenerExtension);
    }

    /**
     * Items animate when they are added, removed or moved.
     */
    public void openItemAnimator() {
        setItemAnimator(new DefaultItemAnimator());
    }

    public void addFooterView(View view) {
        // Footers added before setAdapter appear at the first layout; afterwards the wrapper is
        // refreshed so the new footer shows.
        mFooterViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A grid of column columns; the footers span the whole row.
     */
    public void setColumn(int column) {
        // Math.max keeps at least one column, so 0 or a negative number gives a single column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), Math.max(1, column));
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // mWrapAdapter is read at layout time, so the lookup also works for an adapter set
                // after this call.
                return mWrapAdapter != null && mWrapAdapter.isFooter(position) ? manager.getSpanCount() : 1;
            }
        });
        setLayoutManager(manager);
    }

    /**
     * setColumn, then the items already shown are laid out again in the new grid.
     */
    public void setColumnWithUpdate(int column) {
        setColumn(column);
        notifyViewChanged();
    }

    public void notifyViewChanged() {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls smoothly so that position comes to the top; a position outside the list moves nothing.
     */
    public void smoothMoveToPosition(int position) {
        LayoutManager manager = getLayoutManager();
        // The item count includes footers, so a footer position is also accepted.
        if (manager == null || position < 0 || position >= manager.getItemCount()) {
            return;
        }
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) manager;
            int first = lm.findFirstVisibleItemPosition();
            int last = lm.findLastVisibleItemPosition();
            // When the position is on screen, its child is found by its offset from the first
            // visible position and scrolled by its top, which brings it to the top.
            if (position >= first && position <= last) {
                View child = getChildAt(position - first);
                if (child != null) {
                    smoothScrollBy(0, child.getTop());
                    return;
                }
            }
        }
        // When the position is off screen, the scroll brings it into view, not necessarily to the
        // top.
        smoothScrollToPosition(position);
    }

    /**
     * Jumps to position without animation, placing it at the top when the layout manager is a
     * LinearLayoutManager.
     */
    public void moveToPosition(int position) {
        LayoutManager manager = getLayoutManager();
        // An offset of 0 puts the item's top at the list's top edge.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;
        private final AdapterDataObserver mObserver;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter inner) {
            mInner = inner;
            // Footers come after all real items, so the real positions are the same in both
            // adapters and ranges can be forwarded unchanged.
            mObserver = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Moves are forwarded as a full refresh rather than a move.
                    notifyDataSetChanged();
                }
            };
            inner.registerAdapterDataObserver(mObserver);
        }

        boolean isFooter(int position) {
            // With 10 items and 2 footers, positions 10 and 11 are footers.
            return position >= mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (isFooter(position)) {
                // Position 11 with 10 real items gives TYPE_FOOTER_BASE + 1, the second footer.
                return TYPE_FOOTER_BASE + position - mInner.getItemCount();
            }
            return mInner.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int index = viewType - TYPE_FOOTER_BASE;
            // Only types that map to an existing footer index are footers; all other types go to
            // the real adapter.
            if (index >= 0 && index < mFooterViews.size()) {
                // The footer view itself becomes the holder's itemView; the empty body is needed
                // because ViewHolder is abstract.
                return new ViewHolder(mFooterViews.get(index)) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Footer views are shown as given and are not bound.
            if (!isFooter(position)) {
                mInner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // Real items first, then one position per footer.
            return mInner.getItemCount() + mFooterViews.size();
        }
    }
}
