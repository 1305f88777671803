/*
 * Draws a text span on a rounded-rectangle background in its own text colour. getSize reserves the
 * text width plus 60 px, while draw fills only the text width plus 40 px from x, so 20 px of space
 * follows each pill.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final int bgColor;
    private final int textColor;
    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        return ((int) paint.measureText(text, start, end)+60);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        // The background runs 40 px past the text, and the text starts 10 px in.
        int endX = (int)paint.measureText(text, start, end)+40;

        //画一个圆角的矩形
        float right = x + endX;
        //起始x坐标
        float startX= x;
        RectF rect = new RectF(startX, top, right, bottom);
        canvas.drawRoundRect(rect, 2, 2, paint);

//画文本
        paint.setColor(textColor);
        canvas.drawText(text, start, end, startX+10, y, paint);
        // Puts the Paint's colour back, so text drawn after this span keeps its own colour.
        paint.setColor(color);

    }
}
