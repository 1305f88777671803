/*
 * Gives BaseCalendar a one-row page: the week from Sunday to Saturday that holds pageDate, paging
 * a week at a time.
 */
package cc.velnomex.kymeditation.fennotra.widgets.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * 周日历：一页一周（周日到周六），只有一行
 */
public class WeekCalendar extends BaseCalendar {

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LocalDate getPageStart() {
        // Joda's Sunday is 7 and 7 % 7 = 0, so a Sunday starts its own page.
        return pageDate.minusDays(pageDate.getDayOfWeek() % DateTimeConstants.SUNDAY);
    }

    @Override
    protected int getRows() {
        return 1;
    }

    @Override
    protected LocalDate getOtherPage(LocalDate date, int offset) {
        return date.plusWeeks(offset);
    }

    @Override
    protected boolean isInPage(LocalDate date) {
        // Every day of the week belongs, so every cell is tappable and defaultSelectFirst picks
        // the Sunday.
        return true;
    }
}
