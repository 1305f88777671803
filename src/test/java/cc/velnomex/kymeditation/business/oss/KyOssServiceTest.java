// Uploads: an image put through OssUploadHelper's OSS client gets its STS token from oss/sts and lands in the bucket under its key, byte for byte.
package cc.velnomex.kymeditation.business.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import cc.velnomex.kymeditation.configs.OssConfig;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the upload path against a local HTTP server that plays both the STS endpoint and the
 * bucket, recording each request and each stored body so the tests can check what reached the
 * wire.
 */
@RunWith(RobolectricTestRunner.class)
public class KyOssServiceTest {
    /**
     * OssConfig.STS_SERVER is a static that the first test overwrites, so its starting value is
     * kept here and put back in stop(); without that, later tests would still call the dead local
     * server.
     */
    private final String stsServer = OssConfig.STS_SERVER;
    /**
     * The server's handler thread writes these while the test thread reads them, hence the
     * concurrent collections.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final List<String> outcome = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @After
    public void stop() {
        OssConfig.STS_SERVER = stsServer;
        if (server != null) server.stop(0);
    }

    @Test
    public void gifGoesUpUnchangedUnderItsKey() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            byte[] answer = new byte[0];
            // Any path ending in /oss/sts gets a token whose Expiration is far ahead; every other
            // request is taken as an object upload and its body is kept under its path.
            if (path.endsWith("/oss/sts")) {
                answer = ("{\"StatusCode\":200,\"AccessKeyId\":\"STS.id\",\"AccessKeySecret\":\"secret\","
                        + "\"SecurityToken\":\"token\",\"Expiration\":\"2099-01-01T00:00:00Z\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                stored.put(path, body);
                // The upload answer carries an ETag and an x-oss-request-id, as an OSS put
                // response does.
                exchange.getResponseHeaders().add("ETag", "\"e1\"");
                exchange.getResponseHeaders().add("x-oss-request-id", "r1");
            }
            // A length of -1 tells HttpServer there is no body, so upload answers send headers
            // only.
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort();
        OssConfig.STS_SERVER = here + "/oss/sts";

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File gif = new File(activity.getCacheDir(), "smile.gif");
        byte[] bytes = "GIF89a-smile".getBytes(StandardCharsets.UTF_8);
        Files.write(gif.toPath(), bytes);

        KyOssService service = OssUploadHelper.getInstance().init(activity).initOSS(here, "moments");
        service.asyncPutImage(activity, "2026/12/15/u1/smile.gif", gif.getPath(),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        outcome.add("ok " + request.getObjectKey());
                    }
                    @Override public void onFailure(PutObjectRequest request, ClientException client, ServiceException service) {
                        outcome.add("failed " + client + " " + service);
                    }
                });
        // Waits up to 100 rounds of 100 ms, about 10 seconds, and idles the main looper each round
        // so work posted there can run and reach the callback.
        for (int i = 0; i < 100 && outcome.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // Exactly one outcome is expected, a success naming the key.
        assertEquals("[ok 2026/12/15/u1/smile.gif]", outcome.toString());
        assertTrue(requests.toString(), requests.contains("GET /oss/sts"));
        assertTrue(requests.toString(), requests.contains("PUT /moments/2026/12/15/u1/smile.gif"));
        assertArrayEquals(bytes, stored.get("/moments/2026/12/15/u1/smile.gif"));
    }

    @Test
    public void aPictureWithoutExtensionInADottedFolderIsKeyedAsJpg() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File folder = new File(activity.getCacheDir(), "cc.velnomex.kymeditation");
        folder.mkdirs();
        File shot = new File(folder, "shot");
        try (OutputStream out = new FileOutputStream(shot)) {
            // The file holds a real 4 by 3 PNG, but neither its name nor its folder gives it a
            // usable extension; the folder name is full of dots.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        String key = OssUploadHelper.getUploadFileKey(shot.getPath());
        // The key must end in a 36-character id, three dashes, two numbers joined by x, and .jpg;
        // for example, .../0f1e2d3c-0000-0000-0000-00000000abcd---4x3.jpg fits.
        assertTrue(key, key.matches(".*/[0-9a-f-]{36}---[-0-9]+x[-0-9]+\\.jpg"));
    }
}
