package com.pelvinex.internal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Test helper: an HTTPS server on 127.0.0.1 (the SDK's client speaks HTTPS only) whose answers the
 * test gives, one function of the request. The JVM trusts its certificate through the trust-store
 * properties the build sets (src/test/loopback.p12), and the SDK's hosts point at it through their
 * settings. Every request is recorded.
 */
final class LoopbackHttps {
    /** One request as the server saw it. */
    static final class Call {
        final String method;
        final String pathAndQuery;
        final Map<String, List<String>> headers;
        final String body;

        Call(String method, String pathAndQuery, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.pathAndQuery = pathAndQuery;
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            List<String> values = headers.get(name);
            return values == null ? null : values.get(0);
        }
    }

    /** An answer: status, JSON body and extra headers (name, value, name, value ...). */
    static final class Answer {
        final int status;
        final String body;
        final String[] headers;

        Answer(int status, String body, String... headers) {
            this.status = status;
            this.body = body;
            this.headers = headers;
        }
    }

    final List<Call> calls = new CopyOnWriteArrayList<>();
    private final HttpsServer server;

    LoopbackHttps(Function<Call, Answer> answers) throws Exception {
        // A self-signed key for 127.0.0.1: the trust store the build sets holds it too.
        KeyStore store = KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), "loopback".toCharArray());
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "loopback".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", exchange -> serve(exchange, answers));
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        // The SDK's own backend (environment "test") and every third-party host it names.
        for (String host : new String[] {"test", "doubleclick", "maps", "analytics", "geoip", "facebook"}) {
            System.setProperty("checkout." + host + ".url", url());
        }
    }

    /** The requests whose path starts with the prefix, in order. */
    List<Call> calls(String pathPrefix) {
        List<Call> found = new java.util.ArrayList<>();
        for (Call call : calls) {
            if (call.pathAndQuery.startsWith(pathPrefix)) {
                found.add(call);
            }
        }
        return found;
    }

    String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange, Function<Call, Answer> answers) throws java.io.IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                exchange.getRequestHeaders(), body.toString(StandardCharsets.UTF_8));
        calls.add(call);
        Answer answer = answers.apply(call);
        for (int i = 0; i + 1 < answer.headers.length; i += 2) {
            exchange.getResponseHeaders().add(answer.headers[i], answer.headers[i + 1]);
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the main looper (where the SDK's callbacks land) until the condition holds. */
    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
