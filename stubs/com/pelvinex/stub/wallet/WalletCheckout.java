/*
 * The wallet stand-in's checkout (see WalletServer): merchant config by API key, the SDK versions
 * served, the caller's location, checkout intents (made for a session, updated with the chosen
 * card and address to pay, deleted to cancel), cards (added, edited, removed; the number must pass
 * the Luhn check and not be on file, the brand comes from it), the card bins, addresses (checked
 * against the postal codes of wallet-seed.json when the SDK asks: a known code with another town
 * gives a suggestion, an unknown one a 422), the postal-code lookup, a 3-D Secure issuer page for
 * cards whose BIN is listed (the card's code approves), the legal and cookie pages, and the
 * logging and tracking endpoints, which take what they get. A paid intent's data is
 * AES-encrypted under a new key, which is sent with it.
 */
package com.pelvinex.stub.wallet;

import static com.pelvinex.stub.wallet.WalletServer.find;
import static com.pelvinex.stub.wallet.WalletServer.flag;
import static com.pelvinex.stub.wallet.WalletServer.obj;
import static com.pelvinex.stub.wallet.WalletServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelvinex.stub.wallet.WalletServer.Answer;
import com.pelvinex.stub.wallet.WalletServer.Call;
import com.pelvinex.stub.wallet.WalletServer.Session;
import com.pelvinex.stub.wallet.WalletServer.Wallet;
import com.pelvinex.stub.wallet.WalletServer.WalletException;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

final class WalletCheckout {

    /** A checkout intent: whose wallet, for which merchant and amount, and how far it got. */
    private static final class Intent {
        final String id = UUID.randomUUID().toString();
        final Wallet wallet;
        final JsonObject merchant;
        final JsonObject request;
        String status = "OPEN";
        /** The 3-D Secure step under way: the PaReq given out, and the PaRes the issuer gave. */
        String paReq;
        String paRes;
        boolean approved;

        Intent(Wallet wallet, JsonObject merchant, JsonObject request) {
            this.wallet = wallet;
            this.merchant = merchant;
            this.request = request;
        }
    }

    /** What the wallet keeps of a card and never sends back: its number and issuer code. */
    private final Map<String, JsonObject> secrets = new HashMap<>();
    private final Map<String, Intent> intents = new HashMap<>();
    private final WalletServer wallet;
    private final SecureRandom random = new SecureRandom();
    private int ids;

    WalletCheckout(WalletServer wallet) {
        this.wallet = wallet;
        JsonObject merchants = wallet.seed.getAsJsonObject("Merchants");

        wallet.on("GET", "/wallet-services-web/merchant", call -> {
            JsonObject merchant = merchants.getAsJsonObject(String.valueOf(call.query.get("apiKey")));
            if (merchant == null) {
                throw new WalletException(401, "1001", "Unknown API key");
            }
            return obj("merchantStatus", merchant.get("status"), "merchantConfig", merchant.get("config"));
        });
        wallet.on("GET", "/mobile-sdk-version/", call -> wallet.seed.get("SdkVersions"));
        wallet.on("GET", "/json/", call -> {
            JsonObject country = wallet.seed.getAsJsonObject("LoopbackCountry");
            return obj("ip", call.exchange.getRemoteAddress().getAddress().getHostAddress(),
                    "country_code", country.get("code"), "country_name", country.get("name"));
        });

        wallet.on("POST", "/wallet-services-web/xo/account/ARMGUID/intent", call -> {
            JsonObject merchant = merchants.getAsJsonObject(String.valueOf(call.query.get("apikey")));
            if (merchant == null || !"ACTIVE".equals(string(merchant, "status"))) {
                throw new WalletException(403, "1001", "The merchant can't take payments");
            }
            Session session = call.session;
            if (session == null || session.challenged) {
                session = wallet.newSession();
            }
            Wallet owner = session.account != null ? session.account.wallet : session.wallet;
            Intent intent = new Intent(owner, merchant.getAsJsonObject("config"), call.json());
            intents.put(intent.id, intent);
            JsonObject answer = obj("intentId", intent.id, "merchantConfig", intent.merchant,
                    "paymentInstrument", cards(owner, intent.merchant), "shippingAddress", addresses(owner, intent.merchant));
            return new Answer(200, WalletServer.GSON.toJson(answer)).header("v-token", session.token);
        });
        wallet.on("PUT", "/wallet-services-web/xo/intent/([^/]+)", call -> pay(open(call.group(1)), call.json(), call));
        wallet.on("DELETE", "/wallet-services-web/xo/intent/([^/]+)", call -> {
            open(call.group(1)).status = "CANCELLED";
            return new JsonObject();
        });

        wallet.on("GET", "/cardMetadataSvc/cardBins", call -> {
            JsonArray bins = new JsonArray();
            bins.add(obj("eloBins", wallet.seed.get("EloBins")));
            return obj("cardBins", bins);
        });
        wallet.on("POST", "/wallet-services-web/pi/account/ARMGUID/paymentinstrument", call -> {
            JsonObject request = call.json();
            Wallet owner = owner(call);
            JsonObject data = request.getAsJsonObject("paymentInstrument");
            JsonObject billing = billing(owner, string(request, "billingAddressId"), data.getAsJsonObject("billingAddress"));
            JsonObject card = addCard(owner, data, billing);
            return obj("paymentInstrument", render(card, merchantOf(string(request, "intentId"))));
        });
        wallet.on("PUT", "/wallet-services-web/pi/account/ARMGUID/paymentinstrument/([^/]+)", call -> {
            JsonObject request = call.json();
            Wallet owner = owner(call);
            JsonObject card = find(owner.cards, call.group(1));
            if (card == null) {
                throw new WalletException(404, "1016", "No such card");
            }
            JsonObject data = request.getAsJsonObject("paymentInstrument");
            JsonObject expiry = data.getAsJsonObject("expirationDate");
            if (expiry != null) {
                checkExpiry(expiry);
                card.add("expirationDate", expiry);
            }
            card.addProperty("nameOnCard", nameOnCard(data));
            card.addProperty("nickName", string(data, "nickName"));
            String billingId = string(request, "billingAddressId");
            if (billingId != null) {
                JsonObject billing = billing(owner, billingId, null);
                card.add("billingAddress", billing);
                card.addProperty("billingAddressId", billingId);
            }
            if (flag(data, "default")) {
                makeDefault(owner.cards, card);
            }
            return obj("paymentInstrument", render(card, merchantOf(string(request, "intentId"))));
        });
        wallet.on("DELETE", "/wallet-services-web/pi/account/ARMGUID/paymentinstrument/([^/]+)", call -> {
            Wallet owner = owner(call);
            JsonObject card = find(owner.cards, call.group(1));
            if (card == null) {
                throw new WalletException(404, "1016", "No such card");
            }
            owner.cards.remove(card);
            if (flag(card, "default") && owner.cards.size() > 0) {
                owner.cards.get(0).getAsJsonObject().addProperty("default", true);
            }
            return new JsonObject();
        });

        wallet.on("POST", "/wallet-services-web/account/ARMGUID/address", call -> address(call, null));
        wallet.on("PUT", "/wallet-services-web/account/ARMGUID/address/([^/]+)", call -> address(call, call.group(1)));
        wallet.on("DELETE", "/wallet-services-web/account/ARMGUID/address/([^/]+)", call -> {
            Wallet owner = owner(call);
            JsonObject address = find(owner.addresses, call.group(1));
            if (address == null) {
                throw new WalletException(404, "1015", "No such address");
            }
            owner.addresses.remove(address);
            return new JsonObject();
        });
        wallet.on("GET", "/metadata-services/addressLookup/addresses", call -> {
            JsonArray found = new JsonArray();
            JsonObject town = town(call.query.get("country"), call.query.get("postal_code"));
            if (town != null) {
                found.add(obj("postalCode", call.query.get("postal_code"), "city", town.get("city"),
                        "stateProvinceCode", town.get("state")));
            }
            return obj("addresses", found);
        });

        wallet.on("POST", "/acs", call -> {
            Map<String, String> form = call.form();
            if (byPaReq(form.get("PaReq")) == null) {
                throw new WalletException(404, "1063", "No such authentication");
            }
            return page("Verified by your bank", "<p>Enter the code your bank gave for this card.</p>"
                    + "<form method='post' action='/acs/authenticate'>" + hidden("PaReq", form.get("PaReq"))
                    + hidden("TermUrl", form.get("TermUrl")) + hidden("MD", form.get("MD"))
                    + "<input name='code'><button name='action' value='submit'>Submit</button>"
                    + "<button name='action' value='cancel'>Cancel</button></form>");
        });
        wallet.on("POST", "/acs/authenticate", call -> {
            Map<String, String> form = call.form();
            Intent intent = byPaReq(form.get("PaReq"));
            if (intent == null) {
                throw new WalletException(404, "1063", "No such authentication");
            }
            JsonObject secret = secrets.get(string(intent.request, "pendingCard"));
            // The PaRes is a random UUID, and pay() only compares it with the one stored here, and
            // approval rests only on the card's stored threeDSCode. In 3-D Secure 1.0, the ACS
            // returns a signed XML message whose signature the merchant side verifies.
            intent.paRes = UUID.randomUUID().toString();
            intent.approved = !"cancel".equals(form.get("action")) && secret != null
                    && string(secret, "threeDSCode").equals(form.get("code"));
            return page("Returning to the checkout", "<form method='post' action='" + form.get("TermUrl") + "'>"
                    + hidden("PaRes", intent.paRes) + hidden("MD", form.get("MD")) + "<button>Continue</button></form>"
                    + "<script>document.forms[0].submit()</script>");
        });
        wallet.on("POST", "/checkout-widget/androidresults/", call -> new Answer(302, "").header("Location",
                wallet.baseUrl() + "/checkout-widget/androidthreedsredirect?PaRes="
                        + URLEncoder.encode(String.valueOf(call.form().get("PaRes")), StandardCharsets.UTF_8)));
        wallet.on("GET", "/checkout-widget/androidthreedsredirect", call -> page("Returning to the checkout", ""));

        wallet.on("GET", "/(\\w\\w)/pages/(terms|privacy|electronic_communication)", call -> {
            StringBuilder text = new StringBuilder();
            for (JsonElement entry : wallet.seed.getAsJsonArray("Terms")) {
                if (string(entry.getAsJsonObject(), "guid").startsWith(call.group(2).equals("privacy") ? "privacy" : "tos")) {
                    text.append("<p>").append(string(entry.getAsJsonObject(), "content")).append("</p>");
                }
            }
            return page(call.group(2) + " (" + call.group(1) + ")", text.toString());
        });
        wallet.on("GET", "/pages/cookie_policy", call -> page("Cookie policy", "<p>" + string(wallet.seed, "CookiePolicy") + "</p>"));
        wallet.on("GET", "/legal/policy_updates", call -> {
            StringBuilder text = new StringBuilder();
            for (JsonElement entry : wallet.seed.getAsJsonArray("Terms")) {
                text.append("<p>").append(string(entry.getAsJsonObject(), "content")).append("</p>");
            }
            return page("What changed", text.toString());
        });

        for (String path : new String[] {"/logging/logEvent", "/marketing/v1/marketing/campaign(/[^/]+/events)?", "/collect",
                "/ddm/activity/.*", "/v2\\.8/[^/]+/activities"}) {
            for (String method : new String[] {"GET", "POST"}) {
                wallet.on(method, path, call -> new JsonObject());
            }
        }
    }

    /** Adds a card from the SDK's create data: the number must be valid and new to the wallet. */
    JsonObject addCard(Wallet owner, JsonObject data, JsonObject billing) {
        String number = String.valueOf(string(data, "accountNumber")).replaceAll("\\D", "");
        if (!luhn(number)) {
            throw new WalletException(400, "1015", "The card number is not valid");
        }
        for (JsonObject secret : secrets.values()) {
            if (secret.get("number").getAsString().equals(number) && find(owner.cards, string(secret, "id")) != null) {
                throw new WalletException(400, "1027", "This card is in the wallet already");
            }
        }
        checkExpiry(data.getAsJsonObject("expirationDate"));
        if (billing == null) {
            throw new WalletException(400, "1015", "A billing address is needed");
        }
        String id = "C" + (++ids);
        String brand = number.startsWith("4") ? "VISA" : number.matches("5[1-5].*|2[2-7].*") ? "MASTERCARD"
                : number.matches("3[47].*") ? "AMEX" : number.startsWith("6011") ? "DISCOVER" : "UNKNOWN";
        for (JsonElement bin : wallet.seed.getAsJsonArray("EloBins")) {
            brand = number.startsWith(bin.getAsString()) ? "ELO" : brand;
        }
        JsonObject card = obj("id", id, "lastFourDigits", number.substring(number.length() - 4), "binSixDigits", number.substring(0, 6),
                "paymentType", obj("cardBrand", brand, "cardType", "CREDIT"),
                "nameOnCard", nameOnCard(data), "nickName", string(data, "nickName"),
                "expirationDate", data.get("expirationDate"), "billingAddress", billing, "billingAddressId", string(billing, "id"),
                "verificationStatus", "VERIFIED", "default", owner.cards.size() == 0 || flag(data, "default"));
        secrets.put(id, obj("id", id, "number", number, "threeDSCode", string(data, "threeDSCode")));
        owner.cards.add(card);
        if (flag(card, "default")) {
            makeDefault(owner.cards, card);
        }
        return card;
    }

    /** Saves an address (a new one when id is null), keeping its fields and giving it an id. */
    JsonObject saveAddress(Wallet owner, JsonObject data, String id) {
        JsonObject address = id == null ? null : find(owner.addresses, id);
        if (id != null && address == null) {
            throw new WalletException(404, "1015", "No such address");
        }
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", "A" + (++ids));
            owner.addresses.add(address);
        }
        for (String field : new String[] {"personName", "firstName", "lastName", "line1", "line2", "line3", "city",
                "stateProvinceCode", "postalCode", "countryCode", "phone", "email", "company", "nickname"}) {
            if (data.has(field)) {
                address.add(field, data.get(field));
            } else {
                address.remove(field);
            }
        }
        if (!address.has("personName")) {
            address.addProperty("personName", string(address, "firstName") + " " + string(address, "lastName"));
        }
        address.addProperty("verificationStatus", data.has("verificationStatus") ? string(data, "verificationStatus") : "VERIFIED");
        if (flag(data, "default") || owner.addresses.size() == 1) {
            makeDefault(owner.addresses, address);
        }
        for (JsonElement card : owner.cards) {
            if (string(address, "id").equals(string(card.getAsJsonObject(), "billingAddressId"))) {
                card.getAsJsonObject().add("billingAddress", address);
            }
        }
        return address;
    }

    /** Adds or updates an address; asked to validate, it is checked against the postal codes. */
    private Object address(Call call, String id) {
        JsonObject request = call.json();
        Wallet owner = owner(call);
        JsonObject data = request.getAsJsonObject("address").deepCopy();
        JsonObject merchant = merchantOf(string(request, "intentId"));
        if (!flag(request, "validate")) {
            data.addProperty("verificationStatus", "CONSUMER_OVERRIDE");
            return obj("address", render(saveAddress(owner, data, id), merchant));
        }
        JsonObject town = town(string(data, "countryCode"), string(data, "postalCode"));
        if (town == null) {
            throw new WalletException(422, "ADDRESS_NOT_VERIFIED", "The address could not be verified");
        }
        JsonArray changed = new JsonArray();
        if (!string(town, "city").equalsIgnoreCase(String.valueOf(string(data, "city")))) {
            changed.add("city");
        }
        if (!string(town, "state").equalsIgnoreCase(String.valueOf(string(data, "stateProvinceCode")))) {
            changed.add("stateProvinceCode");
        }
        data.addProperty("verificationStatus", changed.size() == 0 ? "VERIFIED" : "NOT_VERIFIED");
        JsonObject saved = render(saveAddress(owner, data, id), merchant);
        JsonObject answer = obj("address", saved);
        if (changed.size() > 0) {
            JsonObject suggestion = saved.deepCopy();
            suggestion.add("city", town.get("city"));
            suggestion.add("stateProvinceCode", town.get("state"));
            suggestion.addProperty("verificationStatus", "VERIFIED");
            suggestion.add("changed", changed);
            JsonArray suggestions = new JsonArray();
            suggestions.add(suggestion);
            answer.add("suggestions", obj("address", suggestions));
        }
        return answer;
    }

    /** Pays the intent with the card and address chosen, after the issuer's check if it asks one. */
    private JsonObject pay(Intent intent, JsonObject request, Call call) {
        JsonObject card = find(intent.wallet.cards, string(request, "paymentInstrumentId"));
        JsonObject rendered = card == null ? null : render(card, intent.merchant);
        if (rendered == null || !flag(rendered, "accepted") || flag(rendered, "expired")) {
            throw new WalletException(400, "10300", "This card can't pay here");
        }
        JsonObject address = find(intent.wallet.addresses, string(request, "shippingAddressId"));
        // the checkout's own shipping choice, else the merchant's
        JsonObject asked = intent.request.has("merchantConfig") ? intent.request.getAsJsonObject("merchantConfig") : new JsonObject();
        JsonObject shipping = (asked.has("shippingConstraints") ? asked : intent.merchant).getAsJsonObject("shippingConstraints");
        if (flag(shipping, "collectShipping") && (address == null || !flag(render(address, intent.merchant), "accepted"))) {
            throw new WalletException(400, "10100", "This address can't be shipped to");
        }
        if (flag(intent.merchant.getAsJsonObject("threeDSSetup"), "enabled") && enrolled(string(card, "binSixDigits"))) {
            String paRes = string(request, "paResPayload");
            if (paRes == null) {
                intent.paReq = UUID.randomUUID().toString();
                intent.paRes = null;
                intent.request.addProperty("pendingCard", string(card, "id"));
                return obj("threeDSRequired", true, "threeDSData",
                        obj("acsURL", wallet.baseUrl() + "/acs", "payload", intent.paReq));
            }
            if (!paRes.equals(intent.paRes) || !intent.approved || !string(card, "id").equals(string(intent.request, "pendingCard"))) {
                intent.paReq = null;
                throw new WalletException(403, "1063", "The bank did not authenticate the card");
            }
        }
        intent.status = "PAID";
        JsonObject paymentData = obj("intentId", intent.id, "total", intent.request.get("total"),
                "currencyCode", intent.request.get("currencyCode"), "card", secrets.get(string(card, "id")).get("number"),
                "expirationDate", card.get("expirationDate"), "nameOnCard", card.get("nameOnCard"), "shippingAddress", address);
        JsonObject answer = encrypt(WalletServer.GSON.toJson(paymentData));
        answer.addProperty("paymentMethodType", "CARD");
        answer.addProperty("riskDecision", "APPROVE");
        answer.addProperty("threeDSApplied", intent.paReq != null);
        answer.add("partialPaymentInstrument", obj("lastFourDigits", card.get("lastFourDigits"), "paymentType", card.get("paymentType")));
        if (address != null) {
            answer.add("partialShippingAddress", obj("countryCode", address.get("countryCode"), "postalCode", address.get("postalCode")));
        }
        return answer;
    }

    private JsonObject encrypt(String text) {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            SecretKey key = generator.generateKey();
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            Base64.Encoder base64 = Base64.getEncoder();
            return obj("encPaymentData", base64.encodeToString(iv) + "." + base64.encodeToString(sealed),
                    "encKey", base64.encodeToString(key.getEncoded()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Intent open(String id) {
        Intent intent = intents.get(id);
        if (intent == null) {
            throw new WalletException(404, "1040", "No such intent");
        }
        if (!intent.status.equals("OPEN")) {
            throw new WalletException(409, "1040", "This checkout is " + intent.status.toLowerCase());
        }
        return intent;
    }

    private Intent byPaReq(String paReq) {
        for (Intent intent : intents.values()) {
            if (paReq != null && paReq.equals(intent.paReq)) {
                return intent;
            }
        }
        return null;
    }

    /** The wallet the call may change: the signed-in account's, or the guest session's. */
    private static Wallet owner(Call call) {
        if (call.session == null || call.session.challenged) {
            throw new WalletException(401, "INVALID_ACCESS_TOKEN", "Please sign in");
        }
        return call.session.account != null ? call.session.account.wallet : call.session.wallet;
    }

    private JsonObject merchantOf(String intentId) {
        Intent intent = intentId == null ? null : intents.get(intentId);
        return intent == null ? new JsonObject() : intent.merchant;
    }

    private JsonObject billing(Wallet owner, String id, JsonObject inline) {
        if (id != null) {
            JsonObject address = find(owner.addresses, id);
            if (address == null) {
                throw new WalletException(404, "1015", "No such billing address");
            }
            return address;
        }
        return inline == null ? null : saveAddress(owner, inline, null);
    }

    private JsonObject town(String country, String postalCode) {
        JsonObject codes = wallet.seed.getAsJsonObject("PostalCodes").getAsJsonObject(String.valueOf(country));
        return codes == null || postalCode == null ? null : codes.getAsJsonObject(postalCode.trim());
    }

    private boolean enrolled(String bin) {
        for (JsonElement listed : wallet.seed.getAsJsonArray("ThreeDSBins")) {
            if (listed.getAsString().equals(bin)) {
                return true;
            }
        }
        return false;
    }

    /** The wallet's cards as this merchant sees them: accepted when its brands and regions allow. */
    private JsonArray cards(Wallet owner, JsonObject merchant) {
        JsonArray rendered = new JsonArray();
        for (JsonElement card : owner.cards) {
            rendered.add(render(card.getAsJsonObject(), merchant));
        }
        return rendered;
    }

    private JsonArray addresses(Wallet owner, JsonObject merchant) {
        JsonArray rendered = new JsonArray();
        for (JsonElement address : owner.addresses) {
            rendered.add(render(address.getAsJsonObject(), merchant));
        }
        return rendered;
    }

    /** A card or address with the merchant's "accepted" flags (and a card's "expired"). */
    private static JsonObject render(JsonObject record, JsonObject merchant) {
        JsonObject rendered = record.deepCopy();
        if (record.has("paymentType")) {
            JsonObject types = merchant.has("paymentConstraints") ? merchant.getAsJsonObject("paymentConstraints").getAsJsonObject("paymentTypes") : null;
            boolean brandAccepted = types == null || types.toString().contains('"' + string(record.getAsJsonObject("paymentType"), "cardBrand") + '"');
            rendered.add("billingAddress", render(record.getAsJsonObject("billingAddress"), merchant));
            rendered.addProperty("accepted", brandAccepted && flag(rendered.getAsJsonObject("billingAddress"), "billingAccepted"));
            rendered.addProperty("expired", expired(record.getAsJsonObject("expirationDate")));
        } else {
            rendered.addProperty("accepted", accepts(merchant.getAsJsonObject("shippingConstraints"), string(record, "countryCode")));
            rendered.addProperty("billingAccepted", accepts(merchant.getAsJsonObject("billingConstraints"), string(record, "countryCode")));
        }
        return rendered;
    }

    private static boolean accepts(JsonObject constraints, String country) {
        JsonObject regions = constraints == null ? null : constraints.getAsJsonObject("acceptedRegions");
        return regions == null || regions.toString().contains("\"" + country + "\"");
    }

    private static void makeDefault(JsonArray records, JsonObject chosen) {
        for (JsonElement record : records) {
            record.getAsJsonObject().addProperty("default", record == chosen);
        }
    }

    private static boolean expired(JsonObject expiry) {
        YearMonth month = YearMonth.of(Integer.parseInt(string(expiry, "year")), Integer.parseInt(string(expiry, "month")));
        return month.isBefore(YearMonth.now());
    }

    private static void checkExpiry(JsonObject expiry) {
        try {
            if (expired(expiry)) {
                throw new WalletException(400, "1015", "The card has expired");
            }
        } catch (RuntimeException e) {
            throw e instanceof WalletException ? e : new WalletException(400, "1015", "The expiry date is not valid");
        }
    }

    /** The SDK sends the name URL-encoded. */
    private static String nameOnCard(JsonObject data) {
        String name = string(data, "nameOnCard");
        return name == null ? null : WalletServer.decode(name);
    }

    private static boolean luhn(String number) {
        if (number.length() < 12 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }

    private static Answer page(String title, String content) {
        return new Answer(200, "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + content + "</body></html>");
    }

    private static String hidden(String name, String value) {
        return "<input type='hidden' name='" + name + "' value='" + (value == null ? "" : value.replace("'", "&#39;")) + "'>";
    }
}
