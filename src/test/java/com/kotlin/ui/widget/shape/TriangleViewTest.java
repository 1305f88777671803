/*
 * Renders TriangleView into an off-screen bitmap at a fixed size, then samples single pixels to
 * check which areas it fills and which it leaves transparent. The one helper measures, lays out
 * and draws the view, and the test reads the resulting pixels.
 */
package com.kotlin.ui.widget.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TriangleViewTest {

    /**
     * EXACTLY specs force the view to exactly width by height; it is laid out at the origin and
     * drawn onto a fresh ARGB_8888 bitmap, which starts with every pixel zero, so any pixel it
     * leaves untouched reads as Color.TRANSPARENT.
     */
    private Bitmap draw(TriangleView view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawsAnIsoscelesTriangleUnderTheApex() {
        Bitmap bitmap = draw(new TriangleView(RuntimeEnvironment.getApplication()), 200, 200);
        // inside: below the apex, above the base at width * sqrt(2) / 2
        assertNotEquals(Color.TRANSPARENT, bitmap.getPixel(100, 100));
        // outside: the top corners beside the apex and everything under the base
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(195, 5));
        // For a width of 200 the base sits near 200 * 0.707, about 141, so y 180 lies well under
        // it.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(100, 180));
    }
}
