/*
 * Builds a blurred image from what a view currently draws or from a given bitmap, through a
 * two-step fluent chain. Composer gathers radius, sampling and color into one factor. capture or
 * from then snapshots that factor, adds the source bitmap's size, and returns an ImageComposer.
 * Its getAsync hands the bitmap, factor and callback to a new BlurTask and executes it.
 */
package com.dalnotra.kotlin.utils.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Blurred copies of views and bitmaps: Blurry.with(context).radius(..).sampling(..).color(..)
 * then capture(view) or from(bitmap), and getAsync.
 */
public class Blurry {

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static class Composer {
        private final Context context;
        private final BlurTask.BlurFactor factor = new BlurTask.BlurFactor();

        Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            factor.radius = radius;
            return this;
        }

        public Composer sampling(int sampling) {
            factor.sampling = sampling;
            return this;
        }

        public Composer color(int color) {
            factor.color = color;
            return this;
        }

        /**
         * What the view shows now.
         */
        public ImageComposer capture(View view) {
            // Each side is raised to at least 1 because Bitmap.createBitmap rejects a zero width
            // or height, so a view not laid out yet gives a blank 1×1 bitmap instead of an
            // exception.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return new ImageComposer(context, bitmap, factor);
        }

        public ImageComposer from(Bitmap bitmap) {
            return new ImageComposer(context, bitmap, factor);
        }
    }

    public static class ImageComposer {
        private final Context context;
        private final Bitmap bitmap;
        private final BlurTask.BlurFactor factor;

        ImageComposer(Context context, Bitmap bitmap, BlurTask.BlurFactor factor) {
            this.context = context;
            this.bitmap = bitmap;
            // The factor is copied field by field, so later calls on the Composer don't change
            // this image's settings; width and height always come from the bitmap.
            this.factor = new BlurTask.BlurFactor();
            this.factor.radius = factor.radius;
            this.factor.sampling = factor.sampling;
            this.factor.color = factor.color;
            this.factor.width = bitmap.getWidth();
            this.factor.height = bitmap.getHeight();
        }

        public void getAsync(BlurTask.Callback callback) {
            // Each call starts a new task with the same bitmap and factor.
            new BlurTask(bitmap, factor, callback).execute();
        }

        /**
         * As getAsync(callback); the context is the one the blur is for.
         */
        public void getAsync(BlurTask.Callback callback, Context context) {
            getAsync(callback);
        }
    }
}
