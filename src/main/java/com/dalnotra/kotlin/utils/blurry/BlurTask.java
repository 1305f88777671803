/*
 * Blurs a bitmap on a shared thread pool and delivers the result to the callback on the main
 * thread. execute hands Blur.of the source and the factor. Blur.of draws the source shrunk by the
 * sampling onto a new bitmap, tints it if a colour is set, and runs three horizontal and vertical
 * box-blur passes over its pixels. It then scales the result back up to the factor's size unless
 * the sampling is 1. Each task holds its inputs as final fields, and the pool and main-thread
 * handler are static and shared.
 */
package com.dalnotra.kotlin.utils.blurry;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Blurs a bitmap off the main thread and hands the result to the callback on the main thread.
 */
public class BlurTask {

    public interface Callback {
        void done(Bitmap bitmap);
    }

    /**
     * Shared by every task; the cached pool reuses idle threads and creates new ones, so several
     * execute calls can blur at the same time.
     */
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Bitmap source;
    private final BlurFactor factor;
    private final Callback callback;

    public BlurTask(Bitmap source, BlurFactor factor, Callback callback) {
        this.source = source;
        this.factor = factor;
        this.callback = callback;
    }

    public void execute() {
        THREAD_POOL.execute(() -> {
            // The source is read on a pool thread, so it has to stay unrecycled and unchanged
            // until the callback runs.
            final Bitmap blurred = Blur.of(source, factor);
            // Posted to the main looper, so done always runs on the main thread.
            MAIN.post(() -> callback.done(blurred));
        });
    }

    /**
     * How to blur: radius and sampling (the bitmap is shrunk by it first) and the colour laid over.
     */
    static class BlurFactor {
        /**
         * The output size in pixels; when left at 0, Math.max turns the working bitmap into 1x1.
         */
        int width;
        int height;
        /**
         * The per-pass radius is this divided by 3, so 25 gives 8.
         */
        int radius = 25;
        /**
         * 1 blurs at full size and returns without rescaling.
         */
        int sampling = 1;
        /**
         * 0 means no tint is applied.
         */
        int color = 0;
    }

    /**
     * A box blur, three passes each way, on a copy shrunk by the sampling.
     */
    static class Blur {

        static Bitmap of(Bitmap source, BlurFactor factor) {
            // For example, a width of 1080 with sampling 4 gives a 270 px working width. The inner
            // max treats a sampling of 0 or less as 1, and the outer max keeps the size at least
            // 1.
            int width = Math.max(1, factor.width / Math.max(1, factor.sampling));
            int height = Math.max(1, factor.height / Math.max(1, factor.sampling));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Shrinks the drawing by the same factor as the bitmap; the source is drawn from its
            // top-left corner, so anything beyond the factor's width and height is cut off.
            canvas.scale(1f / Math.max(1, factor.sampling), 1f / Math.max(1, factor.sampling));
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (factor.color != 0) {
                // SRC_ATOP paints the colour only where the source is opaque, keeping its alpha.
                paint.setColorFilter(new PorterDuffColorFilter(factor.color, PorterDuff.Mode.SRC_ATOP));
            }
            canvas.drawBitmap(source, 0, 0, paint);
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // Three box-blur passes approximate a Gaussian of roughly the full radius; any radius
            // below 3 gives 1.
            int radius = Math.max(1, factor.radius / 3);
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, width, height, radius, true);
                boxBlur(pixels, width, height, radius, false);
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // With any other sampling, the small bitmap is scaled back to width by height and then
            // recycled, since only the scaled copy is returned.
            if (factor.sampling == 1) {
                return bitmap;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, factor.width, factor.height, true);
            bitmap.recycle();
            return scaled;
        }

        /**
         * Blurs each row (horizontal) or each column in place with a running window sum, so each
         * line costs time in proportion to its length, not to the radius.
         */
        private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            // Results go to this buffer first, so every average in the line is taken from the
            // line's unblurred values; they are copied back after the whole line is done.
            int[] out = new int[length];
            for (int line = 0; line < lines; line++) {
                // Sums are kept per channel. The first loop fills the window for position 0,
                // covering indexes 0 to radius as far as the line reaches.
                long a = 0, r = 0, g = 0, b = 0;
                int count = 0;
                for (int i = -radius; i <= radius; i++) {
                    if (i >= 0 && i < length) {
                        int p = pixels[index(line, i, width, horizontal)];
                        a += p >>> 24;
                        r += (p >> 16) & 0xFF;
                        g += (p >> 8) & 0xFF;
                        b += p & 0xFF;
                        count++;
                    }
                }
                for (int i = 0; i < length; i++) {
                    // Divides by count, the number of pixels actually in range, so edges average
                    // fewer pixels instead of padding. For radius 1 and reds 30, 60, 90, the
                    // outputs are 45, 60 and 75.
                    out[i] = (int) (((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count));
                    // The pixel at i - radius drops out and the pixel at i + radius + 1 comes in,
                    // so the window is ready for position i + 1.
                    int leave = i - radius;
                    if (leave >= 0) {
                        int p = pixels[index(line, leave, width, horizontal)];
                        a -= p >>> 24;
                        r -= (p >> 16) & 0xFF;
                        g -= (p >> 8) & 0xFF;
                        b -= p & 0xFF;
                        count--;
                    }
                    int enter = i + radius + 1;
                    if (enter < length) {
                        int p = pixels[index(line, enter, width, horizontal)];
                        a += p >>> 24;
                        r += (p >> 16) & 0xFF;
                        g += (p >> 8) & 0xFF;
                        b += p & 0xFF;
                        count++;
                    }
                }
                for (int i = 0; i < length; i++) {
                    pixels[index(line, i, width, horizontal)] = out[i];
                }
            }
        }

        private static int index(int line, int i, int width, boolean horizontal) {
            // The pixels are stored row-major: horizontal walks row line, and vertical walks
            // column line with a stride of width.
            return horizontal ? line * width + i : i * width + line;
        }
    }
}
