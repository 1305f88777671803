// Stand-in for BasePopup 2.x (razerdp.blur.FastBlur): a box blur of a bitmap.
package razerdp.blur;

import android.graphics.Bitmap;

public class FastBlur {

    /** Blurs with a radius in pixels; canReuseInBitmap writes the result into the given bitmap. */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // A radius under 1 returns the bitmap unblurred here, whereas the stack blur in BasePopup
        // returns null.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // The blur is two box passes, one horizontal and one vertical, with flat weights, not
        // BasePopup's stack blur.
        boxPass(pix, tmp, w, h, radius, true);
        boxPass(tmp, pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0, n = 0;
            for (int k = 0; k <= Math.min(len - 1, r); k++) {
                int p = horizontal ? in[line * w + k] : in[k * w + line];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
                n++;
            }
            for (int i = 0; i < len; i++) {
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                int add = i + r + 1;
                if (add < len) {
                    int p = horizontal ? in[line * w + add] : in[add * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int drop = i - r;
                if (drop >= 0) {
                    int p = horizontal ? in[line * w + drop] : in[drop * w + line];
                    a -= p >>> 24;
                    red -= (p >> 16) & 0xff;
                    g -= (p >> 8) & 0xff;
                    b -= p & 0xff;
                    n--;
                }
            }
        }
    }
}
