// Rate a consult (KYConsultModule.toNewConsultCommentActivity -> ConsultCommentActivity, consult_api/order/comment;
// the link /counselling/order/comment -> ChatHealingCommentActivity, which sends nothing until a star is given).
package com.velnomex.kyconsult.module.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RatingBar;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.common.util.KYConsultModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Drives the two rating screens: the module-started screen against a local server that keeps the
 * last request and always answers success, and the link-started one under StandInRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultCommentActivityTest {

    private HttpServer server;
    /**
     * The last request seen, as its path, a space and then its body; each request overwrites it,
     * and it is volatile because the server thread writes it while the test thread reads it.
     */
    private volatile String request;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port; backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            request = exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // One success answer for any path, so the screen finishes whatever endpoint it posts
            // to.
            byte[] body = "{\"status\":\"ok\",\"result\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            // Closing the stream ends the exchange and releases the client waiting on it.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Built from the bound port and set on all three base URLs, so the comment post reaches
        // this server whichever base it uses.
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        // stop(0) shuts down at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void theRatingOfAnOrderGoesOutAndTheScreenCloses() throws InterruptedException {
        // The module starts the screen itself; the intent it sent is taken back from the
        // application shadow.
        KYConsultModule.INSTANCE.toNewConsultCommentActivity("42", "1", "7", "Dr Lin");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving against the manifest checks that the intent really reaches
        // ConsultCommentActivity, not just that one was sent.
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen takes " + intent.getAction(), screen);
        assertEquals(ConsultCommentActivity.class.getName(), screen.activityInfo.name);

        // The screen is built from the captured intent, so its extras carry order 42.
        ConsultCommentActivity activity = Robolectric.buildActivity(ConsultCommentActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.editContent)).setText("kind and patient listener");
        // A picture of the filled form is saved before submitting.
        Shots.save(activity, "ConsultCommentActivityTest");
        activity.findViewById(R.id.submit).performClick();
        // Up to 50 rounds of 100 ms real sleep plus a main-looper idle, since the post completes
        // on the server thread and the finish follows on the main thread.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(request);
        // order_id must go out as the number 42, unquoted, together with the typed text and
        // is_public 1, which this test leaves untouched.
        assertTrue(request, request.startsWith("/consult_api/order/comment ") && request.contains("\"order_id\":42")
                && request.contains("kind and patient") && request.contains("\"is_public\":1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMiddlingLetterRatingOffersNotFullyUnderstood() throws InterruptedException {
        // The same order opening as the first test, but with "2" in place of "1" as the second
        // argument.
        KYConsultModule.INSTANCE.toNewConsultCommentActivity("43", "2", "7", "Dr Lin");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ConsultCommentActivity activity = Robolectric.buildActivity(ConsultCommentActivity.class, intent).setup().get();
        ((RatingBar) activity.findViewById(R.id.consultCommentView).findViewById(R.id.ratingBar)).setRating(3f);
        ViewGroup tags = activity.findViewById(R.id.flowLayout);
        CheckedTextView notFully = null;
        // Each tag child holds a CheckedTextView with id text; if the label occurs twice, the last
        // match is kept.
        for (int i = 0; i < tags.getChildCount(); i++) {
            CheckedTextView tag = tags.getChildAt(i).findViewById(R.id.text);
            if ("没有被完全理解".equals(tag.getText().toString())) notFully = tag;
        }
        assertNotNull("three stars on a letter offers 没有被完全理解", notFully);
        notFully.performClick();
        activity.findViewById(R.id.submit).performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // "tags":[19] means this tag is the only one sent.
        assertTrue(request, request.contains("\"order_id\":43") && request.contains("\"tags\":[19]"));
    }

    @Test
    public void aRatingFromTheLinkGoesOutOnlyWithAStar() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ChatHealingComment")) {
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // A plain Activity serves as the host the router starts from.
            Activity host = run.show(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
            // The link carries order id 1741 and type 1 in its query.
            KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/counselling/order/comment?id=1741&type=1");
            ChatHealingCommentActivity rate = run.follow(ChatHealingCommentActivity.class);
            // Before any star, the submit button is disabled, so nothing can be sent.
            assertFalse("提交评价 takes a tap before a star is given", rate.findViewById(R.id.submit).isEnabled());
            ((RatingBar) rate.findViewById(R.id.consultCommentView).findViewById(R.id.ratingBar)).setRating(4.5f);
            run.shoot(rate, "ChatHealingCommentActivity-starred");
            assertTrue(rate.findViewById(R.id.submit).isEnabled());
            rate.findViewById(R.id.submit).performClick();
            // The screen finishes only after the post succeeds, so waiting on isFinishing also
            // waits for the request.
            StandInRun.runUntil(rate::isFinishing);
            assertTrue(run.server.log.toString(), rate.isFinishing());
            String sent = run.server.lastLogged("POST /counselling/order/comment");
            // Here the order id goes out as the string "1741", and 4.5 stars must arrive as score
            // 9.
            assertTrue(sent, sent.contains("\"orderId\":\"1741\"") && sent.contains("\"score\":9"));
        }
    }
}
