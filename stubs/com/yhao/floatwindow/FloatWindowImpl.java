// Stand-in for FloatWindow (com.yhao.floatwindow): the floating window, an overlay view that follows the app's activities and can be dragged.
package com.yhao.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

class FloatWindowImpl extends IFloatWindow {
    private final FloatWindow.B mB;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private boolean mAdded;
    private boolean mWanted;
    private boolean mFilterAllows = true;
    private boolean mPermissionReported;
    private int mStarted;
    private Application.ActivityLifecycleCallbacks mCallbacks;

    FloatWindowImpl(FloatWindow.B b) {
        mB = b;
        mStarted = b.mStartCount;
        mWindowManager = (WindowManager) b.mApplicationContext.getSystemService(Context.WINDOW_SERVICE);
        mParams.type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.width = b.mWidth;
        mParams.height = b.mHeight;
        mParams.gravity = b.gravity;
        mParams.x = b.xOffset;
        mParams.y = b.yOffset;
        if (b.mApplicationContext instanceof Application) {
            mCallbacks = new Callbacks();
            ((Application) b.mApplicationContext).registerActivityLifecycleCallbacks(mCallbacks);
        }
        // With MoveType.back the view gets no touch listener here, so it can't be dragged at all;
        // in the library it can be dragged and then slides back to where it started.
        if (b.mMoveType == MoveType.active || b.mMoveType == MoveType.slide) {
            b.mView.setOnTouchListener(new DragListener());
        }
    }

    private boolean filterAllows(Activity activity) {
        if (mB.mActivities == null) {
            return true;
        }
        boolean listed = false;
        for (Class<?> c : mB.mActivities) {
            if (c != null && c.isInstance(activity)) {
                listed = true;
                break;
            }
        }
        return mB.mShow == listed;
    }

    private void update() {
        boolean visible = mWanted && mFilterAllows && (mB.mDesktopShow || mStarted > 0);
        if (visible && !mAdded) {
            boolean allowed = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(mB.mApplicationContext);
            if (!mPermissionReported && mB.mPermissionListener != null) {
                mPermissionReported = true;
                if (allowed) {
                    mB.mPermissionListener.onSuccess();
                } else {
                    mB.mPermissionListener.onFail();
                }
            }
            // Without overlay permission on Android 6.0 and later, this stub reports onFail once
            // and keeps the window off screen until a later update finds the permission granted;
            // the library instead opens the system screen that asks the user for it.
            if (!allowed) {
                return;
            }
            mWindowManager.addView(mB.mView, mParams);
            mAdded = true;
            if (mB.mViewStateListener != null) {
                mB.mViewStateListener.onShow();
            }
        } else if (!visible && mAdded) {
            mWindowManager.removeView(mB.mView);
            mAdded = false;
            if (mB.mViewStateListener != null) {
                mB.mViewStateListener.onHide();
            }
        }
    }

    @Override
    public void show() {
        mWanted = true;
        update();
    }

    @Override
    public void hide() {
        mWanted = false;
        update();
    }

    @Override
    public boolean isShowing() {
        return mAdded;
    }

    @Override
    public View getView() {
        return mB.mView;
    }

    @Override
    public void updateY(int y) {
        mParams.y = y;
        moved();
    }

    private void moved() {
        if (mAdded) {
            mWindowManager.updateViewLayout(mB.mView, mParams);
        }
        if (mB.mViewStateListener != null) {
            mB.mViewStateListener.onPositionUpdate(mParams.x, mParams.y);
        }
    }

    @Override
    void dismiss() {
        mWanted = false;
        update();
        if (mCallbacks != null) {
            ((Application) mB.mApplicationContext).unregisterActivityLifecycleCallbacks(mCallbacks);
        }
        if (mB.mViewStateListener != null) {
            mB.mViewStateListener.onDismiss();
        }
    }

    private class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mStarted++;
            update();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mFilterAllows = filterAllows(activity);
            update();
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStarted = Math.max(0, mStarted - 1);
            if (mStarted == 0 && mB.mViewStateListener != null) {
                mB.mViewStateListener.onBackToDesktop();
            }
            update();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Drags the window; with MoveType.slide it then slides to the nearer side of the screen. */
    private class DragListener implements View.OnTouchListener {
        private float mLastX;
        private float mLastY;
        private boolean mDragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int signX = (mParams.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.END
                    || (mParams.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? -1 : 1;
            int signY = (mParams.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -1 : 1;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    mDragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - mLastX;
                    float dy = event.getRawY() - mLastY;
                    if (!mDragging && Math.hypot(dx, dy) < ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                        return true;
                    }
                    mDragging = true;
                    mParams.x += (int) dx * signX;
                    mParams.y += (int) dy * signY;
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    moved();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!mDragging) {
                        v.performClick();
                        if (mB.mViewStateListener != null) {
                            mB.mViewStateListener.onClick();
                        }
                    } else if (mB.mMoveType == MoveType.slide) {
                        slideToSide(v, signX);
                    }
                    return true;
                default:
                    return false;
            }
        }

        private void slideToSide(View v, int signX) {
            int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
            int left = signX > 0 ? mParams.x : screenWidth - mParams.x - v.getWidth();
            boolean toLeft = left + v.getWidth() / 2 < screenWidth / 2;
            int targetLeft = toLeft ? mB.mSlideLeftMargin : screenWidth - v.getWidth() - mB.mSlideRightMargin;
            int target = signX > 0 ? targetLeft : screenWidth - targetLeft - v.getWidth();
            ValueAnimator animator = ValueAnimator.ofInt(mParams.x, target);
            animator.setDuration(mB.mDuration);
            if (mB.mInterpolator != null) {
                animator.setInterpolator(mB.mInterpolator);
            }
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mParams.x = (int) animation.getAnimatedValue();
                    moved();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (mB.mViewStateListener != null) {
                        mB.mViewStateListener.onMoveAnimStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mB.mViewStateListener != null) {
                        mB.mViewStateListener.onMoveAnimEnd();
                    }
                }
            });
            animator.start();
        }
    }
}
