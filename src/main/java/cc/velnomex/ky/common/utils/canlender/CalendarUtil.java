/*
 * Adds an event with one alert reminder to the device calendar, and tells whether a matching event
 * exists, both through the CalendarContract content provider. addCalendarEvent checks both
 * calendar permissions, picks a calendar through checkAndAddCalendarAccount, inserts the event
 * row, then inserts a reminder keyed by the id read from the returned event URI.
 */
package cc.velnomex.ky.common.utils.canlender;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.TimeZone;

/**
 * Writes events into the system calendar through CalendarContract.
 */
public class CalendarUtil {

    /**
     * Names of the local calendar that addCalendarAccount creates; the account name also serves as
     * its owner and goes into the insert URI.
     */
    private static final String CALENDAR_NAME = "ky";
    private static final String CALENDAR_ACCOUNT_NAME = "ky@velnomex.cc";
    private static final String CALENDAR_DISPLAY_NAME = "ky";

    /**
     * 0: inserted, -1: insert failed, -2: no calendar permission
     */
    public static int addCalendarEvent(Context context, CalendarEvent event) {
        // Both permissions are needed because the calendar lookup reads and the inserts write;
        // without them the provider is never called.
        if (!hasPermission(context)) {
            return -2;
        }
        long calId = checkAndAddCalendarAccount(context);
        if (calId < 0) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        // DTSTART and DTEND are epoch milliseconds stored as given, and the event's time zone is
        // the device's default zone id, which the provider requires on insert.
        values.put(CalendarContract.Events.DTSTART, event.getStart());
        values.put(CalendarContract.Events.DTEND, event.getEnd());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // A null or empty rule leaves RRULE out, giving a single event; a rule such as FREQ=DAILY
        // makes it repeat every day.
        if (!TextUtils.isEmpty(event.getRRule())) {
            values.put(CalendarContract.Events.RRULE, event.getRRule());
        }
        Uri eventUri;
        // The permission can still be missing at insert time, for example when revoked after the
        // check, so SecurityException maps to the same -2.
        try {
            eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        } catch (SecurityException e) {
            return -2;
        }
        if (eventUri == null) {
            return -1;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        // MINUTES counts back from the start, so advanceTime 15 with a 9:00 start alerts at 8:45.
        reminder.put(CalendarContract.Reminders.MINUTES, event.getAdvanceTime());
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri reminderUri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        // If only the reminder insert fails, the event row stays in the calendar while the call
        // still returns -1.
        if (reminderUri == null) {
            return -1;
        }
        return 0;
    }

    /**
     * Whether the calendar holds an event with this start, end and title (false without permission).
     */
    public static boolean hasEvent(Context context, long start, long end, String title) {
        if (!hasPermission(context)) {
            return false;
        }
        // All three values are bound as ? arguments, the times as decimal strings, so the title
        // needs no escaping.
        String selection = CalendarContract.Events.DTSTART + " = ? AND " + CalendarContract.Events.DTEND + " = ? AND "
                + CalendarContract.Events.TITLE + " = ?";
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    new String[]{CalendarContract.Events._ID}, selection,
                    new String[]{String.valueOf(start), String.valueOf(end), title}, null);
        } catch (SecurityException e) {
            return false;
        }
        if (cursor == null) {
            return false;
        }
        try {
            // True when at least one row matches; the finally closes the cursor on every path.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The id of the first calendar account, adding a local one when there is none; -1 when that fails.
     */
    private static long checkAndAddCalendarAccount(Context context) {
        long id = checkCalendarAccount(context);
        if (id >= 0) {
            return id;
        }
        return addCalendarAccount(context);
    }

    /**
     * Takes the first row of all calendars, with no filter on account, visibility or access level;
     * -1 when there is none or no cursor comes back.
     */
    private static long checkCalendarAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            return -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * The insert uses the sync-adapter form of the Calendars URI with the same account name and
     * type as the values, as CalendarContract requires for creating a calendar.
     */
    private static long addCalendarAccount(Context context) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        // The new calendar's id is the last path segment of the returned URI; a null result gives
        // -1.
        return result == null ? -1 : Long.parseLong(result.getLastPathSegment());
    }
}
