/*
 * Gives BaseCalendar a month page. The grid starts on the Sunday on or before the 1st and has as
 * many rows as the month needs. Only that month's days count as in the page.
 */
package cc.velnomex.kymeditation.fennotra.widgets.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * 月日历：一页一个月，从该月 1 号所在周的周日开始，行数按需要 4 到 6 行
 */
public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LocalDate getPageStart() {
        LocalDate first = pageDate.withDayOfMonth(1);
        // Joda numbers Monday 1 to Sunday 7, so % 7 gives the days back to the Sunday: 0 for
        // Sunday, 6 for Saturday.
        return first.minusDays(first.getDayOfWeek() % DateTimeConstants.SUNDAY);
    }

    @Override
    protected int getRows() {
        LocalDate first = pageDate.withDayOfMonth(1);
        int cells = first.getDayOfWeek() % DateTimeConstants.SUNDAY + first.dayOfMonth().getMaximumValue();
        // Rounds up. Example: a 1st on a Saturday in a 31-day month gives 6 + 31 = 37 cells and
        // (37 + 6) / 7 = 6 rows. A 28-day month starting on a Sunday gives 4 rows.
        return (cells + 6) / 7;
    }

    @Override
    protected LocalDate getOtherPage(LocalDate date, int offset) {
        // Moving to the 1st first avoids day clamping when months differ in length.
        return date.withDayOfMonth(1).plusMonths(offset);
    }

    @Override
    protected boolean isInPage(LocalDate date) {
        return date.getYear() == pageDate.getYear() && date.getMonthOfYear() == pageDate.getMonthOfYear();
    }
}
