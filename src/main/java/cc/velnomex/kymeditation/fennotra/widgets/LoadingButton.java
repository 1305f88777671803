/*
 * Text button that draws a small white spinning ring as its left compound drawable and keeps the
 * ring and the text centred together. The ring is attached once when the view is built; start()
 * and stop() only switch its animation, and onDraw repositions it on every frame.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import cc.velnomex.kymeditation.fennotra.utils.CUtils;

public class LoadingButton extends AppCompatTextView {

    private CircularProgressDrawable mProgressDrawable; //旋转进度条
    private Rect bounds;


    public LoadingButton(Context context) {
        super(context);
        initview(context);
    }

    public LoadingButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public LoadingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    // 初始化进度条
    private void initview(Context context) {
        mProgressDrawable = new CircularProgressDrawable(getContext());

        mProgressDrawable.setColorSchemeColors(Color.WHITE);  //进度条的颜色
        mProgressDrawable.setBounds(0, 0, CUtils.dip2px(context, 20), CUtils.dip2px(context, 20));  //进度条大小等
        // Keeps the original 20dp box; onDraw reuses its top, bottom and right edges after the
        // live bounds have been moved.
        bounds = mProgressDrawable.copyBounds();
        setCompoundDrawables(mProgressDrawable, null, null, null);
        mProgressDrawable.setStrokeWidth(CUtils.dip2px(context, 2));  //进度条粗细
    }

    // 开启进度条动画
    public void start() {
        mProgressDrawable.start();

    }

    // 停止进度条动画
    public void stop() {
        mProgressDrawable.stop();
    }

    private float calcOffsetX() {
        float textWidth = getCompoundPaddingStart() + getTextWidth();
        // Half of the width left over after the text and the start compound padding, e.g. width
        // 300, padding 60 and text 100 give (300 - 160) / 2 = 70.
        return (getWidth() - textWidth) / 2f;
    }

    //获取文字的宽度
    private float getTextWidth() {
        return getPaint().measureText(getText().toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int offsetX = (int) calcOffsetX();
        mProgressDrawable.setBounds(offsetX, bounds.top, offsetX + bounds.right, bounds.bottom);
        // Shifts the drawing left by half the ring plus its padding, in whole pixels: a 40px ring
        // with 8px padding moves the canvas 24px.
        canvas.translate(-((bounds.width() + getCompoundDrawablePadding()) / 2), 0);
        super.onDraw(canvas);
    }
}
