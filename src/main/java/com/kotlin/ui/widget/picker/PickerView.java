/*
 * Draws every item around the vertical centre. Each item is placed by its distance from
 * currentSelected, in steps of a fifth of the view height, plus the drag offset moveLen.
 * onTouchEvent changes moveLen and currentSelected during a drag, and onDraw derives each item's
 * position, size, colour and alpha from those two values. setData and setSelected reset the offset
 * and keep currentSelected inside the list.
 */
package com.kotlin.ui.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings. The selected item sits in the middle in the text colour; items
 * above and below shrink and fade towards the edges. Dragging scrolls, and on release the wheel
 * settles on the nearest item and reports it to the OnSelectListener.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private final List<String> dataList = new ArrayList<>();
    private int currentSelected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int colorText = Color.BLACK;
    private int unSelectorColor = Color.GRAY;
    /**
     * Text sizes are these factors of a fortieth of the view height.
     */
    private float maxTextSizeRadio = 4f;
    private float minTextSizeRadio = 2f;
    private float moveLen;
    private float lastDownY;
    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setData(List<String> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        // Keeps the old selection when it still fits. With currentSelected 7 and 5 new items, it
        // becomes 4.
        currentSelected = dataList.isEmpty() ? 0 : Math.min(currentSelected, dataList.size() - 1);
        moveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        if (selected < 0 || selected >= dataList.size()) {
            return;
        }
        currentSelected = selected;
        moveLen = 0;
        invalidate();
    }

    public String getCurrentString() {
        if (dataList.isEmpty()) {
            return "";
        }
        return dataList.get(currentSelected);
    }

    public void setColorText(int colorText) {
        this.colorText = colorText;
        invalidate();
    }

    public void setUnSelectorColor(int unSelectorColor) {
        this.unSelectorColor = unSelectorColor;
        invalidate();
    }

    public float getMaxTextSizeRadio() {
        return maxTextSizeRadio;
    }

    public void setMaxTextSizeRadio(float maxTextSizeRadio) {
        this.maxTextSizeRadio = maxTextSizeRadio;
        invalidate();
    }

    public float getMinTextSizeRadio() {
        return minTextSizeRadio;
    }

    public void setMinTextSizeRadio(float minTextSizeRadio) {
        this.minTextSizeRadio = minTextSizeRadio;
        invalidate();
    }

    private float itemHeight() {
        return getHeight() / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty() || getHeight() == 0) {
            return;
        }
        float unit = getHeight() / 40f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < dataList.size(); i++) {
            // With a height of 200, each item step is 40px. With no drag, the item two below the
            // selection sits at 100 + 80 = 180.
            float y = centerY + (i - currentSelected) * itemHeight() + moveLen;
            float distance = Math.abs(y - centerY);
            if (distance > getHeight() / 2f + itemHeight()) {
                continue;
            }
            // scale falls from 1 at the centre to 0 at half the height. With the defaults and a
            // height of 200 the unit is 5px, so the text runs from 20px at the centre to 10px at
            // the edge.
            float scale = Math.max(0f, 1f - distance / (getHeight() / 2f));
            paint.setTextSize(unit * (minTextSizeRadio + (maxTextSizeRadio - minTextSizeRadio) * scale));
            // The text colour marks the selection only while the wheel is at rest. During a drag
            // every item uses unSelectorColor.
            paint.setColor(i == currentSelected && moveLen == 0 ? colorText : unSelectorColor);
            // Alpha runs from 255 at the centre down to about 76 at scale 0. It must be set after
            // setColor, because setColor also replaces the alpha.
            paint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // drawText takes y as the baseline, so subtracting the midpoint of ascent and descent
            // centres the glyphs on y.
            canvas.drawText(dataList.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastDownY moves on each MOVE, so moveLen grows by the change since the previous
                // event. With 40px items, a 50px drag down passes 20px, which selects one item
                // earlier and leaves 10px of offset.
                moveLen += event.getY() - lastDownY;
                lastDownY = event.getY();
                // Whole items moved past the middle change the selection at once.
                while (moveLen > itemHeight() / 2 && currentSelected > 0) {
                    moveLen -= itemHeight();
                    currentSelected--;
                }
                while (moveLen < -itemHeight() / 2 && currentSelected < dataList.size() - 1) {
                    moveLen += itemHeight();
                    currentSelected++;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover offset snaps the wheel to the selected item, without
                // animation, before the listener is called.
                moveLen = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(getCurrentString());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
