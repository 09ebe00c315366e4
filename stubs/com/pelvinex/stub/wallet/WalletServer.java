/*
 * Stand-in for the checkout SDK's wallet backend (the host that Profile's checkout.<environment>.url
 * setting names), not served anywhere: a plain in-memory HTTPS server on the JDK's
 * com.sun.net.httpserver. No real wallet, sign-in, card network or payment service is rebuilt;
 * it keeps accounts, sessions, cards, addresses and checkout intents from wallet-seed.json and the
 * requests it gets, and answers each SDK request in the shape of the SDK's models (Gson field
 * names). Errors carry both "responseStatus" {status, code} and "errorResponse" {status, reason,
 * details[{location: code}]}, as the SDK reads either. Sessions: a sign-in gives an access token
 * (sent back as "access_token", "Authorization: Bearer ..." or "v-token"); a shopper who is not
 * signed in gets a guest session through a "v-token" answer header. No mail leaves: codes sent by
 * e-mail are kept for sentCode(email). The TLS key is the caller's (a test or build makes it).
 * Start by hand: see README.md ("The wallet's stand-in server").
 */
package com.pelvinex.stub.wallet;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WalletServer {

    /** One endpoint: answers a call with a JSON element, or with an Answer. */
    interface Endpoint {
        Object answer(Call call);
    }

    /** A refused call: HTTP status, the wallet's error code and reason. */
    static final class WalletException extends RuntimeException {
        final int status;
        final String code;

        WalletException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A page, a redirect or an answer with its own headers. */
    static final class Answer {
        final int status;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }

        Answer header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** What one session may use: the wallet (cards, addresses) of an account or a guest. */
    static final class Wallet {
        final JsonArray cards = new JsonArray();
        final JsonArray addresses = new JsonArray();
    }

    /** A session: a guest's, or an account's once signed in (and past its one-time code). */
    static final class Session {
        final String token = UUID.randomUUID().toString();
        WalletAccounts.Account account;
        Wallet wallet = new Wallet();
        boolean challenged;
        /** The account whose password may be set, once a code sent by e-mail was verified. */
        WalletAccounts.Account resetting;
    }

    /** One request: its path groups, query, headers, body and session. */
    static final class Call {
        final String method;
        final Matcher path;
        final Map<String, String> query;
        final HttpExchange exchange;
        final String body;
        final Session session;

        Call(String method, Matcher path, Map<String, String> query, HttpExchange exchange, String body, Session session) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.exchange = exchange;
            this.body = body;
            this.session = session;
        }

        JsonObject json() {
            JsonElement parsed = new JsonParser().parse(body.isEmpty() ? "{}" : body);
            if (!parsed.isJsonObject()) {
                throw new WalletException(400, "1015", "A JSON object is expected");
            }
            return parsed.getAsJsonObject();
        }

        Map<String, String> form() {
            return parseQuery(body);
        }

        String group(int index) {
            return path.group(index);
        }

        /** The session, which must belong to a signed-in account. */
        Session signedIn() {
            if (session == null || session.account == null || session.challenged) {
                throw new WalletException(401, "INVALID_ACCESS_TOKEN", "Please sign in");
            }
            return session;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Endpoint endpoint;

        Route(String method, Pattern path, Endpoint endpoint) {
            this.method = method;
            this.path = path;
            this.endpoint = endpoint;
        }
    }

    static final Gson GSON = new Gson();

    final JsonObject seed;
    final WalletAccounts accounts;
    final WalletCheckout checkout;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpsServer server;

    public WalletServer() {
        try (InputStream in = WalletServer.class.getResourceAsStream("wallet-seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        checkout = new WalletCheckout(this);
        accounts = new WalletAccounts(this);
    }

    void on(String method, String pathPattern, Endpoint endpoint) {
        routes.add(new Route(method, Pattern.compile(pathPattern), endpoint));
    }

    /** Starts serving HTTPS on loopback with the key in the store; port 0 takes a free port. */
    public WalletServer start(int port, KeyStore keys, char[] password) throws IOException, GeneralSecurityException {
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The origin the SDK is pointed at (system property checkout.<environment>.url). */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last code "sent" by e-mail to this address (one-time codes, password resets). */
    public String sentCode(String email) {
        synchronized (this) {
            return sentCodes.get(email.toLowerCase());
        }
    }

    Session newSession() {
        Session session = new Session();
        sessions.put(session.token, session);
        return session;
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(received);
        }
        String body = received.toString(StandardCharsets.UTF_8);
        Answer answer;
        synchronized (this) {
            answer = answer(exchange, body);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.body.startsWith("<")
                ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        for (Map.Entry<String, String> header : answer.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer answer(HttpExchange exchange, String body) {
        String path = exchange.getRequestURI().getRawPath();
        try {
            for (Route route : routes) {
                Matcher matcher = route.path.matcher(path);
                if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                    Call call = new Call(route.method, matcher, parseQuery(exchange.getRequestURI().getRawQuery()), exchange,
                            body, session(exchange));
                    Object result = route.endpoint.answer(call);
                    return result instanceof Answer ? (Answer) result : new Answer(200, GSON.toJson((JsonElement) result));
                }
            }
            throw new WalletException(404, "404", "No such endpoint: " + exchange.getRequestMethod() + " " + path);
        } catch (WalletException e) {
            return error(e.status, e.code, e.getMessage());
        } catch (RuntimeException e) {
            return error(400, "1015", String.valueOf(e.getMessage()));
        }
    }

    /** The session the request's credential names: access_token, Bearer or v-token header. */
    private Session session(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("access_token");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (token == null && authorization != null && authorization.startsWith("Bearer ")) {
            token = authorization.substring("Bearer ".length());
        }
        Session session = token == null ? null : sessions.get(token);
        String vToken = exchange.getRequestHeaders().getFirst("v-token");
        return session != null || vToken == null ? session : sessions.get(vToken);
    }

    static Answer error(int status, String code, String message) {
        JsonObject detail = obj("location", code, "message", message);
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject body = obj("responseStatus", obj("status", status, "code", code, "message", message, "severity", "ERROR"),
                "errorResponse", obj("status", status, "message", message, "reason", code, "details", details));
        return new Answer(status, GSON.toJson(body));
    }

    static Map<String, String> parseQuery(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                }
            }
        }
        return values;
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** A JSON object of name/value pairs. */
    static JsonObject obj(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return object;
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean flag(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    static JsonObject find(JsonArray records, String id) {
        for (JsonElement record : records) {
            if (id != null && id.equals(string(record.getAsJsonObject(), "id"))) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** Serves on the port given, with the PKCS12 key store (file, password) given. */
    public static void main(String[] args) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = args[2].toCharArray();
        try (InputStream in = new FileInputStream(args[1])) {
            keys.load(in, password);
        }
        WalletServer wallet = new WalletServer().start(Integer.parseInt(args[0]), keys, password);
        System.out.println("Wallet stand-in serving at " + wallet.baseUrl());
    }
}
