package cc.velnomex.kymeditation.fennotra.utils.canlender;

/**
 * The app's calendar event: the same event as the ky module's CalendarEvent.
 */
public class CalendarEvent extends cc.velnomex.ky.common.utils.canlender.CalendarEvent {

    public CalendarEvent(String title, String description, String eventLocation,
                         long start, long end, int advanceTime, String rRule) {
        super(title, description, eventLocation, start, end, advanceTime, rRule);
    }
}
