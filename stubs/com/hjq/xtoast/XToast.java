// Stand-in for XToast (com.hjq.xtoast.XToast): a small floating window over an activity (or over the apps, from an Application) that can be dragged, clicked and timed out.
package com.hjq.xtoast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {

    public interface OnClickListener<V extends View> {
        void onClick(XToast<?> toast, V view);
    }

    public interface OnTouchListener<V extends View> {
        boolean onTouch(XToast<?> toast, V view, MotionEvent event);
    }

    private final Context mContext;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCancel = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };
    private View mContentView;
    private boolean mShowing;
    private boolean mDraggable;
    private int mDuration;
    private OnClickListener<View> mClickListener;
    private OnTouchListener<View> mTouchListener;

    /**
     * Unlike the library, which watches this activity's lifecycle and cancels the window when the
     * activity is destroyed, this stub keeps no such link, so the window stays until cancel is
     * called or the set duration ends it.
     */
    public XToast(Activity activity) {
        this((Context) activity);
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    public XToast(Application application) {
        this((Context) application);
        mParams.type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    private XToast(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.gravity = Gravity.CENTER;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    }

    public X setContentView(View view) {
        mContentView = view;
        view.setOnTouchListener(new TouchHandler());
        update();
        return (X) this;
    }

    public X setWidth(int width) {
        mParams.width = width;
        update();
        return (X) this;
    }

    public X setHeight(int height) {
        mParams.height = height;
        update();
        return (X) this;
    }

    public X setGravity(int gravity) {
        mParams.gravity = gravity;
        update();
        return (X) this;
    }

    public X setXOffset(int x) {
        mParams.x = x;
        update();
        return (X) this;
    }

    public X setYOffset(int y) {
        mParams.y = y;
        update();
        return (X) this;
    }

    public X setAnimStyle(int id) {
        mParams.windowAnimations = id;
        update();
        return (X) this;
    }

    /** Lets the window be moved with a finger. */
    public X setDraggable() {
        mDraggable = true;
        return (X) this;
    }

    /** Closes the window this many milliseconds after it shows. */
    public X setDuration(int duration) {
        mDuration = duration;
        if (mShowing && duration > 0) {
            mHandler.removeCallbacks(mCancel);
            mHandler.postDelayed(mCancel, duration);
        }
        return (X) this;
    }

    public X setOnClickListener(OnClickListener<? extends View> listener) {
        mClickListener = (OnClickListener<View>) listener;
        return (X) this;
    }

    public X setOnTouchListener(OnTouchListener<? extends View> listener) {
        mTouchListener = (OnTouchListener<View>) listener;
        return (X) this;
    }

    public X show() {
        if (mContentView == null) {
            throw new IllegalArgumentException("WindowParams and view cannot be empty");
        }
        if (mContext instanceof Activity && (((Activity) mContext).isFinishing())) {
            return (X) this;
        }
        if (mShowing) {
            update();
        } else {
            try {
                mWindowManager.addView(mContentView, mParams);
                mShowing = true;
            } catch (RuntimeException e) {
                // No window token, or no overlay permission: nothing is shown.
                return (X) this;
            }
        }
        if (mDuration > 0) {
            mHandler.removeCallbacks(mCancel);
            mHandler.postDelayed(mCancel, mDuration);
        }
        return (X) this;
    }

    public X cancel() {
        mHandler.removeCallbacks(mCancel);
        if (mShowing) {
            try {
                mWindowManager.removeViewImmediate(mContentView);
            } catch (RuntimeException ignored) {
                // Already gone with its activity.
            }
            mShowing = false;
        }
        return (X) this;
    }

    public boolean isShow() {
        return mShowing;
    }

    private void update() {
        if (mShowing) {
            mWindowManager.updateViewLayout(mContentView, mParams);
        }
    }

    private class TouchHandler implements View.OnTouchListener {
        private float mDownX;
        private float mDownY;
        private float mLastX;
        private float mLastY;
        private boolean mMoved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mTouchListener != null && mTouchListener.onTouch(XToast.this, v, event)) {
                return true;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = mLastX = event.getRawX();
                    mDownY = mLastY = event.getRawY();
                    mMoved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getRawX() - mDownX) > slop || Math.abs(event.getRawY() - mDownY) > slop) {
                        mMoved = true;
                    }
                    if (mDraggable && mMoved) {
                        int horizontal = Gravity.getAbsoluteGravity(mParams.gravity, v.getLayoutDirection())
                                & Gravity.HORIZONTAL_GRAVITY_MASK;
                        int vertical = mParams.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                        float dx = event.getRawX() - mLastX;
                        float dy = event.getRawY() - mLastY;
                        mParams.x += (int) (horizontal == Gravity.RIGHT ? -dx : dx);
                        mParams.y += (int) (vertical == Gravity.BOTTOM ? -dy : dy);
                        update();
                    }
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!mMoved && mShowing && mClickListener != null) {
                        mClickListener.onClick(XToast.this, v);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
