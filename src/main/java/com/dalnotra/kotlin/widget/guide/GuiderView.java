/*
 * Draws a dimmed full-screen layer over an Activity, leaves a clear hole around one target view,
 * and places an optional hint view beside that hole. Builder.create copies its settings into a new
 * GuiderView, and show() adds it to the Activity's decor view. Each measure pass recomputes the
 * hole from the screen positions of the target and of this view, then sets the hint's margins. A
 * tap closes the guide by default, or calls the target listener when it lands inside the hole.
 * hide() removes the view, notifies the dismiss listeners, then shows the guide chained with
 * setNext.
 */
package com.dalnotra.kotlin.widget.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导图：整屏变暗，目标控件处留出透明区域，提示图放在目标控件旁边。
 * <p>
 * 提示图方向用两位数表示：十位 1 目标左侧、2 目标右侧、3 目标上方、4 目标下方；
 * 个位 1 与目标起始边（左/上）对齐，2 与目标末尾边（右/下）对齐，其他居中。
 * style 0 为圆角矩形（圆角由 corner 决定），1 为椭圆。
 */
public class GuiderView extends FrameLayout {
    private static final int MASK_COLOR = Color.parseColor("#B3000000");

    private View targetView;
    private View hintView;
    private int direction;
    private int style;
    private int corner;
    /**
     * Decides whether a tap hides the guide. Only the constructor's click listener reads it, so it
     * has no effect once Builder.setOnClickListener replaces that listener.
     */
    private boolean autoDismiss = true;
    /**
     * When true, onMeasure sets the hint view's layout width to the hole width, truncated to whole
     * pixels, before the children are measured.
     */
    private boolean autoWidth;
    private int hintMarginLeft, hintMarginTop, hintMarginRight, hintMarginBottom;
    /**
     * These widen the hole beyond the target's bounds on each side, for the round-rectangle style
     * as well as the oval.
     */
    private int ovalPaddingLeft, ovalPaddingTop, ovalPaddingRight, ovalPaddingBottom;
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();
    private GuiderView next;
    /**
     * Guards show() against adding the view twice, and hide() against running its listeners and
     * the next guide twice.
     */
    private boolean showing;
    private OnClickListener targetClickListener;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    /**
     * Hole bounds in this view's coordinates; computeHole writes them, and placeHint, onDraw and
     * onTouchEvent read them.
     */
    private final RectF holeRect = new RectF();

    public GuiderView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default, so without this call the mask would never be drawn.
        setWillNotDraw(false);
        maskPaint.setColor(MASK_COLOR);
        setOnClickListener(v -> {
            if (autoDismiss) {
                hide();
            }
        });
    }

    public void setNext(GuiderView next) {
        this.next = next;
    }

    /**
     * 加到所在页面的最上层
     */
    public void show() {
        Activity activity = findActivity(getContext());
        if (activity == null || showing) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Added last to the decor view at full size, so it is drawn over the whole window.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    /**
     * 先把列表滚回顶部、展开 AppBar，让目标控件露出来，再显示
     */
    public void show(RecyclerView list, AppBarLayout appBar) {
        if (list != null) {
            list.scrollToPosition(0);
        }
        if (appBar != null) {
            // Expanded without animation, so the AppBar already sits in its final place when the
            // guide measures the target.
            appBar.setExpanded(true, false);
        }
        // 等列表和 AppBar 按新位置排好再加上来；自己还没加到界面上，post 要交给已在界面上的控件
        View attached = list != null ? list : appBar;
        if (attached != null) {
            attached.post(this::show);
        } else {
            show();
        }
    }

    /**
     * 点击目标控件处的透明区域
     */
    public void setADClick(OnClickListener listener) {
        this.targetClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a target listener set, every event inside the hole is consumed here and the default
        // click does not fire. The listener runs on ACTION_UP only, and events outside the hole go
        // to the normal click handling.
        if (targetClickListener != null && holeRect.contains(event.getX(), event.getY())) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                targetClickListener.onClick(this);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 移除自己，回调关闭监听，再显示下一张
     */
    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        for (OnDismissListener listener : dismissListeners) {
            listener.onDismiss();
        }
        if (next != null) {
            // The next guide shows only after this one is removed and all of its listeners have
            // run.
            next.show();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The hole is computed before super.onMeasure, so an autoWidth hint is measured at the
        // hole's width.
        computeHole();
        if (autoWidth && hintView != null) {
            hintView.getLayoutParams().width = (int) holeRect.width();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs after super.onMeasure because it needs the hint's measured size; the
        // FrameLayout layout pass that follows reads the margins it sets.
        placeHint();
    }

    private void computeHole() {
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationOnScreen(target);
        getLocationOnScreen(self);
        // Subtracting the screen positions gives the target's place inside this view. Example: a
        // target at screen (50, 400), 200 by 100, with this view at (0, 80) and padding 10 on
        // every side, gives a hole from (40, 310) to (260, 430).
        float l = target[0] - self[0];
        float t = target[1] - self[1];
        holeRect.set(l - ovalPaddingLeft, t - ovalPaddingTop,
                l + targetView.getWidth() + ovalPaddingRight, t + targetView.getHeight() + ovalPaddingBottom);
    }

    private void placeHint() {
        if (hintView == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) hintView.getLayoutParams();
        int w = hintView.getMeasuredWidth();
        int h = hintView.getMeasuredHeight();
        // Example: direction 42 gives side 4, below the hole, and align 2, so the hint's right
        // edge lines up with the hole's right edge.
        int side = direction / 10;
        int align = direction % 10;
        float x;
        float y;
        switch (side) {
            case 1:
                // Left side: the hint's right edge ends hintMarginRight short of the hole;
                // hintMarginTop moves it down and hintMarginBottom moves it up.
                x = holeRect.left - w - hintMarginRight;
                y = alignOn(holeRect.top, holeRect.bottom, h, align) + hintMarginTop - hintMarginBottom;
                break;
            case 2:
                x = holeRect.right + hintMarginLeft;
                y = alignOn(holeRect.top, holeRect.bottom, h, align) + hintMarginTop - hintMarginBottom;
                break;
            case 3:
                x = alignOn(holeRect.left, holeRect.right, w, align) + hintMarginLeft - hintMarginRight;
                y = holeRect.top - h - hintMarginBottom;
                break;
            // Any tens digit other than 1, 2 or 3 lands here and puts the hint below the hole.
            default:
                x = alignOn(holeRect.left, holeRect.right, w, align) + hintMarginLeft - hintMarginRight;
                y = holeRect.bottom + hintMarginTop;
                break;
        }
        lp.leftMargin = (int) x;
        lp.topMargin = (int) y;
        // TOP | START makes FrameLayout position the hint by these margins from the top and start
        // edges.
        lp.gravity = android.view.Gravity.TOP | android.view.Gravity.START;
    }

    /**
     * Example for a hole from x 100 to 300 and a hint 80 wide: align 1 gives 100, align 2 gives
     * 220, and any other value centres the hint at 160.
     */
    private static float alignOn(float start, float end, int size, int align) {
        if (align == 1) {
            return start;
        } else if (align == 2) {
            return end - size;
        }
        return (start + end - size) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        maskPath.reset();
        // With EVEN_ODD fill, the area covered by both the full rectangle and the hole shape is
        // left unpainted, which makes the hole clear.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (style == 1) {
            maskPath.addOval(holeRect, Path.Direction.CW);
        } else {
            maskPath.addRoundRect(holeRect, corner, corner, Path.Direction.CW);
        }
        // Children, the hint among them, are drawn after onDraw, so the hint stays above the mask.
        canvas.drawPath(maskPath, maskPaint);
        super.onDraw(canvas);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears, and returns null when the chain
        // ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private View hintView;
        private int direction = 40;
        private int style;
        private int corner;
        private boolean autoDismiss = true;
        private boolean autoWidth;
        private int hintMarginLeft, hintMarginTop, hintMarginRight, hintMarginBottom;
        private int ovalPaddingLeft, ovalPaddingTop, ovalPaddingRight, ovalPaddingBottom;
        private final List<OnDismissListener> dismissListeners = new ArrayList<>();
        private OnClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setHintView(View hintView) {
            this.hintView = hintView;
            return this;
        }

        public Builder setHintViewDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setCorner(int corner) {
            this.corner = corner;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setAutoWidth(boolean autoWidth) {
            this.autoWidth = autoWidth;
            return this;
        }

        public Builder setHintViewMarginLeft(int margin) {
            this.hintMarginLeft = margin;
            return this;
        }

        public Builder setHintViewMarginTop(int margin) {
            this.hintMarginTop = margin;
            return this;
        }

        public Builder setHintViewMarginRight(int margin) {
            this.hintMarginRight = margin;
            return this;
        }

        public Builder setHintViewMarginBottom(int margin) {
            this.hintMarginBottom = margin;
            return this;
        }

        public Builder setTransparentOvalPaddingLeft(int padding) {
            this.ovalPaddingLeft = padding;
            return this;
        }

        public Builder setTransparentOvalPaddingTop(int padding) {
            this.ovalPaddingTop = padding;
            return this;
        }

        public Builder setTransparentOvalPaddingRight(int padding) {
            this.ovalPaddingRight = padding;
            return this;
        }

        public Builder setTransparentOvalPaddingBottom(int padding) {
            this.ovalPaddingBottom = padding;
            return this;
        }

        /**
         * 点击引导图时回调，代替默认的点击关闭
         */
        public Builder setOnClickListener(OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public Builder addOnDismissListener(OnDismissListener listener) {
            dismissListeners.add(listener);
            return this;
        }

        /**
         * 没有目标控件时不生成引导图，返回 null
         */
        public GuiderView create() {
            if (targetView == null) {
                return null;
            }
            GuiderView view = new GuiderView(context);
            view.targetView = targetView;
            view.hintView = hintView;
            view.direction = direction;
            view.style = style;
            view.corner = corner;
            view.autoDismiss = autoDismiss;
            view.autoWidth = autoWidth;
            view.hintMarginLeft = hintMarginLeft;
            view.hintMarginTop = hintMarginTop;
            view.hintMarginRight = hintMarginRight;
            view.hintMarginBottom = hintMarginBottom;
            view.ovalPaddingLeft = ovalPaddingLeft;
            view.ovalPaddingTop = ovalPaddingTop;
            view.ovalPaddingRight = ovalPaddingRight;
            view.ovalPaddingBottom = ovalPaddingBottom;
            // The listeners are copied, so any added to the Builder after create() do not reach
            // this view.
            view.dismissListeners.addAll(dismissListeners);
            if (clickListener != null) {
                // Replaces the constructor's listener, so taps no longer call hide(), whatever
                // autoDismiss is.
                view.setOnClickListener(clickListener);
            }
            if (hintView != null) {
                // The hint must not already have a parent, or addView throws. These FrameLayout
                // params are the ones placeHint later casts and edits.
                view.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }
}
