// Buy a tea party seat (orderPay creates the order, the pay screen opens; with no coins, buy goes to recharge);
// once signed up, the confirm page writes the reminder into the calendar at the party's start.
package cc.velnomex.ky.mvp.ui.activity.teaparty.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.ky.R;
import cc.velnomex.ky.flutter.KYFlutterActivity;
import cc.velnomex.ky.flutter.MFlutterAct;
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeapartyConfirmActivity;
import cc.velnomex.ky.mvp.ui.widget.dialog.TeaPartyOrderDialog;

/**
 * Each test runs against a local HttpServer, with the app's base URLs pointed at it. The server
 * records every request as "METHOD path body" in requests, so assertions and failure messages can
 * show what the app sent.
 */
@RunWith(RobolectricTestRunner.class)
public class TeaPartyUtilTest {
    private HttpServer server;
    /**
     * The server's handler thread adds entries while the test thread reads them, hence a
     * CopyOnWriteArrayList.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void answerOnThisMachine() throws IOException {
        // Port 0 lets the system pick a free port; the real port is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context for "/" answers every path, and the answer is chosen by path suffix.
        // order/order returns order 77 priced 100, party-list/5 returns party 5, user/balance
        // returns a balance of 0, and anything else gets an empty success result. A path like
        // order/order/pay does not end in order/order, so it falls through to the empty answer.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is read fully before answering, so the recorded line holds the JSON the app
            // posted.
            requests.add(exchange.getRequestMethod() + " " + path + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer = path.endsWith("order/order")
                    ? "{\"status\":\"success\",\"result\":{\"id\":77,\"dot\":100,\"dot_show\":\"100\",\"product_id\":11,\"product_type\":3,\"context\":{\"title\":\"Evening tea\",\"desc\":\"seat\"},"
                      + "\"created_at\":\"\",\"updated_at\":\"\",\"user_id\":1}}"
                    : path.endsWith("party-list/5") ? "{\"status\":\"success\",\"result\":{\"id\":5,\"title\":\"Evening tea\","
                      + "\"begin_time\":1893492000,\"end_time_expect\":1893499200}}"
                    : path.endsWith("user/balance") ? "{\"code\":0,\"data\":{\"balance\":0,\"id\":1}}"
                    : "{\"status\":\"success\",\"result\":{}}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, not the string's character count.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        // The hybrid base URL is the same address without its trailing slash.
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Polls up to 50 times, 100 ms apart (about 5 s), idling the main looper each round, because
     * the answer arrives on another thread and the start follows from it. It checks the activity's
     * started intents, then the application's, since a start can go through either context. It
     * returns null if nothing was started.
     */
    private static Intent started(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void aPricedSeatOpensThePayScreenAndWithoutCoinsGoesToRecharge() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Product id "11" and type "3" must reach the server as JSON strings, which the assertion
        // below checks in the first request.
        TeaPartyUtil.INSTANCE.orderPay(host, "11", "3");
        Intent pay = started(host);
        assertNotNull("no pay screen; requests: " + requests, pay);
        assertEquals(TeaPartyOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(requests.toString(), requests.get(0).startsWith("POST /order/order ")
                && requests.get(0).contains("\"product_id\":\"11\"") && requests.get(0).contains("\"product_type\":\"3\""));

        // Robolectric only records started intents, so the pay screen is built by hand from the
        // recorded intent.
        TeaPartyOrderActivity order = Robolectric.buildActivity(TeaPartyOrderActivity.class, pay).setup().get();
        TeaPartyOrderDialog dialog = payDialog(order);
        assertNotNull("no pay dialog; requests: " + requests, dialog);
        // The balance answer is 0, so buying cannot be paid from coins.
        dialog.getDialog().findViewById(R.id.tvBuy).performClick();
        Intent recharge = started(order);
        assertNotNull("buying without coins went nowhere", recharge);
        assertEquals("cc.velnomex.kymeditation.fennotra.view.activities.RechargeAct", recharge.getComponent().getClassName());
        // Every recorded request is checked, so no pay call was made at any point.
        for (String r : requests) assertTrue("paid without coins: " + r, !r.contains("order/order/pay"));
    }

    /**
     * After the activity is recreated, the dialog is found again in the new instance. It must
     * still show order 77's dot_show of "100".
     */
    @Test
    public void thePayDialogKeepsItsOrderThroughARotation() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TeaPartyUtil.INSTANCE.orderPay(host, "11", "3");
        ActivityController<TeaPartyOrderActivity> order = Robolectric.buildActivity(TeaPartyOrderActivity.class, started(host)).setup();
        assertNotNull(payDialog(order.get()));
        order.recreate();
        TeaPartyOrderDialog dialog = payDialog(order.get());
        assertEquals("100", ((TextView) dialog.getDialog().findViewById(R.id.tvPrice)).getText().toString());
    }

    /**
     * Polls the fragment manager up to 50 times, 100 ms apart, and returns the TeaPartyOrderDialog
     * found, or null if none appears.
     */
    private static TeaPartyOrderDialog payDialog(TeaPartyOrderActivity order) throws InterruptedException {
        TeaPartyOrderDialog dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : order.getSupportFragmentManager().getFragments()) {
                if (f instanceof TeaPartyOrderDialog) dialog = (TeaPartyOrderDialog) f;
            }
        }
        return dialog;
    }

    /** The phone's calendar, with one calendar; it keeps the events written to it. */
    public static class PhoneCalendar extends ContentProvider {
        /**
         * Static so the test can read what the provider instance received; it outlives a test, so
         * the calendar test clears it first.
         */
        static final List<ContentValues> events = new CopyOnWriteArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor.addRow needs exactly as many values as the projection has columns. The
            // single value 1L therefore fits only a query that asks for one column, which then
            // reads calendar id 1.
            MatrixCursor rows = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/calendars")) rows.addRow(new Object[]{1L});
            return rows;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.getPath().startsWith("/events")) events.add(values);
            // The returned id is the count of kept events, so the first event gets id 1. An insert
            // on another path is not kept but still returns the current count.
            return ContentUris.withAppendedId(uri, events.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theConfirmPageWritesTheReminderAtThePartysStart() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The calendar permissions are granted before the page opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        PhoneCalendar.events.clear();
        // The provider must be registered before the page starts, so its calendar writes land in
        // events.
        Robolectric.buildContentProvider(PhoneCalendar.class).create(CalendarContract.AUTHORITY);
        // partyId 5 matches the party-list/5 answer, which carries the title and times checked
        // below.
        TeapartyConfirmActivity confirm = Robolectric.buildActivity(TeapartyConfirmActivity.class,
                new Intent(app, TeapartyConfirmActivity.class).putExtra("partyId", 5)).setup().get();
        TextView name = confirm.findViewById(R.id.tvName);
        // Waits up to about 5 s for the title from party-list/5, so the click below acts on loaded
        // party data.
        for (int i = 0; i < 50 && !"Evening tea".contentEquals(name.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        confirm.findViewById(R.id.tvBtn1).performClick();
        // Idling runs the work posted by the click, so the insert has happened before events is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no calendar event; requests: " + requests, 1, PhoneCalendar.events.size());
        ContentValues event = PhoneCalendar.events.get(0);
        assertEquals("Evening tea", event.getAsString(CalendarContract.Events.TITLE));
        // begin_time is in seconds: 2030-01-01 10:00 UTC.
        assertEquals(1893492000000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        // end_time_expect minus begin_time is 1893499200 − 1893492000 = 7200 s, two hours, so
        // DTEND is DTSTART plus 7,200,000 ms.
        assertEquals(1893492000000L + 2 * 3600 * 1000, (long) event.getAsLong(CalendarContract.Events.DTEND));
    }

    @Test
    public void aReservationAfterASecondFlutterPageClosesAsksForTheCalendarOnThePageShown() {
        // Repeated for both Flutter page classes. For each one, two instances are set up; the
        // first is brought back to resumed after the second was created, and then the second is
        // destroyed. The page shown is therefore not the one created last.
        for (Class<? extends Activity> page : new Class[]{KYFlutterActivity.class, MFlutterAct.class}) {
            ActivityController<? extends Activity> first = Robolectric.buildActivity(page).setup().pause().stop();
            ActivityController<? extends Activity> second = Robolectric.buildActivity(page).setup().pause();
            first.restart().start().resume();
            second.stop().destroy();
            HashMap<String, Object> party = new HashMap<>();
            party.put("beginTime", 1893492000);
            party.put("title", "Evening tea");
            // The party map carries beginTime in seconds and the title, as the reservation
            // function is given them.
            TeaPartyUtil.INSTANCE.getTeaPartyReservationFunction().invoke(party);
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog's context wraps the activity it was shown on, so its base context must be
            // the first page. The class's simple name labels any failure.
            assertSame(page.getSimpleName(), first.get(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        }
    }
}
