// Job 83: report a counsellor after a call (KYConsultModule.toConsultReportActivity -> ConsultReportActivity, counselling/counsellingUserReport).
package com.velnomex.kyconsult.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import cc.velnomex.kymeditation.Shots;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultReportActivityTest {

    private HttpServer server;
    private volatile String request;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/counselling/counsellingUserReport", exchange -> {
            request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    + " " + exchange.getRequestURI();
            byte[] body = "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void reportOfACallGoesOutWithItsReasonAndText() throws InterruptedException {
        KYConsultModule.INSTANCE.toConsultReportActivity(true, "o1", "s9", "c3", "u2", "d5");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen takes " + intent.getAction(), screen);
        assertEquals(ConsultReportActivity.class.getName(), screen.activityInfo.name);
        ConsultReportActivity activity = Robolectric.buildActivity(ConsultReportActivity.class, intent).setup().get();
        ViewGroup reasons = activity.findViewById(R.id.flowLayout);
        reasons.getChildAt(1).findViewById(R.id.text).performClick();
        ((EditText) activity.findViewById(R.id.editContent)).setText("the counsellor was rude to me");
        Shots.save(activity, "ConsultReportActivityTest");
        activity.findViewById(R.id.submit).performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(request);
        assertTrue(request, request.contains("s9") && request.contains("c3") && request.contains("d5") && request.contains("\"reportType\":2")
                && request.contains("rude"));
        assertTrue(activity.isFinishing());
    }
}
