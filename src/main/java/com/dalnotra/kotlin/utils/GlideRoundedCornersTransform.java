/*
 * Turns an image into a centre-cropped bitmap with a chosen set of rounded corners, for use as a
 * Glide transformation. transform first lets CenterCrop scale and crop the input to the requested
 * size. roundCrop then paints that result, through a BitmapShader, into a same-size bitmap. Only
 * the area inside a rounded-rectangle path is painted. drawRoundRect picks the per-corner radii
 * from the CornerType, and drawPath draws the path. equals, hashCode and updateDiskCacheKey depend
 * only on the pixel radius and corner type, so Glide can reuse cached results for matching
 * instances.
 */
package com.dalnotra.kotlin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundedCornersTransform extends CenterCrop {
    /**
     * Held in pixels, not dp, because the constructor converts it. Equality and cache keys
     * therefore compare pixel values.
     */
    private float mRadius;
    private CornerType mCornerType;
    /**
     * This string, with the radius and corner type, forms the disk cache key. Changing it means results cached under
     * the old key are no longer reused.
     */
    private static final String ID = "cc.velnomex.kymeditationGlideRoundedCornersTransform.1";
    /**
     * CHARSET is the charset constant inherited from Glide's Key interface, which keeps the key
     * bytes stable across devices.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private static final int VERSION = 1;

    /**
     * The dp argument is converted to pixels once, here. For example, 8 dp on a screen with
     * density 3.0 is stored as about 24 px.
     */
    public GlideRoundedCornersTransform(float mRadius, CornerType mCornerType) {
        super();
        this.mRadius = SmartUtil.dp2px(mRadius);
        this.mCornerType = mCornerType;
    }

    /**
     * Each constant names the corners that get the radius. Every corner it does not name stays
     * square.
     */
    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs first, so rounding applies to the final outWidth by outHeight bitmap and
        // not to the original image.
        return this.roundCrop(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return Bitmap.createBitmap(0, 0, Bitmap.Config.RGB_565);
        } else {
            int width = source.getWidth();
            int height = source.getHeight();
            // The output matches the cropped source in size, so the CLAMP shader maps source
            // pixels onto it one to one. A pooled bitmap is reused when the pool has one.
            // Otherwise a new one is created.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            }
            //使用 Bitmap.Config.ARGB_4444 节约内存
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP only matters outside the source bounds. The path never extends past them, so
            // edge pixels are not stretched into view.
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // Anti-aliasing smooths the curved edges. Without it the arcs would look jagged.
            paint.setAntiAlias(true);
            // A fresh Path is used on each call, because drawPath appends a rectangle to whatever
            // path it is given.
            final Path path = new Path();
            drawRoundRect(canvas, paint, path, width, height);
            return result;
        }
    }

    /**
     * Builds the eight-value radii array Path.addRoundRect expects. It holds an x and a y radius
     * for each corner, clockwise from top-left: top-left, top-right, bottom-right, bottom-left.
     * For example, TOP with a 16 px radius gives {16,16,16,16,0,0,0,0}.
     */
    private void drawRoundRect(Canvas canvas, Paint paint, Path path, int width, int height) {
        switch (mCornerType) {
            case ALL:
                //四个角全部是圆弧
                final float[] radii = new float[8]; // 数组长度必须为8
                radii[0] = mRadius;
                radii[1] = mRadius;
                radii[2] = mRadius;
                radii[3] = mRadius;
                radii[4] = mRadius;
                radii[5] = mRadius;
                radii[6] = mRadius;
                radii[7] = mRadius;
                drawPath(radii, canvas, paint, path, width, height);
                break;
            case TOP_LEFT:
                //左上角是圆弧
                final float[] topLeftRadii = new float[8]; // 数组长度必须为8
                //左上角
                topLeftRadii[0] = mRadius;
                topLeftRadii[1] = mRadius;
                //右上角
                topLeftRadii[2] = 0;
                topLeftRadii[3] = 0;
                //右下角
                topLeftRadii[4] = 0;
                topLeftRadii[5] = 0;
                //左下角
                topLeftRadii[6] = 0;
                topLeftRadii[7] = 0;
                drawPath(topLeftRadii, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                //右上角是圆弧
                final float[] topRightRadii = new float[8]; // 数组长度必须为8
                //左上角
                topRightRadii[0] = 0;
                topRightRadii[1] = 0;
                //右上角
                topRightRadii[2] = mRadius;
                topRightRadii[3] = mRadius;
                //右下角
                topRightRadii[4] = 0;
                topRightRadii[5] = 0;
                //左下角
                topRightRadii[6] = 0;
                topRightRadii[7] = 0;
                drawPath(topRightRadii, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                //左下角是圆弧
                final float[] bottomLeftRadii = new float[8]; // 数组长度必须为8
                //左上角
                bottomLeftRadii[0] = 0;
                bottomLeftRadii[1] = 0;
                //右上角
                bottomLeftRadii[2] = 0;
                bottomLeftRadii[3] = 0;
                //右下角
                bottomLeftRadii[4] = 0;
                bottomLeftRadii[5] = 0;
                //左下角
                bottomLeftRadii[6] = mRadius;
                bottomLeftRadii[7] = mRadius;
                drawPath(bottomLeftRadii, canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                //右下角是圆弧
                final float[] bottomRightRadii = new float[8]; // 数组长度必须为8
                //左上角
                bottomRightRadii[0] = 0;
                bottomRightRadii[1] = 0;
                //右上角
                bottomRightRadii[2] = 0;
                bottomRightRadii[3] = 0;
                //右下角
                bottomRightRadii[4] = mRadius;
                bottomRightRadii[5] = mRadius;
                //左下角
                bottomRightRadii[6] = 0;
                bottomRightRadii[7] = 0;
                drawPath(bottomRightRadii, canvas, paint, path, width, height);
                break;
            case TOP:
                //上边是圆弧
                final float[] topRadii = new float[8]; // 数组长度必须为8
                //左上角
                topRadii[0] = mRadius;
                topRadii[1] = mRadius;
                //右上角
                topRadii[2] = mRadius;
                topRadii[3] = mRadius;
                //右下角
                topRadii[4] = 0;
                topRadii[5] = 0;
                //左下角
                topRadii[6] = 0;
                topRadii[7] = 0;
                drawPath(topRadii, canvas, paint, path, width, height);
                break;
            // Indices 4 to 7 are the bottom-right and bottom-left pairs. With a 16 px radius the
            // array is {0,0,0,0,16,16,16,16}.
            case BOTTOM:
                //下边是圆弧
                final float[] bottomRadii = new float[8]; // 数组长度必须为8
                //左上角
                bottomRadii[0] = 0;
                bottomRadii[1] = 0;
                //右上角
                bottomRadii[2] = 0;
                bottomRadii[3] = 0;
                //右下角
                bottomRadii[4] = mRadius;
                bottomRadii[5] = mRadius;
                //左下角
                bottomRadii[6] = mRadius;
                bottomRadii[7] = mRadius;
                drawPath(bottomRadii, canvas, paint, path, width, height);
                break;
            // Left rounding uses the first pair, top-left, and the last pair, bottom-left, because
            // the array runs clockwise from top-left.
            case LEFT:
                //左边是圆弧
                final float[] leftRadii = new float[8]; // 数组长度必须为8
                //左上角
                leftRadii[0] = mRadius;
                leftRadii[1] = mRadius;
                //右上角
                leftRadii[2] = 0;
                leftRadii[3] = 0;
                //右下角
                leftRadii[4] = 0;
                leftRadii[5] = 0;
                //左下角
                leftRadii[6] = mRadius;
                leftRadii[7] = mRadius;
                drawPath(leftRadii, canvas, paint, path, width, height);
                break;
            case RIGHT:
                //右边是圆弧
                final float[] rightRadii = new float[8]; // 数组长度必须为8
                //左上角
                rightRadii[0] = 0;
                rightRadii[1] = 0;
                //右上角
                rightRadii[2] = mRadius;
                rightRadii[3] = mRadius;
                //右下角
                rightRadii[4] = mRadius;
                rightRadii[5] = mRadius;
                //左下角
                rightRadii[6] = 0;
                rightRadii[7] = 0;
                drawPath(rightRadii, canvas, paint, path, width, height);
                break;
            // Diagonal shape: pairs 0 and 2, top-left and bottom-right, are set. With 16 px this
            // gives {16,16,0,0,16,16,0,0}.
            case TOP_LEFT_BOTTOM_RIGHT:
                //左上和右下是圆弧
                final float[] topLeftBottomRightRadii = new float[8]; // 数组长度必须为8
                //左上角
                topLeftBottomRightRadii[0] = mRadius;
                topLeftBottomRightRadii[1] = mRadius;
                //右上角
                topLeftBottomRightRadii[2] = 0;
                topLeftBottomRightRadii[3] = 0;
                //右下角
                topLeftBottomRightRadii[4] = mRadius;
                topLeftBottomRightRadii[5] = mRadius;
                //左下角
                topLeftBottomRightRadii[6] = 0;
                topLeftBottomRightRadii[7] = 0;
                drawPath(topLeftBottomRightRadii, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                //右上和左下是圆弧
                final float[] topRightBottomLeftRadii = new float[8]; // 数组长度必须为8
                //左上角
                topRightBottomLeftRadii[0] = 0;
                topRightBottomLeftRadii[1] = 0;
                //右上角
                topRightBottomLeftRadii[2] = mRadius;
                topRightBottomLeftRadii[3] = mRadius;
                //右下角
                topRightBottomLeftRadii[4] = 0;
                topRightBottomLeftRadii[5] = 0;
                //左下角
                topRightBottomLeftRadii[6] = mRadius;
                topRightBottomLeftRadii[7] = mRadius;
                drawPath(topRightBottomLeftRadii, canvas, paint, path, width, height);
                break;
            // Only the last pair, bottom-left, stays zero, so three corners are rounded.
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                //左上、右上、右下是圆弧
                final float[] topLeftTopRightBottomRightRadii = new float[8]; // 数组长度必须为8
                //左上角
                topLeftTopRightBottomRightRadii[0] = mRadius;
                topLeftTopRightBottomRightRadii[1] = mRadius;
                //右上角
                topLeftTopRightBottomRightRadii[2] = mRadius;
                topLeftTopRightBottomRightRadii[3] = mRadius;
                //右下角
                topLeftTopRightBottomRightRadii[4] = mRadius;
                topLeftTopRightBottomRightRadii[5] = mRadius;
                //左下角
                topLeftTopRightBottomRightRadii[6] = 0;
                topLeftTopRightBottomRightRadii[7] = 0;
                drawPath(topLeftTopRightBottomRightRadii, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                //右上、右下、左下是圆弧
                final float[] topRightBottomRightBottomLeftRadii = new float[8]; // 数组长度必须为8
                //左上角
                topRightBottomRightBottomLeftRadii[0] = 0;
                topRightBottomRightBottomLeftRadii[1] = 0;
                //右上角
                topRightBottomRightBottomLeftRadii[2] = mRadius;
                topRightBottomRightBottomLeftRadii[3] = mRadius;
                //右下角
                topRightBottomRightBottomLeftRadii[4] = mRadius;
                topRightBottomRightBottomLeftRadii[5] = mRadius;
                //左下角
                topRightBottomRightBottomLeftRadii[6] = mRadius;
                topRightBottomRightBottomLeftRadii[7] = mRadius;
                drawPath(topRightBottomRightBottomLeftRadii, canvas, paint, path, width, height);
                break;
            // Every current constant has a case, so this branch runs only if a constant is added
            // without one. A null corner type fails earlier, with a NullPointerException at the
            // switch itself.
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    /**
     * The rectangle spans the whole bitmap from 0,0 to width,height. Drawing it with the shader
     * paint copies source pixels inside the path only, and the corner areas outside the arcs are
     * left unpainted.
     */
    private void drawPath(float[] radii, Canvas canvas, Paint paint, Path path, int width, int height) {
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean equals(Object o) {
        // Glide compares transformations with equals when looking up its memory cache. Two
        // instances match only when their pixel radius and corner type are both equal.
        if (!(o instanceof GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        // Float.compare is used instead of ==, so NaN radii compare equal, and 0.0 and -0.0 do
        // not. This matches hashCode's use of floatToIntBits.
        return Float.compare(other.mRadius, mRadius) == 0 && other.mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        // Combines the radius bits and the enum ordinal with the usual multiply-by-31 pattern.
        // Instances equal under equals therefore give the same hash, and a null corner type
        // contributes 0.
        int hash = 1025084347 + 31 * Float.floatToIntBits(mRadius);
        return 31 * hash + (mCornerType == null ? 0 : mCornerType.ordinal());
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the ID bytes, then the radius as four big-endian bytes, then the corner
        // type's name. For example, 16 px adds the bytes 41 80 00 00, followed by TOP for that
        // type. A null corner type adds the text null.
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mRadius).array());
        messageDigest.update(String.valueOf(mCornerType).getBytes(CHARSET));
    }
}
