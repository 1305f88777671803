package cc.velnomex.ky;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cc.velnomex.kymeditation.network.NetApi;

import com.dalnotra.kotlin.http.HttpProvider;
import com.dalnotra.kotlin.utils.CommonLibrary;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A local server for job tests: answers paths ending in a given suffix with a JSON and keeps each request line. */
public class JobServer implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    public JobServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            String answer = "{\"status\":\"success\",\"result\":{}}";
            for (Map.Entry<String, String> e : answers.entrySet()) {
                if (path.endsWith(e.getKey())) answer = e.getValue();
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
        NetApi.HOST = here + "meditation/";
        NetApi.COMMUNITY_HOST = here + "community/";
        NetApi.PLAN_HOST = here + "plan/";
    }

    public JobServer answer(String pathSuffix, String json) {
        answers.put(pathSuffix, json);
        return this;
    }

    /** The first request line that contains the text, or null. */
    public String request(String text) {
        for (String r : requests) if (r.contains(text)) return r;
        return null;
    }

    /** Lets the main looper and the network threads run until the condition holds or 10 s pass. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points the common library's client at this server too; close() drops the client built for it. */
    public JobServer withCommonLibrary() throws ReflectiveOperationException {
        set(CommonLibrary.getInstance(), "baseUrl", Urls.Companion.getBASE_URL());
        return dropCommonClient();
    }

    /** The common library builds its Retrofit once from its base URL and keeps it for the JVM. */
    private JobServer dropCommonClient() throws ReflectiveOperationException {
        set(HttpProvider.getInstance(), "retrofit", null);
        set(HttpProvider.getInstance(), "apiService", null);
        return this;
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Override
    public void close() {
        server.stop(0);
        try {
            dropCommonClient();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
