// Stand-in for FloatWindow with the project's additions (com.yhao.floatwindow.FloatWindow): builds tagged floating windows and finds them again.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {
    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, IFloatWindow> sFloatWindowMap = new HashMap<>();

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    public static IFloatWindow get(String tag) {
        return sFloatWindowMap.get(tag);
    }

    public static B with(Context context) {
        return new B(context);
    }

    public static void destroy() {
        destroy(DEFAULT_TAG);
    }

    public static void destroy(String tag) {
        IFloatWindow window = sFloatWindowMap.remove(tag);
        if (window != null) {
            window.dismiss();
        }
    }

    public static class B {
        final Context mApplicationContext;
        View mView;
        int mWidth = -2;
        int mHeight = -2;
        int xOffset;
        int yOffset;
        int gravity = Gravity.TOP | Gravity.START;
        boolean mShow = true;
        Class<?>[] mActivities;
        int mMoveType = MoveType.slide;
        int mSlideLeftMargin;
        int mSlideRightMargin;
        long mDuration = 300;
        TimeInterpolator mInterpolator;
        String mTag = DEFAULT_TAG;
        boolean mDesktopShow;
        PermissionListener mPermissionListener;
        ViewStateListener mViewStateListener;
        int mStartCount;
        int mResumeCount;

        B(Context context) {
            mApplicationContext = context.getApplicationContext();
        }

        public B setView(View view) {
            mView = view;
            return this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return this;
        }

        private int screen(int screenType) {
            return screenType == Screen.width
                    ? mApplicationContext.getResources().getDisplayMetrics().widthPixels
                    : mApplicationContext.getResources().getDisplayMetrics().heightPixels;
        }

        public B setX(int x) {
            xOffset = x;
            return this;
        }

        /** x as a share of the screen's width or height (Screen.width, Screen.height). */
        public B setX(int screenType, float ratio) {
            xOffset = (int) (screen(screenType) * ratio);
            return this;
        }

        public B setY(int y) {
            yOffset = y;
            return this;
        }

        public B setY(int screenType, float ratio) {
            yOffset = (int) (screen(screenType) * ratio);
            return this;
        }

        /** y is measured up from the bottom of the screen. */
        public B setGravityBottom() {
            gravity = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.BOTTOM;
            return this;
        }

        /** x is measured in from the right of the screen. */
        public B setGravityR() {
            gravity = (gravity & Gravity.VERTICAL_GRAVITY_MASK) | Gravity.END;
            return this;
        }

        /** show true: the window shows only over these activities; false: over all but these. */
        public B setFilter(boolean show, Class<?>... activities) {
            mShow = show;
            mActivities = activities;
            return this;
        }

        public B setMoveType(int moveType) {
            return setMoveType(moveType, 0, 0);
        }

        /** For MoveType.slide, the margins kept from the left and right sides. */
        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            mMoveType = moveType;
            mSlideLeftMargin = slideLeftMargin;
            mSlideRightMargin = slideRightMargin;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            mDuration = duration;
            mInterpolator = interpolator;
            return this;
        }

        public B setTag(String tag) {
            mTag = tag;
            return this;
        }

        public B setDesktopShow(boolean show) {
            mDesktopShow = show;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            mPermissionListener = listener;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            mViewStateListener = listener;
            return this;
        }

        /** How many activities are started when the window is built; none started means the app is in the background. */
        public B setCountStartAct(int count) {
            mStartCount = count;
            return this;
        }

        /** How many activities are resumed when the window is built. */
        public B setResumeStartAct(int count) {
            mResumeCount = count;
            return this;
        }

        public void build() {
            if (sFloatWindowMap.containsKey(mTag)) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
            }
            // The library also takes a layout id and inflates it here; this stub has only
            // setView(View), so a builder with no view always throws.
            if (mView == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            sFloatWindowMap.put(mTag, new FloatWindowImpl(this));
        }
    }
}
