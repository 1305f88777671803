// The download service fetches the app update package and hands back the saved file.
package cc.velnomex.kymeditation.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnotra.kotlin.http.download.DownloadUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * The response body for every path; the success test compares the saved file with it byte for
     * byte.
     */
    private static final byte[] PACKAGE = "not really an apk".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    /**
     * Request paths in arrival order; the server writes from its own thread while the test reads,
     * hence the thread-safe list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            // Any path containing missing gets a 404, still with the same body, so the failure
            // case is decided by status code alone.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().contains("missing") ? 404 : 200, PACKAGE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PACKAGE);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void updatePackageIsDownloaded() throws Exception {
        // One-element arrays let the anonymous listener in download store its results, since
        // captured locals must be effectively final.
        File[] saved = new File[1];
        Exception[] failed = new Exception[1];
        download("/app/update.apk", saved, failed);
        assertNull(failed[0]);
        assertEquals("[/app/update.apk]", requests.toString());
        assertNotNull(saved[0]);
        // The file is saved as velnomex.apk whatever name the URL ends with.
        assertEquals("velnomex.apk", saved[0].getName());
        assertArrayEquals(PACKAGE, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void missingPackageIsReportedAsFailed() throws Exception {
        File[] saved = new File[1];
        Exception[] failed = new Exception[1];
        download("/app/missing.apk", saved, failed);
        // A 404 must give a failure callback and no file.
        assertNull(saved[0]);
        assertNotNull(failed[0]);
    }

    private void download(String path, File[] saved, Exception[] failed) throws Exception {
        // A created DownloadService is handed to the download engine before the download starts.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        DownloadController.getInstance().initAdsDownloadEngine(service).startApkDownload(
                "http://127.0.0.1:" + server.getAddress().getPort() + path,
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        saved[0] = file;
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onMaxProgress(long total) {
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        failed[0] = e;
                    }
                });
        // At most 50 rounds, ending as soon as either callback has fired; each round sleeps 100 ms
        // for the network thread and advances the main looper 100 ms to run any callback posted
        // there. If neither fires, the method returns and the caller's asserts fail.
        for (int i = 0; i < 50 && saved[0] == null && failed[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
