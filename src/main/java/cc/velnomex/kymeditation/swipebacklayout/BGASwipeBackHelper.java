/*
 * The constructor wraps the window's content in a private SwipeBackLayout, which feeds touches to
 * a ViewDragHelper. The drag callbacks turn the child's left edge into the slide offset, report
 * it, and finish the activity when the child reaches the full width. The setters only store flags,
 * which the layout reads at touch, release and draw time, so a change takes effect on the next
 * gesture or frame. Each setter returns the helper for chaining. When the delegate does not
 * support swipe back, no layout is created.
 */
package cc.velnomex.kymeditation.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Swipe back for an activity: its content can be dragged to the right (from the left edge only,
 * or from anywhere), and a release past the threshold finishes the activity while a shorter one
 * slides the content back. The delegate hears the slide offset (0 to 1), the cancel and the
 * finish.
 */
public class BGASwipeBackHelper {

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity mActivity;
    private final Delegate mDelegate;
    private SwipeBackLayout mSwipeBackLayout;

    private boolean mSwipeBackEnable = true;
    private boolean mIsOnlyTrackingLeftEdge = true;
    private boolean mIsWeChatStyle = true;
    private int mShadowResId;
    private boolean mIsNeedShowShadow = true;
    private boolean mIsShadowAlphaGradient = true;
    /**
     * The fraction of the width a release must pass to finish. It is compared with a strict
     * greater-than.
     */
    private float mSwipeBackThreshold = 0.3f;
    private boolean mIsNavigationBarOverlap;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        // Checked only once, here: later answers from the delegate neither add nor remove the
        // layout.
        if (mDelegate.isSupportSwipeBack()) {
            // The decor's own child is moved into the swipe layout, which takes its place.
            ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
            View content = decorView.getChildAt(0);
            decorView.removeView(content);
            mSwipeBackLayout = new SwipeBackLayout(mActivity);
            mSwipeBackLayout.addView(content);
            decorView.addView(mSwipeBackLayout);
        }
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        mSwipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        mIsOnlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        mIsWeChatStyle = isWeChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        mShadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        mIsNeedShowShadow = isNeedShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        mIsShadowAlphaGradient = isShadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        mSwipeBackThreshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        mIsNavigationBarOverlap = overlap;
        return this;
    }

    private class SwipeBackLayout extends FrameLayout {
        private final ViewDragHelper mDragHelper;
        private float mSlideOffset;
        /**
         * Set once finishing starts, so the finish runs a single time and no new drag is captured
         * afterwards.
         */
        private boolean mFinished;

        SwipeBackLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    // With left-edge-only tracking, a drag is captured only when its pointer
                    // started on the left edge, which the constructor's edge tracking detects.
                    return !mFinished && (!mIsOnlyTrackingLeftEdge || mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId));
                }

                @Override
                public int getViewHorizontalDragRange(View child) {
                    // A non-zero range lets ViewDragHelper treat horizontal moves as drags and
                    // settle over the full width.
                    return getWidth();
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    // Keeps the content between its rest position and fully off screen to the
                    // right, so it can never be dragged left.
                    return Math.max(0, Math.min(left, getWidth()));
                }

                @Override
                public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                    // For example, left 300 on a width of 1000 gives 0.3. The guard covers a
                    // layout that has not yet been measured.
                    mSlideOffset = getWidth() == 0 ? 0 : (float) left / getWidth();
                    mDelegate.onSwipeBackLayoutSlide(mSlideOffset);
                    invalidate();
                    // Reaching the full width, whether by dragging or by settling, finishes the
                    // activity once. Passing 0, 0 to overridePendingTransition skips the window
                    // transition.
                    if (left >= getWidth() && !mFinished) {
                        mFinished = true;
                        mDelegate.onSwipeBackLayoutExecuted();
                        mActivity.finish();
                        mActivity.overridePendingTransition(0, 0);
                    }
                }

                @Override
                public void onViewReleased(View releasedChild, float xvel, float yvel) {
                    // With width 1000 and threshold 0.3, a release at 400 (0.4) settles off screen
                    // and finishes the activity. A release at 250 (0.25), or at exactly 300,
                    // slides back to 0.
                    int left = mSlideOffset > mSwipeBackThreshold ? getWidth() : 0;
                    mDragHelper.settleCapturedViewAt(left, releasedChild.getTop());
                    invalidate();
                }

                @Override
                public void onViewDragStateChanged(int state) {
                    // Cancel is reported only when motion stops back at rest without finishing.
                    if (state == ViewDragHelper.STATE_IDLE && !mFinished && mSlideOffset == 0) {
                        mDelegate.onSwipeBackLayoutCancel();
                    }
                }
            });
            mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // With swipe back disabled, the normal FrameLayout handling runs and children get
            // their touches.
            if (!mSwipeBackEnable) {
                return super.onInterceptTouchEvent(ev);
            }
            return mDragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!mSwipeBackEnable) {
                return super.onTouchEvent(event);
            }
            mDragHelper.processTouchEvent(event);
            // Returning true keeps the rest of the gesture coming to the drag helper.
            return true;
        }

        @Override
        public void computeScroll() {
            // Drives the settle animation frame by frame until ViewDragHelper reports it has
            // stopped.
            if (mDragHelper.continueSettling(true)) {
                postInvalidateOnAnimation();
            }
        }

        @Override
        protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
            // The child is drawn first, so the shadow paints over the strip just left of it.
            boolean result = super.drawChild(canvas, child, drawingTime);
            // The shadow sits just left of the moved content and fades as it slides away.
            if (mIsNeedShowShadow && mShadowResId != 0 && child.getLeft() > 0) {
                Drawable shadow = ContextCompat.getDrawable(getContext(), mShadowResId);
                if (shadow != null) {
                    // Falls back to a width of 1 when the drawable has no intrinsic width.
                    int width = shadow.getIntrinsicWidth() > 0 ? shadow.getIntrinsicWidth() : 1;
                    shadow.setBounds(child.getLeft() - width, child.getTop(), child.getLeft(), child.getBottom());
                    if (mIsShadowAlphaGradient) {
                        // Alpha runs from 255 at rest down to 0 when fully slid away. For example,
                        // an offset of 0.5 gives 127.
                        shadow.setAlpha((int) (255 * (1 - mSlideOffset)));
                    }
                    shadow.draw(canvas);
                }
            }
            return result;
        }
    }
}
