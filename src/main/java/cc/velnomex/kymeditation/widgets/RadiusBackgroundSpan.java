/*
 * A ReplacementSpan that draws its text over a rounded rectangle of a fixed color, with horizontal
 * padding equal to the corner radius. getSize measures the text, adds that padding and stores the
 * width, which draw then uses for the rectangle, so draw depends on getSize having run first.
 */
package cc.velnomex.kymeditation.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RadiusBackgroundSpan extends ReplacementSpan {

    private static final String TAG = "RadiusBackgroundSpan";
    private final int mColor;
    private final int mRadius;
    private int mSize;


    public RadiusBackgroundSpan(int color,int radius) {
        this.mColor = color;
        this.mRadius = radius;
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // For example, a text width of 40 with a radius of 8 gives 56. fm is left unchanged, so
        // the line height is not affected.
        mSize = (int) (paint.measureText(text, start, end) + mRadius *2);
        return mSize;
    }

    /**
     * @param canvas        the canvas, can be modified
     * @param y             the y-coordinate of the baseline
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The paint's color is saved and restored so that the text is drawn in its own color
        // rather than the background color.
        int color = paint.getColor();
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        Log.i(TAG,y+"");
        // ascent is negative, so the rectangle runs from above the baseline down to the descent,
        // the height of the glyphs.
        RectF rectF = new RectF(x, y+paint.ascent(), x + mSize, y+paint.descent());
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        paint.setColor(color);
        // Shifted by the radius so the padding is the same on both sides.
        canvas.drawText(text, start, end, x+ mRadius, y, paint);
    }
}
