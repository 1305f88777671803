/*
 * An ImageSpan that draws its drawable centred on the middle of the text's glyph box rather than
 * resting it on the baseline.
 */
package cc.velnomex.kymeditation.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ScaleCenteredImageSpan extends ImageSpan{


    public ScaleCenteredImageSpan(Drawable b) {
        super(b);
    }

    public ScaleCenteredImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 图片中心与文字中心对齐
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
