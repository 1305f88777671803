/*
 * Span that draws its text, optionally at its own size, centred vertically within the line instead
 * of on the shared baseline. getSize reports the width at that size and leaves the font metrics
 * untouched, so the line height comes from the surrounding text.
 */
package com.kotlin.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.kotlin.ui.widget.utils.DeviceTools;

public class VerticalAlignTextSpan extends ReplacementSpan {

    private int fontSizeSp = -1;

    public VerticalAlignTextSpan() {}

    public VerticalAlignTextSpan(int fontSizeSp) {
        this.fontSizeSp = fontSizeSp;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint = getCustomTextPaint(paint);
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint = getCustomTextPaint(paint);

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // 让文字在行内垂直居中
        int transY = y - ((fm.ascent + y + y + fm.descent) / 2 - (top + bottom) / 2);
        canvas.drawText(text, start, end, x, transY, paint);
    }

    private TextPaint getCustomTextPaint(Paint paint) {
        // Copies the paint so resizing never affects the caller's paint; -1 keeps the original
        // size.
        TextPaint textPaint = new TextPaint(paint);
        if (fontSizeSp != -1) {
            textPaint.setTextSize(DeviceTools.INSTANCE.dip2px(fontSizeSp));
        }
        return textPaint;
    }
}
