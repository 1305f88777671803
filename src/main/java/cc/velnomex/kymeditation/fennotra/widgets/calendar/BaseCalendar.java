/*
 * Draws one page of dates as a grid of 7 columns and handles selection, paging and task markers.
 * Subclasses supply the page's first date, its row count, the neighbouring page and which dates
 * belong to it. pageDate fixes the page and selectDate the highlighted day. init and
 * onClickCurrectMonthOrWeekDate set both without callbacks, toPage moves pageDate and may select
 * the page's first day, and a tap selects a date in the page. Paging reports through the change
 * listener; tapping reports through both the click and change listeners.
 */
package cc.velnomex.kymeditation.fennotra.widgets.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历的共同部分：一页 7 列的日期格子，有任务的日期下面画一个点（星标日期是另一种颜色），选中的日期画圆。
 * 点日期时选中它，回调点击和切换监听；翻页时回调切换监听。
 * 子类只决定一页从哪天开始、有几行。
 */
public abstract class BaseCalendar extends View {
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECT = Color.parseColor("#98B6E4");
    private static final int COLOR_TASK = Color.parseColor("#98B6E4");
    private static final int COLOR_STAR = Color.parseColor("#F5A623");

    /**
     * 当前页的基准日期：月日历是当月任一天，周日历是该周任一天
     */
    protected LocalDate pageDate = new LocalDate();
    /**
     * Highlighted date. It is null until set, and it can lie outside the current page after
     * paging.
     */
    private LocalDate selectDate;
    private boolean defaultSelectFirst;
    /**
     * Copied in setTaskAllList, then matched against each cell's date using LocalDate equality.
     */
    private final List<LocalDate> taskList = new ArrayList<>();
    /**
     * Keyed by LocalDate.toString(), which gives yyyy-MM-dd.
     */
    private final Map<String, String> starMap = new HashMap<>();
    private OnCalendarChangedListener changedListener;
    private OnCalendarClickListener clickListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used to turn dp sizes for text, rows and dots into pixels.
     */
    private final float density;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /**
     * 当前页第一格的日期
     */
    protected abstract LocalDate getPageStart();

    /**
     * 当前页的行数
     */
    protected abstract int getRows();

    /**
     * 上一页/下一页的基准日期
     */
    protected abstract LocalDate getOtherPage(LocalDate date, int offset);

    /**
     * 该日期是否算在当前页里（月日历里上下月补位的日期不算）
     */
    protected abstract boolean isInPage(LocalDate date);

    /**
     * 翻页后默认选中该页第一天
     */
    public void setDefaultSelectFitst(boolean defaultSelectFirst) {
        this.defaultSelectFirst = defaultSelectFirst;
    }

    /**
     * 有任务的日期，starMap 以 yyyy-MM-dd 为键，值为 "1" 的日期标星
     */
    public void setTaskAllList(List<LocalDate> taskList, Map<String, String> starMap) {
        this.taskList.clear();
        // The given collections are copied, so later changes to them don't show here; both
        // arguments must be non-null.
        this.taskList.addAll(taskList);
        this.starMap.clear();
        this.starMap.putAll(starMap);
        invalidate();
    }

    /**
     * 跳到该日期（yyyy-M-d 或 yyyy-MM-dd）所在页并选中它，不回调监听
     */
    public void init(String date) {
        // Needs at least three dash-separated numeric parts; anything shorter or non-numeric
        // throws from the array access or parseInt.
        String[] strs = date.split("-");
        LocalDate localDate = new LocalDate(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]), Integer.parseInt(strs[2]));
        pageDate = localDate;
        selectDate = localDate;
        // A new layout is needed because the row count can differ on the new page.
        requestLayout();
        invalidate();
    }

    /**
     * 另一个日历选中了日期，这里跟着翻到该页并选中，不回调监听
     */
    public void onClickCurrectMonthOrWeekDate(LocalDate date) {
        pageDate = date;
        selectDate = date;
        requestLayout();
        invalidate();
    }

    public void toNextPager() {
        toPage(1);
    }

    public void toLastPager() {
        toPage(-1);
    }

    private void toPage(int offset) {
        // The new base date comes from the old one, so repeated calls walk page by page.
        pageDate = getOtherPage(pageDate, offset);
        if (defaultSelectFirst) {
            LocalDate first = getPageStart();
            // Skips leading days from another month; this relies on isInPage accepting some date
            // at or after the page start.
            while (!isInPage(first)) {
                first = first.plusDays(1);
            }
            selectDate = first;
        }
        requestLayout();
        invalidate();
        // The listener hears only when the selection lies in the new page's grid, on or after the
        // first cell and before the last index. Without defaultSelectFirst, an old selection on
        // another page is not reported.
        if (selectDate != null && !selectDate.isBefore(getPageStart()) && indexOf(selectDate) < getRows() * 7) {
            notifyChanged(selectDate);
        }
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    public void setOnCalendarClickListener(OnCalendarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Counts days one at a time from the page start; a date before the start gives 0. Example: a
     * Sunday start and the following Tuesday give 2.
     */
    private int indexOf(LocalDate date) {
        LocalDate start = getPageStart();
        int index = 0;
        while (start.isBefore(date)) {
            start = start.plusDays(1);
            index++;
        }
        return index;
    }

    private void notifyChanged(LocalDate date) {
        if (changedListener != null) {
            // index and count let listeners locate the cell; count is the row count times 7.
            changedListener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, indexOf(date), getRows() * 7);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rows are 44 dp high. The height spec is not consulted, so the height follows the row
        // count.
        int rowHeight = (int) (44 * density);
        setMeasuredDimension(width, rowHeight * getRows());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) getRows();
        // date advances one day per cell, so the cells hold consecutive days in row-major order.
        LocalDate date = getPageStart();
        for (int row = 0; row < getRows(); row++) {
            for (int col = 0; col < 7; col++) {
                float cx = cellW * col + cellW / 2;
                float cy = cellH * row + cellH / 2;
                boolean selected = date.equals(selectDate);
                if (selected) {
                    circlePaint.setColor(COLOR_SELECT);
                    // The radius is 0.4 of the smaller cell side, leaving a margin inside the
                    // cell.
                    canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, circlePaint);
                }
                // Selection takes priority over page membership: white on the circle, otherwise
                // dark for this page and light for filler days.
                textPaint.setColor(selected ? Color.WHITE : (isInPage(date) ? COLOR_TEXT : COLOR_OTHER_MONTH));
                // Subtracting the average of ascent and descent centers the number vertically at
                // cy.
                canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
                if (taskList.contains(date)) {
                    circlePaint.setColor("1".equals(starMap.get(date.toString())) ? COLOR_STAR : COLOR_TASK);
                    // The dot sits 0.32 of a cell height below the center, under the number, with
                    // a 2 dp radius.
                    canvas.drawCircle(cx, cy + cellH * 0.32f, 2 * density, circlePaint);
                }
                date = date.plusDays(1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is what lets the ACTION_UP arrive here.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / (float) getRows()));
            // A lift outside the grid, such as after dragging off the view, selects nothing.
            if (col < 0 || col > 6 || row < 0 || row >= getRows()) {
                return true;
            }
            // Cells count from getPageStart row by row, matching onDraw. Example: row 2, column 3
            // is 17 days after the start.
            LocalDate date = getPageStart().plusDays(row * 7 + col);
            // Filler days from a neighbouring month can't be tapped.
            if (!isInPage(date)) {
                return true;
            }
            selectDate = date;
            invalidate();
            if (clickListener != null) {
                // The click listener gets the day as a two-digit string; the change listener then
                // gets the full date.
                clickListener.onClickCalendar(this, date.getYear(), date.getMonthOfYear(), date.toString("dd"), indexOf(date), getRows() * 7);
            }
            notifyChanged(date);
            // performClick keeps any OnClickListener and click accessibility events working for
            // this view.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 选中的日期变了（点击或翻页）：年、月、日期、日期在本页的格子序号、本页格子数
     */
    public interface OnCalendarChangedListener {
        void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, int index, int count);
    }

    /**
     * 点了日期：年、月、两位的日（dd）、日期在本页的格子序号、本页格子数
     */
    public interface OnCalendarClickListener {
        void onClickCalendar(BaseCalendar baseCalendar, int year, int month, String day, int index, int count);
    }
}
