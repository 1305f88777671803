/*
 * Clips the image to a rounded rectangle or an oval, then strokes the same shape as a border when
 * the border width is positive. Each setter stores its value and calls invalidate. onDraw rebuilds
 * the clip from the current view size on every pass, so a size change needs no extra call.
 */
package com.kotlin.ui.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to rounded corners, or to an oval, with an optional border.
 */
public class RoundedImageView extends AppCompatImageView {
    private float cornerRadius;
    private float borderWidth;
    private int borderColor = Color.BLACK;
    private boolean isOval;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Its style is set to STROKE once in the constructor. Its color and width are copied from the
     * fields on each draw, so the setters never touch the paint.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public boolean isOval() {
        return isOval;
    }

    public void setOval(boolean oval) {
        isOval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect is reset to the full bounds here because the border step below insets it in
        // place.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (isOval) {
            clipPath.addOval(rect, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Only the image is drawn under the clip. Restoring first lets the border be stroked
        // without the clip trimming it.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        // A zero or negative width draws no border. Example: a 100 px wide view with width 4 is
        // inset by 2, so the rect runs from 2 to 98 and the stroke covers 0 to 100, staying inside
        // the view.
        if (borderWidth > 0) {
            // The stroke is centred on the edge, so the rect is inset by half its width.
            float half = borderWidth / 2f;
            rect.inset(half, half);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            if (isOval) {
                canvas.drawOval(rect, borderPaint);
            } else {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }
}
