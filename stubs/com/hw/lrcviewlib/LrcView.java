// Stand-in for LrcView (com.hw.lrcviewlib.LrcView): scrolling lyrics that follow the play time and can be dragged to seek.
package com.hw.lrcviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LrcView extends View {
    private final LrcSettings mSettings = new LrcSettings();
    private LrcSettings mApplied = new LrcSettings();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LrcRow> mRows = new ArrayList<>();
    private int mCurrent;
    private ILrcViewSeekListener mSeekListener;
    private boolean mDragging;
    private int mTryRow;
    private float mDownY;
    private int mDownRow;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public LrcSettings getLrcSetting() {
        return mSettings;
    }

    public void commitLrcSettings() {
        LrcSettings s = new LrcSettings();
        s.timeTextSize = mSettings.timeTextSize;
        s.timeTextColor = mSettings.timeTextColor;
        s.selectLineColor = mSettings.selectLineColor;
        s.selectLineTextSize = mSettings.selectLineTextSize;
        s.heightRowColor = mSettings.heightRowColor;
        s.normalRowTextSize = mSettings.normalRowTextSize;
        s.normalRowColor = mSettings.normalRowColor;
        s.heightLightRowTextSize = mSettings.heightLightRowTextSize;
        s.trySelectRowTextSize = mSettings.trySelectRowTextSize;
        s.trySelectRowColor = mSettings.trySelectRowColor;
        mApplied = s;
        invalidate();
    }

    public void setLrcData(List<LrcRow> rows) {
        mRows = rows == null ? new ArrayList<LrcRow>() : rows;
        mCurrent = 0;
        invalidate();
    }

    public void setLrcViewSeekListener(ILrcViewSeekListener listener) {
        mSeekListener = listener;
    }

    /** Moves the lyrics to the last line that starts at or before time (ms). */
    public void seekLrcToTime(long time) {
        int row = 0;
        for (int i = 0; i < mRows.size(); i++) {
            if (mRows.get(i).time <= time) {
                row = i;
            } else {
                break;
            }
        }
        if (row != mCurrent) {
            mCurrent = row;
            invalidate();
        }
    }

    private float rowHeight() {
        return Math.max(mApplied.normalRowTextSize, mApplied.heightLightRowTextSize) * 1.8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRows.isEmpty()) {
            return;
        }
        int center = mDragging ? mTryRow : mCurrent;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mRows.size(); i++) {
            float y = cy + (i - center) * rowHeight();
            if (y < -rowHeight() || y > getHeight() + rowHeight()) {
                continue;
            }
            if (mDragging && i == mTryRow) {
                mPaint.setTextSize(mApplied.trySelectRowTextSize);
                mPaint.setColor(mApplied.trySelectRowColor);
            } else if (i == mCurrent) {
                mPaint.setTextSize(mApplied.heightLightRowTextSize);
                mPaint.setColor(mApplied.heightRowColor);
            } else {
                mPaint.setTextSize(mApplied.normalRowTextSize);
                mPaint.setColor(mApplied.normalRowColor);
            }
            canvas.drawText(mRows.get(i).content, cx, y, mPaint);
        }
        if (mDragging) {
            mPaint.setColor(mApplied.selectLineColor);
            mPaint.setStrokeWidth(1);
            canvas.drawLine(0, cy, getWidth(), cy, mPaint);
            long t = mRows.get(mTryRow).time / 1000;
            mPaint.setTextSize(mApplied.timeTextSize);
            mPaint.setColor(mApplied.timeTextColor);
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.format(Locale.US, "%02d:%02d", t / 60, t % 60), 0, cy - 4, mPaint);
            mPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRows.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownRow = mCurrent;
                return true;
            case MotionEvent.ACTION_MOVE:
                int row = mDownRow - Math.round((event.getY() - mDownY) / rowHeight());
                mTryRow = Math.max(0, Math.min(mRows.size() - 1, row));
                mDragging = mDragging || Math.abs(event.getY() - mDownY) > rowHeight() / 2;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mCurrent = mTryRow;
                    invalidate();
                    if (mSeekListener != null) {
                        LrcRow selected = mRows.get(mCurrent);
                        mSeekListener.onSeek(selected, selected.time);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
