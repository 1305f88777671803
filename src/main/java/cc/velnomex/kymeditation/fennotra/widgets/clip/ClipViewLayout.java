/*
 * Lets the user pan and pinch an image under a centered square frame, then cuts out the part
 * inside it. setImageSrc decodes a downsampled bitmap, and fitToClip scales it so it just covers
 * the frame. From then on, matrix is the one transform shared by pinch, drag and drawing, and
 * keepCovering shifts it back over the frame after each change. dispatchDraw dims everything
 * outside the frame, and clip() renders the ImageView into a bitmap the size of the frame.
 */
package cc.velnomex.kymeditation.fennotra.widgets.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an image under a square clip frame in the middle. The image is dragged and pinched so
 * that it always covers the frame, and clip() returns what the frame holds.
 */
public class ClipViewLayout extends FrameLayout {

    /**
     * Upper zoom limit, as a multiple of minScale (the covering scale).
     */
    private static final float MAX_SCALE = 4f;

    private final ImageView imageView;
    /**
     * Maps bitmap pixels to view coordinates. Here it only ever scales uniformly and translates,
     * which currentScale relies on.
     */
    private final Matrix matrix = new Matrix();
    private final RectF clipRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    /**
     * Minimum gap between the frame and each of the view's left and right edges.
     */
    private final float horizontalPadding;
    private Bitmap bitmap;
    /**
     * Smallest scale at which the image still covers the frame; set by fitToClip.
     */
    private float minScale = 1f;
    /**
     * Last position of the pointer being followed, used for drag deltas.
     */
    private float lastX, lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        horizontalPadding = 30 * density;
        dimPaint.setColor(0xAA000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the gesture's factor so the scale stays between minScale and MAX_SCALE
                // times it. Example: with minScale 0.5 and scale 1.8, a factor of 1.5 would reach
                // 2.7, so the factor becomes 2.0 / 1.8, about 1.11.
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                if (scale * factor < minScale) {
                    factor = minScale / scale;
                } else if (scale * factor > minScale * MAX_SCALE) {
                    factor = minScale * MAX_SCALE / scale;
                }
                // Scaling about the focal point keeps the spot under the fingers still.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepCovering();
                return true;
            }
        });
    }

    /**
     * Loads the image, scaled down to about the view's size, and fits it to cover the frame.
     */
    public void setImageSrc(Uri uri) {
        if (uri == null) {
            return;
        }
        // post defers the work until queued messages, such as a pending layout, have run, so
        // getWidth has a chance to be set; if it is still 0, the screen width is used. Decoding
        // runs on the main thread.
        post(() -> {
            bitmap = decode(uri, Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels));
            if (bitmap == null) {
                return;
            }
            imageView.setImageBitmap(bitmap);
            // If the frame isn't sized yet, fitToClip does nothing now, and onSizeChanged does the
            // fitting later.
            fitToClip();
        });
    }

    private Bitmap decode(Uri uri, int targetSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size, without allocating pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample size while the halved result would still be at least the target.
            // Example: a 4000 px side and a target of 1080: 4000 / 2 = 2000 passes, 4000 / 4 =
            // 1000 doesn't, so the sample is 2 and the result is about 2000 px.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= targetSize) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The stream is opened again because the first decode consumed it.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame side is the smaller of the width minus both paddings and the height. Example:
        // 1080 by 1500 at density 3 gives min(1080 - 180, 1500) = 900, with left 90 and top 300.
        float size = Math.min(w - 2 * horizontalPadding, h);
        float left = (w - size) / 2;
        float top = (h - size) / 2;
        clipRect.set(left, top, left + size, top + size);
        // Resizing resets any pan and zoom.
        fitToClip();
    }

    private void fitToClip() {
        if (bitmap == null || clipRect.isEmpty()) {
            return;
        }
        // The larger ratio makes both sides at least the frame's size. Example: a 2000 by 1000
        // bitmap into a 900 frame gives max(0.45, 0.9) = 0.9, an 1800 by 900 image centered on the
        // frame.
        minScale = Math.max(clipRect.width() / bitmap.getWidth(), clipRect.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(minScale, minScale);
        matrix.postTranslate(clipRect.centerX() - bitmap.getWidth() * minScale / 2,
                clipRect.centerY() - bitmap.getHeight() * minScale / 2);
        imageView.setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Valid only while the matrix has no rotation or skew and equal x and y scale.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the image back so that no part of the frame is left uncovered.
     */
    private void keepCovering() {
        if (bitmap == null) {
            return;
        }
        // Current on-screen bounds of the image.
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        float dx = 0, dy = 0;
        // Scale never drops below minScale, so the image is at least as big as the frame on each
        // axis, and only one edge per axis can sit inside it.
        if (bounds.left > clipRect.left) {
            dx = clipRect.left - bounds.left;
        } else if (bounds.right < clipRect.right) {
            dx = clipRect.right - bounds.right;
        }
        if (bounds.top > clipRect.top) {
            dy = clipRect.top - bounds.top;
        } else if (bounds.bottom < clipRect.bottom) {
            dy = clipRect.bottom - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so it can track pinches; the switch handles drags.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            // Resets the tracked position when the pointer count changes, so the next move doesn't
            // jump.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The pointer left is the one to follow from here on.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is skipped while a pinch is in progress.
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovering();
                }
                // The last position updates even during a pinch, so dragging resumes without a
                // jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Consumes every event so the whole gesture stays with this view.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the dim layer and the border lie over the image.
        super.dispatchDraw(canvas);
        if (clipRect.isEmpty()) {
            return;
        }
        Path outside = new Path();
        // EVEN_ODD leaves the inner rectangle unfilled, so only the area outside the frame is
        // dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(clipRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(clipRect, borderPaint);
    }

    /**
     * What the frame holds, at the frame's size on screen.
     */
    public Bitmap clip() {
        // Needs a laid-out frame: an empty clipRect rounds to 0, which createBitmap rejects. The
        // output is at the frame's on-screen size, not at the source bitmap's resolution.
        Bitmap result = Bitmap.createBitmap(Math.round(clipRect.width()), Math.round(clipRect.height()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifts the canvas so the frame's top-left is the origin. The ImageView fills this
        // layout, so its coordinates match the layout's.
        canvas.translate(-clipRect.left, -clipRect.top);
        imageView.draw(canvas);
        return result;
    }
}
