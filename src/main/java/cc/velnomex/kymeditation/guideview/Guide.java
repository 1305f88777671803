/*
 * Draws a dim over the whole activity with a hole around the target view and places each
 * component's view beside that hole. show builds a MaskView, measures the target once and adds the
 * mask to the decor view. dismiss removes the mask and clears the field, so show can run again
 * afterwards. Components reach MaskView's layout through each view's tag. The builder's fields are
 * read in show and while drawing, so changes made to it after createGuide still take effect.
 */
package cc.velnomex.kymeditation.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide over an activity: the window is dimmed except around the target view, and the
 * components stand beside the target. show adds it to the activity's decor view, dismiss takes it
 * off again.
 */
public class Guide {

    private static final int ANCHOR_LEFT = 1;
    private static final int ANCHOR_TOP = 2;
    private static final int ANCHOR_RIGHT = 3;
    private static final int ANCHOR_BOTTOM = 4;
    private static final int FIT_START = 16;
    private static final int FIT_END = 32;
    private static final int STYLE_CIRCLE = 1;

    private final GuideBuilder builder;
    private boolean shouldCheckLocInWindow = true;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * True reads the target's place in its window, false its place on the screen.
     */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        // Does nothing while a mask is already up, or when there is no activity or no target.
        if (maskView != null || activity == null || builder.targetView == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The target's bounds are taken once here, so if the target moves later the hole stays
        // where it was.
        maskView = new MaskView(activity, targetRect(decor));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            // The tag lets MaskView.onLayout read the anchor and offsets of each child.
            view.setTag(component);
            maskView.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        decor.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        // Removes the mask from whatever parent it has; a mask without a parent is only dropped.
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onDismiss();
        }
    }

    /**
     * The target's bounds in the decor view, grown by the padding.
     */
    private RectF targetRect(ViewGroup decor) {
        View target = builder.targetView;
        int[] loc = new int[2];
        int[] decorLoc = new int[2];
        if (shouldCheckLocInWindow) {
            target.getLocationInWindow(loc);
            decor.getLocationInWindow(decorLoc);
        } else {
            target.getLocationOnScreen(loc);
            decor.getLocationOnScreen(decorLoc);
        }
        float padding = dp(decor.getContext(), builder.highTargetPadding);
        // Window or screen coordinates are made relative to the decor view by subtracting the
        // decor's own location. The padding grows each side: with padding 4 and density 2, a 100 x
        // 60 target at (50, 80) gives the rect 42, 72, 158, 148.
        float left = loc[0] - decorLoc[0];
        float top = loc[1] - decorLoc[1];
        return new RectF(left - padding, top - padding,
                left + target.getWidth() + padding, top + target.getHeight() + padding);
    }

    private static float dp(Context context, int value) {
        return value * context.getResources().getDisplayMetrics().density;
    }

    private class MaskView extends FrameLayout {
        private final RectF target;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF target) {
            super(context);
            this.target = target;
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // FrameLayout skips onDraw unless told otherwise, so without this line the dim would
            // not appear.
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The offscreen layer makes CLEAR erase only the dim just drawn, so the content under
            // the mask shows through the hole once the layer is restored.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0));
            if (!builder.overlayTarget) {
                if (builder.highTargetGraphStyle == STYLE_CIRCLE) {
                    // The circle is sized by the longer side: a 116 x 76 rect gives radius 58, so
                    // the circle reaches past the rect's shorter edges.
                    float radius = Math.max(target.width(), target.height()) / 2f;
                    canvas.drawCircle(target.centerX(), target.centerY(), radius, clearPaint);
                } else {
                    float corner = dp(getContext(), builder.highTargetCorner);
                    canvas.drawRoundRect(target, corner, corner, clearPaint);
                }
            }
            canvas.restoreToCount(layer);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (builder.outsideTouchable && event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            // Every event is consumed, so nothing under the dim gets touches. A clickable
            // component, being a child, handles its own taps first. With outsideTouchable set,
            // only a finger lifting dismisses the guide.
            return true;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                // Left and right anchors align the view along the vertical side, top and bottom
                // along the horizontal side. Anchor 5 and any other value centre the view on the
                // target.
                switch (component.getAnchor()) {
                    case ANCHOR_LEFT:
                        x = target.left - w;
                        y = fit(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case ANCHOR_TOP:
                        x = fit(component.getFitPosition(), target.left, target.right, w);
                        y = target.top - h;
                        break;
                    case ANCHOR_RIGHT:
                        x = target.right;
                        y = fit(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case ANCHOR_BOTTOM:
                        x = fit(component.getFitPosition(), target.left, target.right, w);
                        y = target.bottom;
                        break;
                    default:
                        x = target.centerX() - w / 2f;
                        y = target.centerY() - h / 2f;
                        break;
                }
                // Offsets are in dp, converted to pixels and then cut to whole pixels.
                int left = (int) (x + dp(getContext(), component.getXOffset()));
                int top = (int) (y + dp(getContext(), component.getYOffset()));
                child.layout(left, top, left + w, top + h);
            }
        }

        /**
         * Where a child of the given size starts along the side running from start to end.
         */
        private float fit(int fitPosition, float start, float end, int size) {
            // With start 100, end 300 and size 80, start gives 100, end gives 220, and any other
            // value centres the view at 160.
            if (fitPosition == FIT_START) {
                return start;
            } else if (fitPosition == FIT_END) {
                return end - size;
            }
            return (start + end - size) / 2f;
        }
    }
}
