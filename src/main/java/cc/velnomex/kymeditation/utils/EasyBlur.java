/*
 * Collects a bitmap and a blur radius through chained setters on a fresh instance, then blur()
 * passes both to FastBlur.doBlur with false as its third argument and returns that call's result.
 */
package cc.velnomex.kymeditation.utils;

import android.content.Context;
import android.graphics.Bitmap;

import razerdp.blur.FastBlur;

/**
 * Blurs a bitmap: EasyBlur.with(context).bitmap(b).radius(25).blur() gives a blurred copy; the
 * source stays as it is.
 */
public class EasyBlur {

    private final Context mContext;
    private Bitmap mBitmap;
    /**
     * Used when radius() is never called.
     */
    private int mRadius = 25;

    private EasyBlur(Context context) {
        mContext = context;
    }

    public static EasyBlur with(Context context) {
        return new EasyBlur(context);
    }

    public EasyBlur bitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        return this;
    }

    public EasyBlur radius(int radius) {
        mRadius = radius;
        return this;
    }

    public Bitmap blur() {
        // mBitmap stays null unless bitmap() was called first, so set it before blurring.
        return FastBlur.doBlur(mBitmap, mRadius, false);
    }
}
