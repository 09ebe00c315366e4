/*
 * Stand-in for the card payment provider's client API (Braintree's server is not rebuilt), served
 * by ShopServer under /braintree/: the shop's payment token is a client token whose configuration
 * URL points here; the configuration names this server as the client API, and a card sent to
 * /v1/payment_methods/credit_cards with a fingerprint this server gave comes back as a one-off
 * nonce when its number passes the Luhn check and its expiry has not passed. PayPal (not rebuilt):
 * a payment resource for a positive amount gets a token; its approval page approves at once and
 * sends the browser back to the app's return address; the approved payment becomes a nonce.
 */
package au.com.pelriro.stub.shop;

import static au.com.pelriro.stub.shop.ShopServer.GSON;
import static au.com.pelriro.stub.shop.ShopServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class BraintreeGateway {

    private final ShopServer shop;
    private final Set<String> fingerprints = new HashSet<>();
    /** PayPal payments asked for (token -> the app's return address) and those the payer approved. */
    private final Map<String, String> approvals = new HashMap<>();
    private final Set<String> approved = new HashSet<>();

    BraintreeGateway(ShopServer shop) {
        this.shop = shop;
    }

    private String url() {
        return shop.baseUrl().replace("/api/", "/braintree");
    }

    /** A client token for the app: where its configuration is, and the fingerprint to sign with. */
    String clientToken() {
        String fingerprint = UUID.randomUUID().toString().replace("-", "");
        fingerprints.add(fingerprint);
        String token = GSON.toJson(obj("configUrl", url() + "/v1/configuration", "authorizationFingerprint", fingerprint));
        return Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8));
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        int status;
        JsonObject answer;
        if (path.endsWith("/v1/configuration") && query != null && signed(query.replaceAll(".*authorizationFingerprint=([^&]*).*", "$1"))) {
            status = 200;
            answer = obj("clientApiUrl", url(), "environment", "development", "merchantId", "cocosa", "challenges", new JsonArray(),
                    "creditCards", obj("supportedCardTypes", new String[] {"Visa", "MasterCard", "American Express"}),
                    "paypalEnabled", true, "paypal", obj("displayName", "Cocosa", "clientId", "cocosa", "environment", "offline",
                            "environmentNoNetwork", true, "currencyIsoCode", "AUD", "privacyUrl", url() + "/privacy",
                            "userAgreementUrl", url() + "/terms"));
        } else if (path.endsWith("/paypal/checkout") && query != null && approvals.containsKey(query.replaceAll(".*token=([^&]*).*", "$1"))) {
            // The payer's approval at PayPal: approved at once, back to the app's return address.
            String token = query.replaceAll(".*token=([^&]*).*", "$1");
            // The payer counts as approved as soon as this page is fetched, with no sign-in or
            // confirmation step, unlike PayPal, where the payer logs in and confirms the payment
            // before the browser is sent back.
            approved.add(token);
            // The PayerID is not a PayPal account id here: it is "P" followed by the number of
            // approvals so far, so the first approval gives P1 and the second P2.
            exchange.getResponseHeaders().set("Location", approvals.get(token) + "?token=" + token + "&PayerID=P" + approved.size());
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        } else if (path.endsWith("/v1/paypal_hermes/create_payment_resource")) {
            JsonObject body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!body.has("authorization_fingerprint") || !signed(body.get("authorization_fingerprint").getAsString())) {
                status = 401;
                answer = obj("error", obj("message", "Authorization fingerprint is invalid"));
            } else if (!body.has("amount") || !body.get("amount").getAsString().matches("[0-9]+(\\.[0-9]+)?")
                    || Double.parseDouble(body.get("amount").getAsString()) <= 0) {
                status = 422;
                answer = obj("error", obj("message", "Amount is invalid"));
            } else {
                String token = "EC-" + UUID.randomUUID().toString().replace("-", "").substring(0, 17).toUpperCase();
                approvals.put(token, body.get("return_url").getAsString());
                status = 201;
                answer = obj("paymentResource", obj("redirectUrl", url() + "/paypal/checkout?token=" + token));
            }
        } else if (path.endsWith("/v1/payment_methods/paypal_accounts")) {
            JsonObject body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject account = body.getAsJsonObject("paypalAccount");
            String web = account == null || !account.has("response") ? "" : account.getAsJsonObject("response").get("webURL").getAsString();
            if (!body.has("authorizationFingerprint") || !signed(body.get("authorizationFingerprint").getAsString())) {
                status = 401;
                answer = obj("error", obj("message", "Authorization fingerprint is invalid"));
            } else if (!approved.contains(web.replaceAll(".*token=([^&]*).*", "$1"))) {
                status = 422;
                answer = obj("error", obj("message", "The payer did not approve this payment"));
            } else {
                status = 201;
                answer = obj("paypalAccounts", new JsonObject[] {obj("nonce", UUID.randomUUID().toString(), "type", "PayPalAccount",
                        "description", "PayPal", "details", new JsonObject())});
            }
        } else if (path.endsWith("/v1/payment_methods/credit_cards")) {
            JsonObject body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject card = body.getAsJsonObject("creditCard");
            if (!body.has("authorizationFingerprint") || !signed(body.get("authorizationFingerprint").getAsString())) {
                status = 401;
                answer = obj("error", obj("message", "Authorization fingerprint is invalid"));
            } else if (card == null || !valid(card)) {
                status = 422;
                answer = obj("error", obj("message", "Credit card is invalid"));
            } else {
                String number = card.get("number").getAsString();
                String lastFour = number.substring(number.length() - 4);
                status = 201;
                // The card type comes only from the first digit: 4 gives Visa, 5 gives MasterCard,
                // and anything else gives Unknown. That includes American Express numbers, even
                // though the configuration lists that type, whereas Braintree reports American
                // Express for such cards.
                answer = obj("creditCards", new JsonObject[] {obj("nonce", UUID.randomUUID().toString(), "type", "CreditCard",
                        "description", "ending in " + lastFour.substring(2), "details",
                        obj("cardType", number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : "Unknown",
                                "lastTwo", lastFour.substring(2), "lastFour", lastFour))});
            }
        } else {
            status = 404;
            answer = obj("error", obj("message", "No such resource"));
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private boolean signed(String fingerprint) {
        return fingerprints.contains(fingerprint);
    }

    /** A number that passes the Luhn check and an expiry month not yet past. */
    private static boolean valid(JsonObject card) {
        String number = card.has("number") ? card.get("number").getAsString().replaceAll("\\s", "") : "";
        if (!number.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        try {
            int month = Integer.parseInt(card.get("expirationMonth").getAsString());
            int year = Integer.parseInt(card.get("expirationYear").getAsString());
            year = year < 100 ? 2000 + year : year;
            Calendar now = Calendar.getInstance();
            int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
            return sum % 10 == 0 && month >= 1 && month <= 12 && year * 12 + month >= current;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
