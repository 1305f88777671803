/*
 * A serializable snapshot of a view's scale, center and orientation. The center is kept as two
 * floats because PointF is Parcelable, not Serializable, and getCenter builds a new PointF on each
 * call, so a caller can change the returned point without changing the state.
 */
package cc.velnomex.kymeditation.imageloader.subscaleview;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * Scale, center (in image pixels) and orientation (degrees) a {@link SubsamplingScaleImageView}
 * starts from.
 */
public class ImageViewState implements Serializable {

    private final float scale;

    private final float centerX;

    private final float centerY;

    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }

    public float getScale() {
        return scale;
    }

    public PointF getCenter() {
        return new PointF(centerX, centerY);
    }

    public int getOrientation() {
        return orientation;
    }
}
