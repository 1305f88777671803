/*
 * A RelativeLayout that clips itself and its children to a rounded rectangle the size of the view.
 * draw() opens a layer and paints a white rounded rectangle into it. It then opens a second layer
 * whose paint uses SRC_IN, and the children are drawn into that second layer. On restore, that
 * layer is blended onto the first, so only pixels inside the rounded shape stay. onLayout keeps
 * the rectangle matched to the current size.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cc.velnomex.kymeditation.fennotra.utils.CUtils;

public class CornerRelativeLayout extends RelativeLayout {

    private final Paint maskPaint;
    private final Paint zonePaint;
    private final RectF roundRect;
    private float rect_adius;

    public CornerRelativeLayout(Context context) {
        super(context);
        roundRect = new RectF();
        maskPaint = new Paint();
        zonePaint = new Paint();
        init(context);
    }

    public CornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundRect = new RectF();
        maskPaint = new Paint();
        zonePaint = new Paint();
        init(context);
    }

    public CornerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundRect = new RectF();
        maskPaint = new Paint();
        zonePaint = new Paint();
        init(context);
    }

    private void init(Context c) {
        maskPaint.setAntiAlias(true);
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        maskPaint.setXfermode(porterDuffXfermode);

        zonePaint.setAntiAlias(true);
        zonePaint.setColor(Color.WHITE);
        // Default corner radius of 2dp converted to pixels; setRectAdius takes pixels directly.
        rect_adius = CUtils.dip2px(c, 2.0f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        roundRectSet(getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvasSetLayer(canvas);
        super.draw(canvas);
        // Two restores match the two saveLayer calls. The first composites the content through the
        // SRC_IN mask, and the second puts the masked result on the canvas.
        canvas.restore();
        canvas.restore();
    }

    public void setRectAdius(float r) {
        this.rect_adius = r;
        invalidate();
    }

    private void roundRectSet(int width, int height) {
        roundRect.set(0, 0, width, height);
    }

    private void canvasSetLayer(Canvas canvas) {
        canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(roundRect, rect_adius, rect_adius, zonePaint);
        canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
    }

}
