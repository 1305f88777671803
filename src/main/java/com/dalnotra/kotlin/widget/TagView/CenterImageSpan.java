/*
 * Draws an image span centred on the text around it. getSize also rewrites the line's font metrics
 * to match the drawable's height, so a drawable taller than the font makes the line taller, while
 * draw places the image with the same centring rule.
 */
package com.dalnotra.kotlin.widget.TagView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中对齐的图片 span，图片大小取 drawable 的 bounds
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        android.graphics.Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // With ascent -30 and descent 10, fontHeight is 40 and centerY is -10; a 60 px
            // drawable then sets ascent and top to -40, and bottom and descent to 20.
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            // The metrics follow the drawable in both directions, so a drawable shorter than the
            // font also gives the line a smaller ascent and descent.
            fm.descent = fm.bottom;
        }
        // The width reported is the bounds' right edge, which matches the drawable width when its
        // bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // This is the midpoint of the text relative to baseline y, minus half the drawable's
        // height measured from bounds top 0.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().bottom / 2;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
