/*
 * Cycles through an adapter's items with two child views that swap roles. The shown view slides up
 * and out while the other view, bound to the next item, slides in from below. A posted Runnable
 * drives each step: setAdapter resets the state and starts it, flip reposts it until the pass
 * limit is reached, and detaching from or attaching to a window removes or reposts it.
 */
package com.kotlin.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Vertical text banner: shows the adapter's items one after another, sliding up every few
 * seconds. After each full pass LoopListener.onLoopCompleted runs; with loopTimes above 0 the
 * banner stops on the last item after that many passes.
 */
public class SearchTextBanner extends FrameLayout {

    private static final long INTERVAL = 3000;
    private static final long DURATION = 500;

    public interface LoopListener {
        void onLoopCompleted();
    }

    private BaseAdapter<?> adapter;
    private LoopListener loopListener;
    private int loopTimes;
    private int loopCount;
    private int position;
    private View currentView;
    private View nextView;

    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            flip();
        }
    };

    public SearchTextBanner(Context context) {
        this(context, null);
    }

    public SearchTextBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoopListener(LoopListener loopListener) {
        this.loopListener = loopListener;
    }

    public BaseAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter<?> adapter) {
        setAdapter(adapter, 0);
    }

    public void setAdapter(BaseAdapter<?> adapter, int loopTimes) {
        removeCallbacks(flipRunnable);
        removeAllViews();
        this.adapter = adapter;
        this.loopTimes = loopTimes;
        loopCount = 0;
        position = 0;
        currentView = null;
        nextView = null;
        // With no adapter or no items the banner stays empty. With exactly one item only
        // currentView exists, so no flip is ever scheduled.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        currentView = adapter.onCreateView(this);
        addView(currentView);
        adapter.onBindViewData(currentView, 0);
        if (adapter.getCount() > 1) {
            nextView = adapter.onCreateView(this);
            addView(nextView);
            nextView.setVisibility(GONE);
            postDelayed(flipRunnable, INTERVAL);
        }
    }

    private void flip() {
        if (adapter == null || nextView == null) {
            return;
        }
        // Wraps from the last item to the first: with 3 items, position 2 goes to 0.
        int next = (position + 1) % adapter.getCount();
        adapter.onBindViewData(nextView, next);
        nextView.setVisibility(VISIBLE);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(DURATION);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(DURATION);
        currentView.startAnimation(out);
        nextView.startAnimation(in);
        // The old view is set GONE after its exit animation has started. The references are then
        // swapped, so the hidden view becomes nextView and is rebound on the following flip.
        currentView.setVisibility(GONE);
        View shown = nextView;
        nextView = currentView;
        currentView = shown;
        position = next;
        // A pass counts when the last item comes into view. With 3 items and loopTimes 2, the
        // banner stops after it shows item 2 for the second time.
        if (position == adapter.getCount() - 1) {
            loopCount++;
            if (loopListener != null) {
                loopListener.onLoopCompleted();
            }
            if (loopTimes > 0 && loopCount >= loopTimes) {
                return;
            }
        }
        postDelayed(flipRunnable, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(flipRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Flipping restarts on reattach only when a second view exists and the pass limit has not
        // been reached. The preceding removeCallbacks keeps at most one flip pending.
        if (nextView != null && (loopTimes <= 0 || loopCount < loopTimes)) {
            removeCallbacks(flipRunnable);
            postDelayed(flipRunnable, INTERVAL);
        }
    }
}
