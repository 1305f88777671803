package cc.velnomex.ky.common.utils.canlender;

/**
 * One event for the system calendar: times in milliseconds, the reminder advanceTime in minutes
 * before the start, and an optional recurrence rule (null for a single event).
 */
public class CalendarEvent {

    private String title;
    private String description;
    private String eventLocation;
    private long start;
    private long end;
    private int advanceTime;
    private String rRule;

    public CalendarEvent(String title, String description, String eventLocation,
                         long start, long end, int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getAdvanceTime() {
        return advanceTime;
    }

    public String getRRule() {
        return rRule;
    }
}
