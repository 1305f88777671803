package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn with its vertical center on the text's center.
 */
public class CenteredImageSpan extends ImageSpan {

    /**
     * Side of the square the image is drawn in, in px; 0 keeps the image's own size.
     */
    private int imageSize;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    /**
     * Draws the image as a square of this side, e.g. the text size so that it matches the text.
     */
    public void setImageSize(float size) {
        imageSize = (int) size;
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = super.getDrawable();
        if (imageSize > 0) {
            drawable.setBounds(0, 0, imageSize, imageSize);
        }
        return drawable;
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
