/*
 * Stand-in for the shop's backend (the server AppApiHelper talks to), not served anywhere: a small
 * in-memory HTTP server on the JDK's com.sun.net.httpserver. Every ApiHelper method is one
 * POST /api/{method name} with a JSON body; answers are the backend's {"d": {...}} objects,
 * computed from the request and the server's state, which starts from shop-seed.json on the class
 * path. The areas (catalogue, accounts, basket and checkout, orders and returns, contact,
 * settings, events) each register their endpoints and keep their own state.
 * Errors: a wrong ApiKey header or a call that needs a signed-in customer without one is 401, an
 * unknown id 404, a request that can't be done 400, each with {"Message": ...}; refusals the app
 * shows as such (wrong password, taken e-mail...) are "Result": false with the reason.
 * Start by hand: see README.md ("The shop's stand-in server").
 */
package au.com.pelriro.stub.shop;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShopServer {

    /** One endpoint: answers a call with a JSON element, or with text sent as it is. */
    interface Endpoint {
        Object answer(Call call);
    }

    /** A refused call: its HTTP status and message. */
    static final class ShopException extends RuntimeException {
        final int status;

        ShopException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its JSON body and the customer whose access key it carries, if any. */
    static final class Call {
        final JsonObject body;
        final AccountArea.Customer customer;

        Call(JsonObject body, AccountArea.Customer customer) {
            this.body = body;
            this.customer = customer;
        }

        AccountArea.Customer customer() {
            if (customer == null) {
                throw new ShopException(401, "Please sign in");
            }
            return customer;
        }

        String string(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        int integer(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? 0 : value.getAsInt();
        }

        String required(String name) {
            String value = string(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ShopException(400, name + " is missing");
            }
            return value;
        }
    }

    static final Gson GSON = new Gson();

    final JsonObject seed;
    final String apiKey;
    final CatalogueArea catalogue;
    final AccountArea accounts;
    final BasketArea basket;
    final OrdersArea orders;
    final ContactArea contact;
    final SettingsArea settings;
    final EventsArea events;
    final BraintreeGateway braintree;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;

    public ShopServer() {
        try (InputStream in = ShopServer.class.getResourceAsStream("shop-seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        apiKey = seed.get("ApiKey").getAsString();
        catalogue = new CatalogueArea(this);
        accounts = new AccountArea(this);
        orders = new OrdersArea(this);
        basket = new BasketArea(this);
        contact = new ContactArea(this);
        settings = new SettingsArea(this);
        events = new EventsArea(this);
        braintree = new BraintreeGateway(this);
    }

    void on(String method, Endpoint endpoint) {
        endpoints.put(method, endpoint);
    }

    /** Starts serving on loopback; port 0 takes a free port. */
    public ShopServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.createContext("/braintree/", braintree::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL for AppApiHelper (system property shop.api.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** What the event endpoints received, oldest first: {"Method": ..., "Body": {...}}. */
    public JsonArray events() {
        return events.received();
    }

    /** The last verification code "sent" to a phone (no SMS leaves this server). */
    public String sentCode(String phoneNumber) {
        return accounts.sentCodes.get(phoneNumber);
    }

    /** The e-mail addresses a password reset was asked for, oldest first (no mail leaves). */
    public List<String> resetRequests() {
        return accounts.resetRequests;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            String method = exchange.getRequestURI().getPath().substring("/api/".length());
            Endpoint endpoint = endpoints.get(method);
            if (!"POST".equals(exchange.getRequestMethod()) || endpoint == null) {
                throw new ShopException(404, "No such endpoint: " + method);
            }
            if (!apiKey.equals(exchange.getRequestHeaders().getFirst("ApiKey"))) {
                throw new ShopException(401, "Unknown API key");
            }
            JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            Call call = new Call(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(),
                    accounts.signedIn(exchange.getRequestHeaders().getFirst("AccessToken")));
            Object result = endpoint.answer(call);
            answer = result instanceof String ? (String) result : GSON.toJson((JsonElement) result);
        } catch (ShopException e) {
            status = e.status;
            answer = GSON.toJson(obj("Message", e.getMessage(), "ExceptionType", "ShopException"));
        } catch (RuntimeException e) {
            status = 400;
            answer = GSON.toJson(obj("Message", String.valueOf(e.getMessage()), "ExceptionType", e.getClass().getSimpleName()));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A JSON object of name/value pairs. */
    static JsonObject obj(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return object;
    }

    /** {"d": {"Result": true, "Message": null, ...pairs}}: an accepted call. */
    static JsonObject ok(Object... namesAndValues) {
        JsonObject d = obj("IsAuthenticated", true, "Result", true, "Message", null);
        for (Map.Entry<String, JsonElement> pair : obj(namesAndValues).entrySet()) {
            d.add(pair.getKey(), pair.getValue());
        }
        return obj("d", d);
    }

    /** {"d": {"Result": false, "Message": reason}}: a refusal the app shows as such. */
    static JsonObject refused(String reason) {
        return obj("d", obj("IsAuthenticated", true, "Result", false, "Message", reason));
    }

    static JsonObject find(JsonArray records, String key, String value) {
        for (JsonElement record : records) {
            JsonElement field = record.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** A date as the backend writes it: "/Date(milliseconds)/". */
    static String now() {
        return "/Date(" + System.currentTimeMillis() + ")/";
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = new ShopServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop stand-in serving at " + shop.baseUrl());
    }
}
