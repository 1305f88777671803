/*
 * Decodes an image from a uri on a worker thread, then draws it scaled and offset on the canvas,
 * with pinch, drag and double tap changing the scale and offset. setImage bumps a generation
 * counter and starts the decode. The result is posted back and applied only if no later setImage
 * came in, and reset then places the image from the pending state or at the minimum scale. Every
 * change of scale or offset passes through fitToBounds before invalidate.
 */
package cc.velnomex.kymeditation.imageloader.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.InputStream;

/**
 * Zoomable image view: the image is decoded off the main thread (sampled down to at most 4096
 * pixels a side), shown at its minimum scale or at a given state, and can be pinched, panned and
 * double-tapped between the minimum and maximum scale. A single tap is a click.
 */
public class SubsamplingScaleImageView extends View {

    /**
     * Minimum scale type under which the minimum scale is the one given to setMinScale.
     */
    private static final int SCALE_TYPE_CUSTOM = 3;

    /**
     * The sample loop doubles the sample until both sides fit within this limit. For example,
     * 10000x3000 goes through samples 1, 2 and 4, and is decoded at about 2500x750.
     */
    private static final int MAX_SIDE = 4096;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private Bitmap bitmap;
    /**
     * Image size in source pixels; the decoded bitmap may be smaller by sampleSize.
     */
    private int sWidth;
    private int sHeight;
    /**
     * The power of two the bitmap was decoded at; onDraw multiplies the scale by it.
     */
    private int sampleSize = 1;

    /**
     * The state applied by reset. It stays set after use, so later size changes restore it instead
     * of the minimum scale.
     */
    private ImageViewState pendingState;
    private boolean ready;
    /**
     * Each setImage increments this number, and a decode whose number is no longer current is
     * dropped, so only the last requested image shows.
     */
    private int loadGeneration;

    /**
     * View pixels per source pixel; translateX and translateY are where the image's top-left
     * corner lies in the view.
     */
    private float scale;
    private float translateX;
    private float translateY;

    private float minScale;
    private float maxScale = 2f;
    private int minimumScaleType = 1;
    private int doubleTapZoomStyle = 1;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distance is the old position minus the new one, so subtracting it
                // moves the image with the finger.
                translateX -= distanceX;
                translateY -= distanceY;
                fitToBounds();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only once a double tap has been ruled out, and it goes through
                // performClick so a click listener receives it.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between the minimum scale and twice it (at most the maximum), around the
                // tap point.
                float min = minimumScale();
                // The 1.01 margin counts a scale just above the minimum as the minimum. With a
                // minimum of 0.27 and a maximum of 2, taps go from 0.27 to 0.54 and back.
                float target = scale > min * 1.01f ? min : Math.min(maxScale, min * 2);
                zoomTo(target, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
        if (ready) {
            reset(null);
        }
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setDoubleTapZoomStyle(int doubleTapZoomStyle) {
        this.doubleTapZoomStyle = doubleTapZoomStyle;
    }

    public void setImage(ImageSource imageSource) {
        setImage(imageSource, null);
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        // Clearing ready at once stops drawing and gestures on the previous image while the new
        // one decodes.
        ready = false;
        pendingState = state;
        final int generation = ++loadGeneration;
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            Bitmap decoded = null;
            int width = 0;
            int height = 0;
            int sample = 1;
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(imageSource.getUri())) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                width = bounds.outWidth;
                height = bounds.outHeight;
                while (width / sample > MAX_SIDE || height / sample > MAX_SIDE) {
                    sample *= 2;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                // The bounds pass consumed the first stream, so the uri is opened a second time.
                try (InputStream in = context.getContentResolver().openInputStream(imageSource.getUri())) {
                    decoded = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                // On any failure decoded stays null, onImageLoaded ignores the result, and the
                // view stays not ready.
                e.printStackTrace();
            }
            final Bitmap result = decoded;
            final int w = width;
            final int h = height;
            final int s = sample;
            post(() -> {
                if (generation == loadGeneration) {
                    onImageLoaded(result, w, h, s);
                }
            });
        }).start();
    }

    private void onImageLoaded(Bitmap result, int width, int height, int sample) {
        if (result == null) {
            return;
        }
        bitmap = result;
        sWidth = width;
        sHeight = height;
        sampleSize = sample;
        ready = true;
        reset(pendingState);
    }

    private void reset(ImageViewState state) {
        // Before layout the view has no size; onSizeChanged calls reset again once the image is
        // ready.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (state != null) {
            scale = state.getScale();
            PointF center = state.getCenter();
            // This puts the state's center under the view's center. A view 1080 wide, center x 500
            // and scale 2 give translateX = 540 - 1000 = -460.
            translateX = getWidth() / 2f - center.x * scale;
            translateY = getHeight() / 2f - center.y * scale;
        } else {
            scale = minimumScale();
            translateX = 0;
            translateY = 0;
        }
        fitToBounds();
        invalidate();
    }

    private float minimumScale() {
        if (minimumScaleType == SCALE_TYPE_CUSTOM && minScale > 0) {
            return minScale;
        }
        // This is the fit-inside scale: a 1080x1920 view and a 4000x3000 image give min(0.27,
        // 0.64) = 0.27.
        return Math.min(getWidth() / (float) sWidth, getHeight() / (float) sHeight);
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        if (!ready) {
            return;
        }
        // The scale is clamped before the offset math, so the focus formula uses the clamped
        // value. With focus 540, translateX 0 and scale going from 1 to 2, translateX becomes
        // -540, and the image point under x 540 stays there.
        float target = Math.max(minimumScale(), Math.min(maxScale, newScale));
        // The image point under the focus stays under it.
        translateX = focusX - (focusX - translateX) * target / scale;
        translateY = focusY - (focusY - translateY) * target / scale;
        scale = target;
        fitToBounds();
        invalidate();
    }

    /**
     * A side smaller than the view is centred; a larger one may not leave a gap at either end.
     */
    private void fitToBounds() {
        float scaledWidth = sWidth * scale;
        float scaledHeight = sHeight * scale;
        // For a view 1080 wide, a scaled width of 800 gives translateX 140, and one of 2000 clamps
        // translateX to between -920 and 0.
        if (scaledWidth <= getWidth()) {
            translateX = (getWidth() - scaledWidth) / 2;
        } else {
            translateX = Math.max(getWidth() - scaledWidth, Math.min(0, translateX));
        }
        if (scaledHeight <= getHeight()) {
            translateY = (getHeight() - scaledHeight) / 2;
        } else {
            translateY = Math.max(getHeight() - scaledHeight, Math.min(0, translateY));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (ready) {
            reset(pendingState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ready) {
            return super.onTouchEvent(event);
        }
        // The pinch detector sees every event. The gesture detector is skipped during a pinch so
        // that spreading fingers do not also pan.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While zoomed in, the pager must not take the drag away.
        if (getParent() != null) {
            // The 1.01 margin matches the double tap, so at the minimum scale the parent may take
            // the drag again.
            getParent().requestDisallowInterceptTouchEvent(scale > minimumScale() * 1.01f);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ready || bitmap == null) {
            return;
        }
        canvas.save();
        canvas.translate(translateX, translateY);
        // Scale times sampleSize maps decoded pixels to view pixels. Sample 4 at scale 0.1 draws
        // at 0.4, so a 2500-pixel decoded side fills 1000 pixels, the same as 10000 source pixels
        // at 0.1.
        canvas.scale(scale * sampleSize, scale * sampleSize);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.restore();
    }
}
