/*
 * The wallet stand-in's accounts (see WalletServer): e-mail lookup, sign-in with a password or a
 * refresh token, token renewal, the one-time code challenge at sign-in, accepting new terms,
 * the terms themselves, sign-up, and the lost-password steps (code by e-mail, verify, new
 * password). Accounts start from wallet-seed.json; an account with "twoFactor" must give a code
 * sent to its e-mail after its password, one whose "termsVersion" is older than the current terms
 * must accept them first. Passwords: 8 to 32 characters with a letter and a digit.
 */
package com.pelvinex.stub.wallet;

import static com.pelvinex.stub.wallet.WalletServer.flag;
import static com.pelvinex.stub.wallet.WalletServer.obj;
import static com.pelvinex.stub.wallet.WalletServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelvinex.stub.wallet.WalletServer.Answer;
import com.pelvinex.stub.wallet.WalletServer.Call;
import com.pelvinex.stub.wallet.WalletServer.Session;
import com.pelvinex.stub.wallet.WalletServer.WalletException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class WalletAccounts {

    /** An account: its credentials, wallet and the terms version it accepted. */
    static final class Account {
        final String uuid = UUID.randomUUID().toString();
        final String email;
        String password;
        final String firstName;
        final String lastName;
        int termsVersion;
        boolean twoFactor;
        WalletServer.Wallet wallet = new WalletServer.Wallet();

        Account(String email, String password, String firstName, String lastName) {
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    private static final int EXPIRES_IN = 900;

    final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final WalletServer wallet;
    private final JsonArray terms;
    private final int termsVersion;
    private final Random random = new Random();

    WalletAccounts(WalletServer wallet) {
        this.wallet = wallet;
        terms = wallet.seed.getAsJsonArray("Terms");
        int version = 0;
        for (JsonElement entry : terms) {
            version = Math.max(version, entry.getAsJsonObject().get("version").getAsInt());
        }
        termsVersion = version;
        for (JsonElement element : wallet.seed.getAsJsonArray("Accounts")) {
            JsonObject seed = element.getAsJsonObject();
            Account account = new Account(string(seed, "email"), string(seed, "password"), string(seed, "firstName"),
                    string(seed, "lastName"));
            account.termsVersion = seed.get("termsVersion").getAsInt();
            account.twoFactor = flag(seed, "twoFactor");
            accounts.put(account.email, account);
            for (JsonElement address : seed.getAsJsonArray("addresses")) {
                wallet.checkout.saveAddress(account.wallet, address.getAsJsonObject().deepCopy(), null);
            }
            for (JsonElement card : seed.getAsJsonArray("cards")) {
                JsonObject data = card.getAsJsonObject().deepCopy();
                wallet.checkout.addCard(account.wallet, data, account.wallet.addresses.get(0).getAsJsonObject());
            }
        }

        wallet.on("POST", "/consumer-api/v1/lookupUserName", call -> {
            String userName = string(call.json(), "userName");
            if (userName == null || !userName.contains("@")) {
                return obj("lookupStatus", "USERNOTALLOWED");
            }
            return obj("lookupStatus", accounts.containsKey(userName.toLowerCase()) ? "PRESENT" : "NOTPRESENT");
        });
        wallet.on("POST", "/apps/vxo-mobile/oauth2/token", call -> {
            Map<String, String> form = call.form();
            Account account;
            if ("refresh_token".equals(form.get("grant_type"))) {
                account = refreshTokens.get(form.get("refresh_token"));
                if (account == null) {
                    throw new WalletException(401, "VMG-00216", "The saved sign-in has expired");
                }
            } else {
                account = accounts.get(String.valueOf(form.get("username")).toLowerCase());
                if (account == null || !account.password.equals(form.get("password"))) {
                    throw new WalletException(401, "VMG-00215", "Wrong e-mail or password");
                }
            }
            Session session = wallet.newSession();
            session.account = account;
            session.challenged = account.twoFactor;
            String status = session.challenged ? "CHALLENGE" : account.termsVersion < termsVersion ? "ACCEPT_NEW_TERMS" : "LOGIN_SUCCESS";
            JsonObject answer = tokens(session, !session.challenged);
            answer.addProperty("status", status);
            answer.addProperty("deviceID", "device-" + session.token.substring(0, 8));
            if (status.equals("ACCEPT_NEW_TERMS")) {
                answer.add("tncEntryInfo", terms);
            }
            return answer;
        });
        wallet.on("POST", "/apps/vxo-mobile/oauth2/token/renewal", call -> {
            Session session = call.signedIn();
            return tokens(session, false);
        });
        wallet.on("POST", "/apps/vxo-mobile/oauth2/token/2fa/challenge", call -> {
            Session session = call.session;
            if (session == null || session.account == null) {
                throw new WalletException(401, "INVALID_ACCESS_TOKEN", "Please sign in");
            }
            wallet.sentCodes.put(session.account.email, String.format("%06d", random.nextInt(1000000)));
            return new Answer(201, WalletServer.GSON.toJson(tokens(session, false)));
        });
        wallet.on("POST", "/apps/vxo-mobile/oauth2/token/2fa", call -> {
            Session session = call.session;
            if (session == null || session.account == null) {
                throw new WalletException(401, "INVALID_ACCESS_TOKEN", "Please sign in");
            }
            String code = wallet.sentCodes.get(session.account.email);
            if (code == null || !code.equals(string(call.json(), "2faValue"))) {
                throw new WalletException(400, "VMG-00214", "The code does not match");
            }
            wallet.sentCodes.remove(session.account.email);
            session.challenged = false;
            JsonObject answer = tokens(session, true);
            if (session.account.termsVersion < termsVersion) {
                answer.addProperty("challengeStatus", "ACCEPT_NEW_TERMS");
                answer.add("tncEntryInfo", terms);
            }
            return answer;
        });
        wallet.on("POST", "/apps/vxo-mobile/oauth2/token/tnc", call -> {
            Session session = call.signedIn();
            accepts(call.json().getAsJsonArray("termsGUIDs"));
            session.account.termsVersion = termsVersion;
            JsonObject answer = tokens(session, false);
            answer.addProperty("status", "SUCCESS");
            return answer;
        });
        wallet.on("GET", "/consumer-api/v1/termsAndConditions/service/vme/country/(\\d+)/language/(\\w+)",
                call -> obj("TC", terms));
        wallet.on("POST", "/consumer-api/v1/account/ARMGUID", call -> {
            JsonObject request = call.json();
            JsonObject user = request.getAsJsonObject("vuser");
            String email = string(user, "emailAddress");
            if (email == null || string(user, "firstName") == null || string(user, "lastName") == null) {
                throw new WalletException(400, "VMG-00297", "E-mail and name are needed");
            }
            if (accounts.containsKey(email.toLowerCase())) {
                throw new WalletException(409, "VMG-00302", "This e-mail has an account already");
            }
            String password = string(user, "password");
            checkPassword(password, email, null);
            accepts(request.getAsJsonArray("termsGUIDs"));
            Account account = new Account(email.toLowerCase(), password, string(user, "firstName"), string(user, "lastName"));
            account.termsVersion = termsVersion;
            if (call.session != null && call.session.account == null) {
                // the guest's cards and addresses, added on the way, become the account's
                account.wallet = call.session.wallet;
                call.session.account = account;
            }
            accounts.put(account.email, account);
            return obj("uuid", account.uuid);
        });
        wallet.on("POST", "/consumer-api/v1/lostPassword", call -> {
            Account account = accounts.get(String.valueOf(string(call.json(), "userName")).toLowerCase());
            if (account == null) {
                throw new WalletException(404, "VMG-00297", "No account has this e-mail");
            }
            wallet.sentCodes.put(account.email, String.format("%06d", random.nextInt(1000000)));
            return obj("lostPasswordToken", UUID.randomUUID().toString());
        });
        wallet.on("POST", "/consumer-api/v1/account/forgotPassword/verifyToken", call -> {
            JsonObject request = call.json();
            Account account = accounts.get(String.valueOf(string(request, "userName")).toLowerCase());
            String code = account == null ? null : wallet.sentCodes.get(account.email);
            if (code == null || !code.equals(string(request, "activationToken"))) {
                throw new WalletException(400, "VMG-00214", "The code does not match");
            }
            wallet.sentCodes.remove(account.email);
            Session session = wallet.newSession();
            session.resetting = account;
            return new Answer(200, WalletServer.GSON.toJson(obj("status", "SUCCESS"))).header("v-token", session.token);
        });
        wallet.on("POST", "/consumer-api/v1/account/ARMGUID/resetPassword", call -> {
            if (call.session == null || call.session.resetting == null) {
                throw new WalletException(401, "INVALID_ACCESS_TOKEN", "Verify the code sent by e-mail first");
            }
            Account account = call.session.resetting;
            String password = string(call.json(), "newPassword");
            checkPassword(password, account.email, account.password);
            account.password = password;
            call.session.resetting = null;
            return obj("status", "SUCCESS");
        });
    }

    /** New access token for the session (and a refresh token when asked). */
    private JsonObject tokens(Session session, boolean withRefresh) {
        JsonObject answer = obj("access_token", session.token, "token_type", "bearer", "expires_in", EXPIRES_IN);
        if (withRefresh && session.account != null) {
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, session.account);
            answer.addProperty("refresh_token", refresh);
        }
        return answer;
    }

    /** The request names every current terms entry. */
    private void accepts(JsonArray guids) {
        Set<String> given = new HashSet<>();
        if (guids != null) {
            for (JsonElement guid : guids) {
                given.add(string(guid.getAsJsonObject(), "guid"));
            }
        }
        for (JsonElement entry : terms) {
            if (!given.contains(string(entry.getAsJsonObject(), "guid"))) {
                throw new WalletException(400, "VMG-00297", "The current terms must be accepted");
            }
        }
    }

    private static void checkPassword(String password, String email, String former) {
        if (password == null || password.length() < 8 || password.length() > 32 || !password.matches(".*[A-Za-z].*")
                || !password.matches(".*\\d.*") || password.toLowerCase().contains(email.split("@")[0].toLowerCase())
                || password.equals(former)) {
            throw new WalletException(400, "VMG-00300", "The password does not follow the rules");
        }
    }
}
