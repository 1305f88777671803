package cc.velnomex.kymeditation.fennotra.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An icon in a line of text, its centre on the centre of the text. With a colour, the icon's box
 * is filled with that colour first.
 */
public class MyImageSpan extends ImageSpan {
    private final Integer bgColor;

    public MyImageSpan(Drawable drawable) {
        super(drawable);
        bgColor = null;
    }

    /**
     * color as "#AARRGGBB" or "#RRGGBB".
     */
    public MyImageSpan(Drawable drawable, String color) {
        super(drawable);
        bgColor = Color.parseColor(color);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        if (bgColor != null) {
            int oldColor = paint.getColor();
            Paint.Style oldStyle = paint.getStyle();
            paint.setColor(bgColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, x + b.getBounds().right, bottom, paint);
            paint.setColor(oldColor);
            paint.setStyle(oldStyle);
        }
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
