/*
 * Keeps a crop rectangle in view coordinates and clamps it to the area where the image is drawn.
 * That area comes from the image matrix plus padding. The rectangle is re-centred whenever the
 * drawable, the layout size or the fixed ratio changes. Touch events pick a corner or the whole
 * window on down, then resize or move it on each move. onDraw dims the image outside the window
 * and draws the border and corner marks. getCroppedImage maps the window back through the inverted
 * image matrix into the bitmap's pixels.
 */
package cc.velnomex.kymeditation.fennotra.widgets.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with a crop window over the shown image. The window is moved by dragging inside it and
 * resized by dragging a corner, always within the image; with a fixed aspect ratio it keeps that
 * ratio. getCroppedImage cuts the window's part out of the image at the image's own resolution.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Guidelines: never shown.
     */
    public static final int GUIDELINES_OFF = 0;
    /**
     * Guidelines: shown while the window is touched.
     */
    public static final int GUIDELINES_ON_TOUCH = 1;
    /**
     * Guidelines: always shown.
     */
    public static final int GUIDELINES_ON = 2;

    /**
     * Smallest width and height, in raw view pixels, that a corner drag leaves. It is applied
     * after the image-edge limit, so it wins when less room than this remains.
     */
    private static final float MIN_SIZE = 60f;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    /**
     * Half the side of the square around each corner that counts as grabbing it, e.g. 72 px at
     * density 3.
     */
    private final float touchSlop;
    private final float cornerLength;

    /**
     * Lives in view coordinates including padding, the same space as touch events. While it is
     * empty, drawing of the overlay and all touch handling are skipped.
     */
    private final RectF cropRect = new RectF();
    /**
     * Refreshed only by updateImageRect during a reset; moves and corner drags clamp against it.
     */
    private final RectF imageRect = new RectF();
    /**
     * The ratio is read only while fixAspectRatio is set; 1:1 until changed.
     */
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio = false;
    private int guidelines = GUIDELINES_ON_TOUCH;

    /**
     * The corner being dragged (0 top left, 1 top right, 2 bottom right, 3 bottom left), 4 for the
     * whole window, -1 for none.
     */
    private int pressed = -1;
    /**
     * The previous touch position, used for the move delta; it is updated on every move event.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes below are given in dp and converted to pixels with the screen density.
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        cornerLength = 16 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(0xAAFFFFFF);
        guidelinePaint.setStrokeWidth(1);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(4 * density);
        dimPaint.setColor(0xB0000000);
        // All crop geometry is derived from getImageMatrix, which with FIT_CENTER scales the image
        // uniformly and centres it in the content area.
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        // Resetting replaces the user's window with a fresh centred one that obeys the new
        // setting.
        resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Non-positive values are ignored and the old ratio is kept, which also keeps the later
        // ratio divisions away from zero.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            return;
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        // When the ratio is not fixed, the values are only stored until fixing is turned on.
        if (fixAspectRatio) {
            resetCropRect();
        }
    }

    /**
     * @param guidelines GUIDELINES_OFF, GUIDELINES_ON_TOUCH or GUIDELINES_ON
     */
    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /**
     * The part of the image under the crop window, or null while no image is shown.
     */
    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        // cropRect is empty whenever no drawable with a positive intrinsic size has been laid out.
        if (drawable == null || cropRect.isEmpty()) {
            return null;
        }
        Bitmap source;
        // Bitmap-backed drawables are used directly. Anything else is rendered into a new
        // ARGB_8888 bitmap at its intrinsic size, or at the view size when that is unknown.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            source = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
            source = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        // View coordinates back to drawable coordinates, then to the bitmap's own pixels.
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF inDrawable = new RectF(cropRect);
        // updateImageRect added the padding, and the image matrix maps into the content area, so
        // the padding has to come off before inverting.
        inDrawable.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(inDrawable);
        // Converts drawable units to bitmap pixels. For example, a 2000 px bitmap whose drawable
        // reports an intrinsic width of 1000 gives sx = 2, so drawable x 150 becomes pixel 300.
        // When the intrinsic size is unknown, the factor is 1.
        float sx = drawable.getIntrinsicWidth() > 0 ? (float) source.getWidth() / drawable.getIntrinsicWidth() : 1f;
        float sy = drawable.getIntrinsicHeight() > 0 ? (float) source.getHeight() / drawable.getIntrinsicHeight() : 1f;
        // Left and top stay inside the bitmap, and right and bottom stay at least one pixel beyond
        // them. createBitmap therefore gets a width and height of at least 1 within bounds; e.g.
        // with width 1000, a rounded right of 1004 becomes 1000.
        int left = clamp(Math.round(inDrawable.left * sx), 0, source.getWidth() - 1);
        int top = clamp(Math.round(inDrawable.top * sy), 0, source.getHeight() - 1);
        int right = clamp(Math.round(inDrawable.right * sx), left + 1, source.getWidth());
        int bottom = clamp(Math.round(inDrawable.bottom * sy), top + 1, source.getHeight());
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    /**
     * When min exceeds max, min wins; the callers keep min within range because left is at most
     * width - 1.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called from the superclass constructor before the fields are initialised; onLayout sets the window then.
        if (imageRect != null) {
            resetCropRect();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout passes without a size change keep the window the user has set.
        if (changed) {
            resetCropRect();
        }
    }

    /**
     * Where the image is drawn, in view coordinates.
     */
    private boolean updateImageRect() {
        Drawable drawable = getDrawable();
        // Returns false, with imageRect empty, when there is no drawable, the drawable has no
        // intrinsic size, or the view has not been laid out.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            return false;
        }
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // For example, a 1000x500 image in a 500x500 content area is scaled by 0.5 and centred,
        // which gives (0,125)-(500,375) before the padding shift.
        getImageMatrix().mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        return true;
    }

    /**
     * The window starts at 80% of the image, centred, in the aspect ratio when it is fixed.
     */
    private void resetCropRect() {
        if (!updateImageRect()) {
            cropRect.setEmpty();
            invalidate();
            return;
        }
        // For example, an image drawn at 500x250 gives 400x200. With ratio 1:1, w/h = 2 exceeds 1,
        // so w becomes 200 and the result is a centred 200x200 window.
        float w = imageRect.width() * 0.8f;
        float h = imageRect.height() * 0.8f;
        if (fixAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // Only the side that is too long is shortened, so the window stays inside the 80% box.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        cropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        // With even-odd filling, only the part of the image outside the window is dimmed, which is
        // the part the crop discards.
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        // In ON_TOUCH mode, the lines depend on pressed, which is why down and up call invalidate.
        if (guidelines == GUIDELINES_ON || (guidelines == GUIDELINES_ON_TOUCH && pressed != -1)) {
            float thirdW = cropRect.width() / 3;
            float thirdH = cropRect.height() / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(cropRect.left + thirdW * i, cropRect.top, cropRect.left + thirdW * i, cropRect.bottom, guidelinePaint);
                canvas.drawLine(cropRect.left, cropRect.top + thirdH * i, cropRect.right, cropRect.top + thirdH * i, guidelinePaint);
            }
        }
        canvas.drawRect(cropRect, borderPaint);
        // Each corner gets two thick strokes of cornerLength running along its edges, drawn over
        // the border.
        float l = cropRect.left, t = cropRect.top, r = cropRect.right, b = cropRect.bottom;
        canvas.drawLine(l, t, l + cornerLength, t, cornerPaint);
        canvas.drawLine(l, t, l, t + cornerLength, cornerPaint);
        canvas.drawLine(r, t, r - cornerLength, t, cornerPaint);
        canvas.drawLine(r, t, r, t + cornerLength, cornerPaint);
        canvas.drawLine(r, b, r - cornerLength, b, cornerPaint);
        canvas.drawLine(r, b, r, b - cornerLength, cornerPaint);
        canvas.drawLine(l, b, l + cornerLength, b, cornerPaint);
        canvas.drawLine(l, b, l, b - cornerLength, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a window, the view behaves like a plain ImageView.
        if (cropRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a down outside the window stops the rest of that gesture from
                // reaching this view.
                pressed = findPressed(x, y);
                if (pressed == -1) {
                    return false;
                }
                lastX = x;
                lastY = y;
                // Stops scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Code 4 moves by the delta since the last event; corners follow the finger's
                // absolute position instead.
                if (pressed == 4) {
                    moveBy(x - lastX, y - lastY);
                } else if (pressed != -1) {
                    dragCorner(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = -1;
                invalidate();
                return true;
            default:
                // Other actions, such as additional pointers, are consumed without changing
                // anything.
                return true;
        }
    }

    private int findPressed(float x, float y) {
        // The array order matches the pressed codes. Corners are tested before the interior, so a
        // touch within the slop grabs a corner even slightly outside the window, and in a small
        // window the first matching corner wins.
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= touchSlop && Math.abs(y - corners[i][1]) <= touchSlop) {
                return i;
            }
        }
        return cropRect.contains(x, y) ? 4 : -1;
    }

    private void moveBy(float dx, float dy) {
        // Limits dx to the room left on each side. For example, with the window 10 px right of the
        // image's left edge, a dx of -25 becomes -10.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /**
     * The dragged corner follows the finger; the opposite corner stays where it is.
     */
    private void dragCorner(float x, float y) {
        // The anchor is the opposite corner. dir is -1 when the dragged corner lies left of or
        // above it.
        float anchorX = (pressed == 0 || pressed == 3) ? cropRect.right : cropRect.left;
        float anchorY = (pressed == 0 || pressed == 1) ? cropRect.bottom : cropRect.top;
        float dirX = (pressed == 0 || pressed == 3) ? -1 : 1;
        float dirY = (pressed == 0 || pressed == 1) ? -1 : 1;
        // maxW and maxH are the room between the anchor and the image edge in the drag direction.
        float maxW = dirX < 0 ? anchorX - imageRect.left : imageRect.right - anchorX;
        float maxH = dirY < 0 ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        // When the finger crosses past the anchor, the distance is negative and is raised to
        // MIN_SIZE, so the window never flips.
        float w = Math.max(MIN_SIZE, Math.min(maxW, (x - anchorX) * dirX));
        float h = Math.max(MIN_SIZE, Math.min(maxH, (y - anchorY) * dirY));
        if (fixAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // Shortening never lengthens a side, so the following checks only act when MIN_SIZE
            // pushed a side past the room left. For example, at ratio 4:3 with w 300 and h 150,
            // w/h = 2 exceeds 1.33, so w becomes 200.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
            if (w > maxW) {
                w = maxW;
                h = w / ratio;
            }
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        // Building the rectangle out from the anchor keeps the opposite corner fixed.
        float left = dirX < 0 ? anchorX - w : anchorX;
        float top = dirY < 0 ? anchorY - h : anchorY;
        cropRect.set(left, top, left + w, top + h);
    }
}
