/*
 * Wraps whatever adapter is set in an inner adapter that lists the header views first, then the
 * real items, then the footer views. It shifts positions by the header count both when binding and
 * when forwarding change events. The wrapper listens to the real adapter only while the view is
 * attached to a window. getAdapter hands back the real adapter, so callers see counts and
 * positions without headers and footers. For a GridLayoutManager the span lookup is replaced, so
 * headers and footers fill a whole row while items keep their old spans.
 */
package cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that shows header views before the adapter's items and footer views after them.
 * The adapter's positions come after the headers.
 */
public class WrapRecyclerView extends RecyclerView {
    /**
     * Header view types count up from MIN_VALUE/2 and footer types from MIN_VALUE/4, both far
     * below zero, so they stay apart from each other and from non-negative inner types. With two
     * headers the header types are MIN_VALUE/2 and MIN_VALUE/2 + 1.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE / 2;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 4;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private Adapter mRealAdapter;
    private WrapAdapter mWrapAdapter;

    public WrapRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old wrapper stops listening first, so the adapter being replaced no longer forwards
        // its changes into a wrapper that is no longer shown.
        if (mWrapAdapter != null) {
            mWrapAdapter.setListening(false);
        }
        mRealAdapter = adapter;
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * The adapter that was set, not the wrapper that adds the headers and footers.
     */
    @Nullable
    @Override
    public Adapter getAdapter() {
        return mRealAdapter;
    }

    /**
     * Headers and footers span the whole row of a grid.
     */
    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layout;
            GridLayoutManager.SpanSizeLookup inner = manager.getSpanSizeLookup();
            // The old lookup is kept and is asked with the header count taken off, so it sees the
            // inner adapter's positions. The header count is read on every call, so headers added
            // later are still counted.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mWrapAdapter != null && !mWrapAdapter.isItem(position)) {
                        return manager.getSpanCount();
                    }
                    return inner.getSpanSize(position - mHeaderViews.size());
                }
            });
        }
        super.setLayoutManager(layout);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mWrapAdapter != null) {
            mWrapAdapter.setListening(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mWrapAdapter != null) {
            mWrapAdapter.setListening(false);
        }
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            // A full refresh is needed because a new header shifts every later position by one.
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;
        private boolean mListening;
        /**
         * Re-posts each change of the inner adapter on the wrapper, moved past the headers. With
         * three headers, an insert at inner position 0 becomes an insert at position 3.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // notifyItemMoved moves a single item, so a moved range of any length becomes
                    // a full refresh.
                    notifyDataSetChanged();
                }
            };

        WrapAdapter(Adapter inner) {
            mInner = inner;
            setListening(true);
        }

        @SuppressWarnings("unchecked")
        private void setListening(boolean listening) {
            // Repeated calls with the same value do nothing, so the observer is never registered
            // twice. Starting to listen also refreshes everything, because changes made while not
            // listening were not forwarded.
            if (listening == mListening) {
                return;
            }
            mListening = listening;
            if (listening) {
                mInner.registerAdapterDataObserver(mObserver);
                notifyDataSetChanged();
            } else {
                mInner.unregisterAdapterDataObserver(mObserver);
            }
        }

        boolean isItem(int position) {
            int p = position - mHeaderViews.size();
            return p >= 0 && p < mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderViews.size()) {
                return TYPE_HEADER_BASE + position;
            }
            int p = position - mHeaderViews.size();
            if (p >= mInner.getItemCount()) {
                // With two headers, three items and one footer, position 5 gives p 3, which is
                // footer 0 and the type TYPE_FOOTER_BASE.
                return TYPE_FOOTER_BASE + p - mInner.getItemCount();
            }
            return mInner.getItemViewType(p);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Subtracting a base from an inner type, or from the other base, gives a large
            // positive number. Only true header or footer types pass these range checks, and
            // everything else goes to the inner adapter.
            int header = viewType - TYPE_HEADER_BASE;
            if (header >= 0 && header < mHeaderViews.size()) {
                return new ViewHolder(mHeaderViews.get(header)) {
                };
            }
            int footer = viewType - TYPE_FOOTER_BASE;
            if (footer >= 0 && footer < mFooterViews.size()) {
                return new ViewHolder(mFooterViews.get(footer)) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer holders wrap the stored views directly and need no binding.
            if (isItem(position)) {
                mInner.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mInner.getItemCount() + mFooterViews.size();
        }
    }
}
