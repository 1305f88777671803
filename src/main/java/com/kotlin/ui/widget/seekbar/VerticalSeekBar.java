/*
 * Draws a bar that is split at the thumb, and turns the vertical touch position into progress.
 * onDraw and updateFromY use one mapping: the thumb centre travels from half a thumb above the
 * bottom to half a thumb below the top. The thumb size is the bitmap height, or the view width
 * when there is no bitmap. Touch sets the value through setProgress, so it is clamped, and then
 * reports start, move and stop to the listener.
 */
package com.kotlin.ui.widget.seekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical slider from 0 at the bottom to 100 at the top: the selected part is drawn below the
 * thumb, the rest above. Touch moves the thumb and reports to the SlideChangeListener.
 */
public class VerticalSeekBar extends View {

    /**
     * Each callback gets the progress after the event has been applied. onStop carries the value
     * from the last down or move, because up and cancel do not move the thumb.
     */
    public interface SlideChangeListener {
        void onStart(VerticalSeekBar slideView, float progress);

        void onProgress(VerticalSeekBar slideView, float progress);

        void onStop(VerticalSeekBar slideView, float progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int selectColor = Color.parseColor("#7B6CF6");
    private int unSelectColor = Color.LTGRAY;
    private Bitmap thumb;
    private float progress;
    private SlideChangeListener listener;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideChangeListener(SlideChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        invalidate();
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
        invalidate();
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
        invalidate();
    }

    /**
     * 0 to 100; values outside are clamped.
     */
    public void setProgress(float progress) {
        // Setting progress from code fires no listener callback; only touch does.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    private float thumbSize() {
        return thumb == null ? getWidth() : thumb.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = thumbSize() / 2f;
        float top = half;
        float bottom = getHeight() - half;
        // Example: height 200 and width 40 with no bitmap give half 20, top 20 and bottom 180.
        // Progress 25 then puts y at 180 − 160 × 0.25 = 140.
        float y = bottom - (bottom - top) * progress / 100f;
        // The bar is a quarter of the width and is centred. A corner radius of half the bar width
        // rounds both of its ends.
        float barWidth = getWidth() / 4f;
        float left = (getWidth() - barWidth) / 2f;
        paint.setColor(unSelectColor);
        rect.set(left, top, left + barWidth, y);
        canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paint);
        paint.setColor(selectColor);
        rect.set(left, y, left + barWidth, bottom);
        canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paint);
        if (thumb != null) {
            canvas.drawBitmap(thumb, (getWidth() - thumb.getWidth()) / 2f, y - thumb.getHeight() / 2f, null);
        } else {
            // Without a bitmap the thumb is a circle in the selected color, which the paint still
            // holds. Its radius is the same half that insets the track, so at 0 or 100 the circle
            // just touches the view edge.
            canvas.drawCircle(getWidth() / 2f, y, half, paint);
        }
    }

    private void updateFromY(float eventY) {
        float half = thumbSize() / 2f;
        float range = getHeight() - 2 * half;
        // When the view is no taller than one thumb there is no travel, so the touch leaves
        // progress unchanged.
        if (range <= 0) {
            return;
        }
        // This reverses the onDraw mapping. With the sizes above, a touch at y 140 gives (200 − 20
        // − 140) / 160 × 100 = 25. A touch past either end is clamped to 0 or 100.
        setProgress((getHeight() - half - eventY) / range * 100f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent and its ancestors from intercepting the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                updateFromY(event.getY());
                if (listener != null) {
                    listener.onStart(this, progress);
                }
                // Returning true on down is what delivers the later move and up events to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromY(event.getY());
                if (listener != null) {
                    listener.onProgress(this, progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStop(this, progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
