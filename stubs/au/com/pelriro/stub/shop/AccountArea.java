/*
 * The shop stand-in's accounts (see ShopServer): registration, the logins (e-mail and password,
 * a former access key as ticket, the checkout wallet's profile, a Facebook login the seed links to
 * a customer), access keys, logout, password resets (kept for ShopServer.resetRequests), details
 * (names, e-mail, phone, date of birth, gender) and password, addresses (with the form a new one is
 * entered in), consents, invites and Ourpay phone verification. Facebook itself is not asked: a
 * customer's "FacebookToken" in the seed stands for the Facebook login linked to the account. No
 * mail or SMS leaves: the verification codes are kept for ShopServer.sentCode.
 */
package au.com.pelriro.stub.shop;

import static au.com.pelriro.stub.shop.ShopServer.find;
import static au.com.pelriro.stub.shop.ShopServer.obj;
import static au.com.pelriro.stub.shop.ShopServer.ok;
import static au.com.pelriro.stub.shop.ShopServer.refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class AccountArea {

    /** A customer account; "Details" holds the keys the details calls answer. */
    static final class Customer {
        final int id;
        final JsonObject details;
        String password;
        String facebookToken;
        final JsonArray addresses = new JsonArray();
        String consents;
        final List<String> invites = new ArrayList<>();
        /** The phone Ourpay verified, once it is. */
        String ourpayPhone;

        Customer(int id, JsonObject details, String password) {
            this.id = id;
            this.details = details;
            this.password = password;
        }

        String email() {
            return details.get("Email").getAsString();
        }
    }

    final List<Customer> customers = new ArrayList<>();
    final Map<String, String> sentCodes = new HashMap<>();
    final List<String> resetRequests = new ArrayList<>();
    private final Map<String, Customer> sessions = new HashMap<>();
    private final Random random = new Random();
    private int addressIds;

    AccountArea(ShopServer shop) {
        for (JsonElement element : shop.seed.getAsJsonArray("Customers")) {
            JsonObject seed = element.getAsJsonObject();
            add(seed.get("FirstName").getAsString(), seed.get("LastName").getAsString(), seed.get("Email").getAsString(),
                    seed.get("Phone").getAsString(), seed.get("Password").getAsString()).facebookToken =
                    seed.has("FacebookToken") ? seed.get("FacebookToken").getAsString() : null;
        }

        shop.on("registerUser", call -> {
            String email = call.required("email");
            if (byEmail(email) != null) {
                return refused("An account with this e-mail already exists");
            }
            Customer customer = add(call.required("firstName"), call.required("lastName"), email, null, call.required("password"));
            customer.details.addProperty("ReceiveSales", call.body.has("emailSubscription") && call.body.get("emailSubscription").getAsBoolean());
            return ok("AccessToken", signIn(customer));
        });
        shop.on("loginEmail", call -> {
            Customer customer = byEmail(call.required("login"));
            if (customer == null || customer.password == null || !customer.password.equals(call.string("password"))) {
                return refused("Wrong e-mail or password");
            }
            return ok("Customer", signIn(customer));
        });
        shop.on("loginTicket", call -> {
            Customer customer = sessions.get(call.required("ticket"));
            return customer == null ? refused("This sign-in has expired") : ok("Customer", signIn(customer));
        });
        shop.on("loginVisa", call -> {
            JsonObject data = call.body.getAsJsonObject("data");
            Customer customer = byEmail(data.get("email").getAsString());
            if (customer == null) {
                customer = add(data.get("firstName").getAsString(), data.get("lastName").getAsString(), data.get("email").getAsString(), null, null);
            }
            return ok("Customer", signIn(customer));
        });
        shop.on("loginFacebook", call -> {
            for (Customer customer : customers) {
                if (customer.facebookToken != null && customer.facebookToken.equals(call.string("accessToken"))) {
                    return ok("Customer", signIn(customer));
                }
            }
            return refused("No account is linked to this Facebook login");
        });
        shop.on("logout", call -> {
            sessions.values().removeIf(customer -> customer == call.customer());
            return ok();
        });
        shop.on("forgotPassword", call -> {
            Customer customer = byEmail(call.required("userEmail"));
            if (customer == null) {
                return refused("No account with this e-mail");
            }
            resetRequests.add(customer.email());
            return ok();
        });
        shop.on("fetchUserDetails", call -> obj("d", merged(ok().getAsJsonObject("d"), call.customer().details)));
        shop.on("getAccountData", call -> obj("d", merged(ok().getAsJsonObject("d"), call.customer().details)));
        shop.on("setUserDetails", call -> {
            Customer customer = call.customer();
            String email = call.string("email");
            if (email != null && byEmail(email) != null && byEmail(email) != customer) {
                return refused("An account with this e-mail already exists");
            }
            if (call.string("newPassword") != null) {
                if (customer.password == null || !customer.password.equals(call.string("password"))) {
                    return refused("Wrong password");
                }
                customer.password = call.string("newPassword");
            }
            for (String[] field : new String[][] {{"firstName", "FirstName"}, {"lastName", "LastName"}, {"email", "Email"}, {"phone", "Phone"},
                    {"dateOfBirth", "DateOfBirth"}}) {
                if (call.string(field[0]) != null) {
                    customer.details.addProperty(field[1], call.string(field[0]));
                }
            }
            if (call.body.has("gender")) {
                customer.details.addProperty("Gender", call.integer("gender"));
            }
            return ok();
        });
        shop.on("saveReceiveSales", call -> {
            call.customer().details.addProperty("ReceiveSales", call.body.get("receiveSales").getAsBoolean());
            return ok();
        });
        shop.on("saveConsentData", call -> {
            call.customer().consents = call.required("consentList");
            return ok();
        });
        shop.on("getConsentData", call -> ok("Value", call.customer().consents));
        shop.on("getInvite", call -> {
            String code = "REF" + call.customer().id;
            return ok("ReferralCode", code, "ReferralUrl", URI.create(shop.baseUrl()).resolve("/invite/" + code).toString(), "InvitesSent", call.customer().invites.size());
        });
        shop.on("setInvite", call -> {
            String email = call.required("email");
            if (!email.contains("@")) {
                return refused("This is not an e-mail address");
            }
            call.customer().invites.add(email);
            return ok();
        });
        shop.on("getAddresses", call -> ok("List", call.customer().addresses, "DecorationInfoList", shop.seed.get("AddressForm")));
        shop.on("addAddress", call -> {
            JsonObject address = call.body.getAsJsonObject("address").deepCopy();
            address.addProperty("ID", String.valueOf(++addressIds));
            call.customer().addresses.add(address);
            return ok("Value", address.get("ID").getAsString());
        });
        shop.on("deleteUserAddress", call -> {
            JsonObject address = address(call.customer(), call.required("addressID"));
            call.customer().addresses.remove(address);
            return ok();
        });
        shop.on("normalizeVerificationPhone", call -> ok("Value", normalized(call)));
        shop.on("requestNormalizedVerificationPhone", call -> {
            String phone = normalized(call);
            sentCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return ok("Value", phone);
        });
        shop.on("confirmVerificationCode", call -> {
            String phone = normalized(call);
            String code = sentCodes.get(phone);
            if (code == null || !code.equals(call.string("verificationCode"))) {
                return refused("Wrong code");
            }
            call.customer().ourpayPhone = phone;
            return ok();
        });
    }

    /** The customer whose access key this is; null if none or unknown. */
    Customer signedIn(String accessKey) {
        return accessKey == null ? null : sessions.get(accessKey);
    }

    static JsonObject address(Customer customer, String id) {
        JsonObject address = find(customer.addresses, "ID", id);
        if (address == null) {
            throw new ShopServer.ShopException(404, "No such address: " + id);
        }
        return address;
    }

    private Customer add(String firstName, String lastName, String email, String phone, String password) {
        Customer customer = new Customer(customers.size() + 1,
                obj("FirstName", firstName, "LastName", lastName, "Email", email, "Phone", phone, "ReceiveSales", false), password);
        customers.add(customer);
        return customer;
    }

    private Customer byEmail(String email) {
        for (Customer customer : customers) {
            if (customer.email().equalsIgnoreCase(email)) {
                return customer;
            }
        }
        return null;
    }

    private String signIn(Customer customer) {
        String accessKey = UUID.randomUUID().toString();
        sessions.put(accessKey, customer);
        return accessKey;
    }

    /** The number in international form: digits only, behind "+" and the country code if it had no "+". */
    private static String normalized(ShopServer.Call call) {
        String phone = call.required("phoneNumber").trim();
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.length() < 6) {
            throw new ShopServer.ShopException(400, "This is not a phone number");
        }
        if (phone.startsWith("+")) {
            return "+" + digits;
        }
        String country = call.string("countryCode") == null ? "61" : call.string("countryCode").replaceAll("[^0-9]", "");
        return "+" + country + digits.replaceFirst("^0", "");
    }

    private static JsonObject merged(JsonObject status, JsonObject details) {
        for (Map.Entry<String, JsonElement> pair : details.entrySet()) {
            status.add(pair.getKey(), pair.getValue());
        }
        return status;
    }
}
