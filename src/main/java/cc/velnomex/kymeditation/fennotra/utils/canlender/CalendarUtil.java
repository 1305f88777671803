package cc.velnomex.kymeditation.fennotra.utils.canlender;

/**
 * The app's calendar writer: the ky module's CalendarUtil under this package.
 */
public class CalendarUtil extends cc.velnomex.ky.common.utils.canlender.CalendarUtil {
}
