/*
 * Draws a line of text with a short horizontal rule on each side, all centred vertically. Line
 * length, line thickness and font size can come from XML attributes; the text is set through
 * setText. onMeasure sizes the view from the text when both dimensions are wrap-content, and
 * onDraw paints the left rule, the text, then the right rule.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.utils.SizeUtils;

public class LineTextView extends View {

    /**
     * Kept in sp units and converted to pixels in the constructor through
     * TypedValue.applyDimension.
     */
    private final float DEFAULT_SP_SIZE = 16;
    private final float DEFAULT_LINE_WIDTH = SizeUtils.dp2px(20);
    private final float DEFAULT_LINE_HEIGHT = SizeUtils.dp2px(1);

    private final Context mContext;
    private float mTextSize;
    private float mLineHeight;
    private float mLineWidth;
    private Paint mLinePaint;
    private Paint mTxtPaint;
    private CharSequence mText;
    private static final String TAG = "LineTextView";

    public LineTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLineWidth = DEFAULT_LINE_WIDTH;
        // Starts at 1 px rather than DEFAULT_LINE_HEIGHT; the lineThickness attribute replaces it
        // when present.
        mLineHeight = 1;
        mContext = context;

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LineTextView,
                defStyleAttr, 0);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_SP_SIZE,
                context.getResources().getDisplayMetrics());
        // Only attributes present in XML or style are visited, so mTextSize keeps the default above
        // when no text size is given.
        for (int i = 0, n = a.getIndexCount(); i < n; i++) {
            final int attr = a.getIndex(i);
            switch (attr) {

                case R.styleable.LineTextView_lineThickness:
                    // getDimension returns pixels already scaled by the unit written in XML.
                    mLineHeight = a.getDimension(R.styleable.LineTextView_lineThickness, DEFAULT_LINE_HEIGHT);
                    break;
                case R.styleable.LineTextView_lineLength:
                    mLineWidth = a.getDimension(R.styleable.LineTextView_lineLength, DEFAULT_LINE_WIDTH);
                    break;
                case R.styleable.LineTextView_lineFontSize:
                    mTextSize = a.getDimension(R.styleable.LineTextView_lineFontSize, DEFAULT_SP_SIZE);
                    break;
            }
        }
        a.recycle();
        // Runs after the attribute loop because the text paint takes its size from mTextSize.
        init();
    }

    public LineTextView(final Context context) {
        this(context, null);
    }

    public LineTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTxtPaint.setColor(Color.parseColor("#8D97AD"));
        mTxtPaint.setTextSize(mTextSize);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#DEE1E7"));
        // The rule stroke is fixed at 1 dp here, whatever lineThickness was read into mLineHeight.
        mLinePaint.setStrokeWidth(SizeUtils.dp2px(1));
    }

    public void setText(CharSequence charSequence) {
        mText = charSequence;
        // Only asks for a redraw; the measured size is not recalculated.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call gives a default measurement that stays in place when neither dimension is
        // AT_MOST.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        final int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST) {
            // mText must be set before the first measure pass when both dimensions are
            // wrap-content.
            String textStr = mText.toString();
            float txtWidth = mTxtPaint.measureText(textStr);
            Paint.FontMetrics txtFm = mTxtPaint.getFontMetrics();
            // The height spans the font's full top-to-bottom extent, so it does not depend on
            // which characters the text contains.
            float txtHeight = txtFm.bottom - txtFm.top;
            // Adding 0.5 before the int cast rounds to the nearest pixel. For example, a 60 px
            // rule and text 100.3 px wide give 60*2 + 100.3 + 0.5 = 220.8, which becomes 220.
            int measuredWidth = (int) (mLineWidth * 2 + txtWidth + 0.5);
            int measuredHeight = (int) (txtHeight + 0.5);
            Log.e(TAG, "defaultWidth >> " + measuredWidth);
            Log.e(TAG, "defaultHeight >> " + measuredHeight);

            setMeasuredDimension(measuredWidth, measuredHeight);
        } else if (wSpecMode == MeasureSpec.AT_MOST) {
            // When only one dimension is AT_MOST, that dimension gets a fixed pixel size (400 wide
            // or 300 high), and the other keeps its spec size.
            setMeasuredDimension(400, hSpecSize);
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(wSpecSize, 300);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The left rule runs from x=0 for a fixed 20 dp at half the view height.
        canvas.drawLine(0, getHeight() * 1.0f / 2, 0 + SizeUtils.dp2px(20), getHeight() * 1.0f / 2, mLinePaint);
        float offsetX = 0 + SizeUtils.dp2px(20);
        Paint.FontMetrics txtFm = mTxtPaint.getFontMetrics();
        float txtHeight = txtFm.bottom - txtFm.top;
        // Gives the baseline that centres the font box vertically: the box's bottom sits (height -
        // txtHeight)/2 above the view's bottom, and the baseline is txtFm.bottom above that. For
        // example, with height 100, top -30 and bottom 10 (txtHeight 40), y = 100 - 30 - 10 = 60.
        float y = getHeight() - (getHeight() - txtHeight) / 2 - txtFm.bottom;
        String textStr = mText.toString();
        float txtWidth = mTxtPaint.measureText(textStr);
        // The text is centred in the view.
        canvas.drawText(textStr, (getWidth() - txtWidth) / 2, y, mTxtPaint);
        // The right rule starts at 20 dp plus the text width, measured from the left edge rather
        // than from the centred text's position.
        offsetX += txtWidth;
        canvas.drawLine(offsetX, getHeight() * 1.0f / 2, offsetX + SizeUtils.dp2px(20), getHeight() * 1.0f / 2, mLinePaint);
    }

    /**
     * Uses the same baseline and horizontal centring as onDraw but draws only the text, on any
     * canvas passed in.
     */
    public void drawText(Canvas canvas){
        Paint.FontMetrics txtFm = mTxtPaint.getFontMetrics();
        float txtHeight = txtFm.bottom - txtFm.top;
        float y = getHeight() - (getHeight() - txtHeight) / 2 - txtFm.bottom;
        String textStr = mText.toString();
        float txtWidth = mTxtPaint.measureText(textStr);
        canvas.drawText(textStr, (getWidth() - txtWidth) / 2, y, mTxtPaint);

    }
}
