// Stand-in for ShapeBlurView (net.center.blurview.ShapeBlurView): a view that shows a blurred copy of what lies behind it.
package net.center.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import razerdp.blur.FastBlur;

public class ShapeBlurView extends View {
    private static final float SCALE = 0.125f;
    private boolean mCapturing;
    private Bitmap mBlurred;

    public ShapeBlurView(Context context) {
        super(context);
    }

    /**
     * This stub ignores every XML attribute, while the library's ShapeBlurView reads its blur
     * radius, sampling, overlay colour and corner or shape settings from them.
     */
    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCapturing) {
            return;
        }
        View root = getRootView();
        int w = (int) (getWidth() * SCALE);
        int h = (int) (getHeight() * SCALE);
        if (root == this || w <= 0 || h <= 0) {
            return;
        }
        if (mBlurred == null || mBlurred.getWidth() != w || mBlurred.getHeight() != h) {
            mBlurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        int[] mine = new int[2];
        int[] rootPos = new int[2];
        getLocationInWindow(mine);
        root.getLocationInWindow(rootPos);
        mBlurred.eraseColor(0);
        Canvas c = new Canvas(mBlurred);
        c.scale(SCALE, SCALE);
        c.translate(rootPos[0] - mine[0], rootPos[1] - mine[1]);
        mCapturing = true;
        try {
            root.draw(c);
        } finally {
            mCapturing = false;
        }
        FastBlur.doBlur(mBlurred, 3, true);
        canvas.save();
        canvas.scale(1 / SCALE, 1 / SCALE);
        canvas.drawBitmap(mBlurred, 0, 0, null);
        canvas.restore();
    }
}
