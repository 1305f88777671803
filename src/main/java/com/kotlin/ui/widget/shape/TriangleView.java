/*
 * Draws a single filled triangle that covers the view, using one anti-aliased paint. Each onDraw
 * passes the canvas and the stored type to setTriangleType, which picks one of two path builders.
 * Both builders join a flat x,y array into a closed Path in the same way. One builder uses fixed
 * pixel coordinates and the other scales with the measured width.
 */
package com.kotlin.ui.widget.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Describe： 三角形view
 */
public class TriangleView extends View {

    private Paint mPaint;
    /**
     * These two values are the only ones the switch in setTriangleType acts on; any other type
     * draws nothing.
     */
    public final int rtcTriangle45 = 2;
    public final int rtcTriangle = 1;
    /**
     * No setter changes this field, so onDraw always uses the width-based triangle.
     */
    private int triangleType = rtcTriangle45;

    public TriangleView(Context context) {
        super(context);
        init();
    }

    public TriangleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * Draws straight onto the given canvas instead of storing the type, so it only has an effect
     * when called with the canvas onDraw is drawing.
     */
    public void setTriangleType(int type, Canvas canvas) {
        switch (type) {
            case rtcTriangle45:
                drawRtcTriangle45(canvas);
                break;
            case rtcTriangle:
                drawRtcTriangle(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * 绘制非等边三角形
     *
     * @param canvas 画布
     */
    private void drawRtcTriangle(Canvas canvas) {
        float[] points;
        // Fixed pixel coordinates give a right angle at (0,100), 100 high and 50 wide, no matter
        // how large the view is.
        points = new float[]{0, 0, 0, 100, 50, 100};
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        // 去掉第起点，绘制剩下的点
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.close();
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, mPaint);
    }

    /**
     * 绘制等腰三角形
     *
     * @param canvas 画布
     */
    private void drawRtcTriangle45(Canvas canvas) {
        int ww = getMeasuredWidth();
        // The height is the width times √2/2; for a width of 200 the height is about 141.4, and
        // the base runs along y≈141.4.
        float hh = (float) (ww * Math.sqrt(2) / 2);
        float[] points;
        // The apex x uses integer division, so a width of 201 puts the apex at 100, not 100.5.
        points = new float[]{ww / 2, 0, 0, hh, ww, hh};
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        // 去掉第起点，绘制剩下的点
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.close();
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, mPaint);
    }

    private void init() {
        // The drawing methods read mPaint, so it must be built before the first draw, which is why
        // both constructors call init.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#2EFFFFFF"));
        mPaint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setTriangleType(triangleType, canvas);
    }
}
