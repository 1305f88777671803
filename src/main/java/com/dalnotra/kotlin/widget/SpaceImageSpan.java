/*
 * Draws a bitmap in place of the spanned text, centred on the middle of the text's
 * ascent-to-descent band, and leaves width and line metrics to ImageSpan.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 替换一段文字的图片 span，图片与文字垂直居中
 */
public class SpaceImageSpan extends ImageSpan {

    public SpaceImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative. With y 100, ascent -30 and descent 10, the
        // text centre is 90; a drawable whose bounds bottom is 40 gives transY 70, so it spans 70
        // to 110.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().bottom / 2;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
