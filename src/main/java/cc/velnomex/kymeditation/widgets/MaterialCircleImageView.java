/*
 * Keeps a circle path sized to the view, rebuilt on each size change, and clips the image's
 * drawing to it in onDraw.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose content is drawn inside a circle.
 */
public class MaterialCircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public MaterialCircleImageView(Context context) {
        super(context);
    }

    public MaterialCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // Centered with the shorter side as the diameter: a 200x120 view gets center (100, 60) and
        // radius 60.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to this count keeps the clip from reaching drawing after onDraw; the
        // background is drawn before onDraw and so is never clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
