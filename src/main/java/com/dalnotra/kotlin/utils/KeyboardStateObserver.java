/*
 * Watches an activity for the soft keyboard showing or hiding by comparing the window's visible
 * height with the root view's height on each global layout pass. The private constructor registers
 * the layout listener, so the static factory is the only way to start watching. The listener is
 * never removed and runs for as long as the view tree does. The two listener types are held in
 * separate fields, may both be set, and are both called. The ignore flag swallows exactly one
 * hide, then clears itself.
 */
package com.dalnotra.kotlin.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Tells when the soft keyboard opens or closes over an activity, from how much of the content
 * the window still shows.
 */
public class KeyboardStateObserver {

    private final View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always counts as a change and reports a show or a
     * hide.
     */
    private int usableHeightPrevious;
    private OnKeyboardVisibilityListener listener;
    private OnKeyboardVisibilityListenerWithHeight listenerWithHeight;
    private boolean ignoreFirstHideEvent;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Falls back to the content frame itself when it has no child yet.
        mChildOfContent = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListenerWithHeight listener) {
        this.listenerWithHeight = listener;
    }

    public boolean getIgnoreFirstHideEvent() {
        return ignoreFirstHideEvent;
    }

    /**
     * When set, the next hide is not reported (the first layout pass reads as a hide).
     */
    public void setIgnoreFirstHideEvent(boolean ignoreFirstHideEvent) {
        this.ignoreFirstHideEvent = ignoreFirstHideEvent;
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Layout passes that leave the visible height unchanged report nothing, so each show or
        // hide fires once per change.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // Anything outside the visible frame counts in this difference, not only the keyboard.
            // With a root of 2000 px and 1100 px visible, the difference is 900, more than 500, so
            // this is a show with height 900. With 1900 px visible, the difference is 100, so it
            // is a hide.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // More than a quarter of the screen hidden is taken for the keyboard.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                if (listener != null) {
                    listener.onKeyboardShow();
                }
                if (listenerWithHeight != null) {
                    listenerWithHeight.onKeyboardShow(heightDifference);
                }
            } else if (ignoreFirstHideEvent) {
                ignoreFirstHideEvent = false;
            } else {
                if (listener != null) {
                    listener.onKeyboardHide();
                }
                if (listenerWithHeight != null) {
                    listenerWithHeight.onKeyboardHide();
                }
            }
            // Updated in every branch, the swallowed hide included, so that same height does not
            // fire again.
            usableHeightPrevious = usableHeightNow;
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    public interface OnKeyboardVisibilityListenerWithHeight {
        void onKeyboardShow(int height);

        void onKeyboardHide();
    }
}
