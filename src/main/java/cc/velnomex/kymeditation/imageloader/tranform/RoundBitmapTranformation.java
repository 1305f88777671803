/*
 * Glide transformation that clips each image to a rounded rectangle with a fixed corner radius. It
 * keeps the source's full size and ignores the requested output size. The tag and radius form the
 * disk cache key, so each radius is cached separately.
 */
package cc.velnomex.kymeditation.imageloader.tranform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundBitmapTranformation extends BitmapTransformation {

    private static final String TAG = "RoundBitmapTranformation";

    private final int radius;

    public RoundBitmapTranformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The output has the source's dimensions in ARGB_4444 and is taken from Glide's bitmap
        // pool.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_4444);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, width, height);
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // The rounded rectangle is drawn first as a mask. SRC_IN then keeps source pixels only
        // where the mask is opaque, so the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(TAG.getBytes(CHARSET));
        messageDigest.update(String.valueOf(radius).getBytes(CHARSET));
    }
}
