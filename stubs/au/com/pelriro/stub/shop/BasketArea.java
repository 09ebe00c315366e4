/*
 * The shop stand-in's basket and checkout (see ShopServer): basket lines within stock, the
 * delivery address and package, vouchers, saved payment methods, and payment, which turns the
 * basket into an order (OrdersArea) and takes the pieces out of stock; an item made to order
 * takes its text (personalisation) within its length. The payment providers are
 * not rebuilt: card nonces and the wallet's call id are taken as given, the card provider's client
 * token is BraintreeGateway's, and
 * Masterpass stands for a wallet holding the customer's default saved card, signed in to with the
 * customer's phone and password and a code "sent" to that phone (ShopServer.sentCode). Ourpay
 * takes a basket within its plan's amounts and the customer's Ourpay limit, once the customer's
 * phone is verified. Ourpay's dashboard: the plans of the seed's Ourpay, the fortnightly
 * instalments of orders paid with Ourpay, and the delivery packages.
 */
package au.com.pelriro.stub.shop;

import static au.com.pelriro.stub.shop.ShopServer.find;
import static au.com.pelriro.stub.shop.ShopServer.money;
import static au.com.pelriro.stub.shop.ShopServer.obj;
import static au.com.pelriro.stub.shop.ShopServer.ok;
import static au.com.pelriro.stub.shop.ShopServer.refused;

import au.com.pelriro.stub.shop.AccountArea.Customer;
import au.com.pelriro.stub.shop.ShopServer.Call;
import au.com.pelriro.stub.shop.ShopServer.ShopException;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class BasketArea {

    /** A customer's basket and the vouchers and payment methods they own. */
    private static final class Basket {
        final Customer customer;
        JsonArray lines = new JsonArray();
        JsonArray applied = new JsonArray();
        final JsonArray vouchers = new JsonArray();
        final JsonArray paymentMethods = new JsonArray();
        JsonObject address;
        JsonObject delivery;

        Basket(Customer customer) {
            this.customer = customer;
        }
    }

    private final ShopServer shop;
    private final JsonArray packages;
    private final JsonArray voucherCatalogue;
    private final Map<Customer, Basket> baskets = new HashMap<>();
    private int paymentMethodIds;
    private final Random random = new Random();

    BasketArea(ShopServer shop) {
        this.shop = shop;
        packages = shop.seed.getAsJsonArray("DeliveryPackages");
        voucherCatalogue = shop.seed.getAsJsonArray("Vouchers");
        JsonArray seedCustomers = shop.seed.getAsJsonArray("Customers");
        for (int i = 0; i < seedCustomers.size(); i++) {
            for (JsonElement code : seedCustomers.get(i).getAsJsonObject().getAsJsonArray("Vouchers")) {
                own(basket(shop.accounts.customers.get(i)), find(voucherCatalogue, "Code", code.getAsString()));
            }
        }

        shop.on("addToCart", call -> {
            Basket basket = basket(call.customer());
            String inventoryId = call.required("inventoryID");
            JsonObject item = shop.catalogue.item(inventoryId);
            JsonObject size = item == null ? null : CatalogueArea.size(item, inventoryId);
            if (size == null) {
                throw new ShopException(404, "No such size: " + inventoryId);
            }
            JsonObject line = find(basket.lines, "ID", inventoryId);
            int quantity = call.integer("quantity") + (line == null ? 0 : line.get("Quantity").getAsInt());
            if (call.integer("quantity") <= 0) {
                throw new ShopException(400, "Choose how many");
            }
            inStock(size, quantity);
            JsonObject personalisation = item.getAsJsonObject("Personalisation");
            String text = call.string("personalisation");
            if (personalisation != null && (text == null || text.trim().isEmpty()
                    || text.length() > personalisation.get("MaxLength").getAsInt())) {
                throw new ShopException(400, personalisation.get("Label").getAsString() + ": write up to "
                        + personalisation.get("MaxLength").getAsInt() + " characters");
            }
            if (line == null) {
                line = obj("ID", inventoryId, "SKU", inventoryId, "Name", item.get("Name").getAsString(),
                        "Size", size.get("Name").getAsString(), "Price", item.get("Price").getAsDouble());
                basket.lines.add(line);
            }
            if (personalisation != null) {
                line.addProperty("Personalisation", text);
            }
            line.addProperty("Quantity", quantity);
            return ok("Value", order(basket));
        });
        shop.on("adjustOrderItem", call -> {
            Basket basket = basket(call.customer());
            JsonObject line = find(basket.lines, "ID", call.required("id"));
            if (line == null) {
                throw new ShopException(404, "No such basket line: " + call.string("id"));
            }
            if (call.integer("quantity") <= 0) {
                basket.lines.remove(line);
            } else {
                inStock(CatalogueArea.size(shop.catalogue.item(line.get("ID").getAsString()), line.get("ID").getAsString()), call.integer("quantity"));
                line.addProperty("Quantity", call.integer("quantity"));
            }
            return current(basket);
        });
        shop.on("getCurrentOrder", call -> current(basket(call.customer())));
        shop.on("getBasketQuantity", call -> {
            int pieces = 0;
            for (JsonElement line : basket(call.customer()).lines) {
                pieces += line.getAsJsonObject().get("Quantity").getAsInt();
            }
            return ok("Value", pieces);
        });
        shop.on("applyAddress", call -> {
            Basket basket = basket(call.customer());
            basket.address = AccountArea.address(call.customer(), call.required("deliveryAddressID"));
            JsonArray items = new JsonArray();
            for (JsonElement line : basket.lines) {
                JsonObject l = line.getAsJsonObject();
                items.add(obj("ID", l.get("ID"), "Name", l.get("Name"), "Quantity", l.get("Quantity"), "Size", l.get("Size")));
            }
            return ok("Items", items);
        });
        shop.on("getDeliveryServicePackageDetails", call -> ok("IsValid", true, "Value", packages));
        shop.on("setDeliveryOption", call -> {
            Basket basket = basket(call.customer());
            JsonObject parameters = call.body.getAsJsonObject("optionParameters");
            String id = parameters == null ? null : parameters.get("deliveryServicePackageID").getAsString();
            basket.delivery = find(packages, "ID", id);
            if (basket.delivery == null) {
                throw new ShopException(404, "No such delivery option: " + id);
            }
            return current(basket);
        });

        shop.on("getUserVoucher", call -> ok("List", basket(call.customer()).vouchers));
        shop.on("getVouchers", call -> {
            JsonArray applied = new JsonArray();
            for (JsonElement voucher : basket(call.customer()).applied) {
                applied.add(obj("ID", voucher.getAsJsonObject().get("Code"), "Description", voucher.getAsJsonObject().get("Description")));
            }
            return ok("List", applied);
        });
        shop.on("applyVouchers", call -> {
            Basket basket = basket(call.customer());
            JsonArray chosen = new JsonArray();
            for (JsonElement code : call.body.getAsJsonArray("voucherCodes")) {
                JsonObject voucher = find(basket.vouchers, "Code", code.getAsString());
                if (voucher == null || voucher.get("IsUsed").getAsBoolean()) {
                    return refused("Voucher " + code.getAsString() + " can't be used");
                }
                chosen.add(voucher);
            }
            basket.applied = chosen;
            return ok("Value", order(basket));
        });
        shop.on("addAndApplyVoucherByKey", call -> {
            Basket basket = basket(call.customer());
            JsonObject known = null;
            for (JsonElement voucher : voucherCatalogue) {
                if (voucher.getAsJsonObject().get("Code").getAsString().equalsIgnoreCase(call.required("key"))) {
                    known = voucher.getAsJsonObject();
                }
            }
            if (known == null) {
                return refused("Unknown voucher code");
            }
            JsonObject voucher = find(basket.vouchers, "Code", known.get("Code").getAsString());
            voucher = voucher != null ? voucher : own(basket, known);
            if (voucher.get("IsUsed").getAsBoolean()) {
                return refused("This voucher was used");
            }
            if (!basket.applied.contains(voucher)) {
                basket.applied.add(voucher);
            }
            return ok("Value", order(basket));
        });
        shop.on("clearVouchers", call -> {
            basket(call.customer()).applied = new JsonArray();
            return ok();
        });

        shop.on("getUserPaymentMethods", call -> ok("List", basket(call.customer()).paymentMethods));
        shop.on("createPaymentMethod", call -> {
            JsonArray methods = basket(call.customer()).paymentMethods;
            call.required("paymentMethodNonce");
            JsonObject method = obj("ID", "pm" + ++paymentMethodIds, "CardType", call.required("cardType"),
                    "MaskedNumber", call.string("maskedNumber"), "IsDefault", methods.size() == 0);
            methods.add(method);
            return ok("Value", method);
        });
        shop.on("removeUserPaymentMethod", call -> {
            JsonArray methods = basket(call.customer()).paymentMethods;
            JsonObject method = find(methods, "ID", call.required("paymentMethodID"));
            if (method == null) {
                return obj("d", obj("Result", false, "IsRemoved", false, "Message", "No such payment method"));
            }
            methods.remove(method);
            boolean wasDefault = method.get("IsDefault").getAsBoolean();
            if (wasDefault && methods.size() > 0) {
                methods.get(0).getAsJsonObject().addProperty("IsDefault", true);
            }
            return ok("IsRemoved", true, "IsDefault", wasDefault);
        });
        shop.on("getPaymentToken", call -> ok("Value", shop.braintree.clientToken()));
        shop.on("getPaymentMethodNonce", call -> {
            if (find(basket(call.customer()).paymentMethods, "ID", call.required("paymentMethodID")) == null) {
                throw new ShopException(404, "No such payment method");
            }
            return ok("Value", "nonce-" + UUID.randomUUID());
        });
        shop.on("getPublicPaymentToken", call -> ok("Value", obj("Token", UUID.randomUUID().toString(), "PaymentType", call.string("key"))));
        shop.on("createPaymentTransaction", call -> {
            if ("mypay".equals(call.string("paymentType"))) {
                JsonObject order = order(basket(call.customer()));
                return order.getAsJsonObject("MyPayDetails").get("Enabled").getAsBoolean()
                        && !order.getAsJsonObject("PhoneVerification").get("IsRequired").getAsBoolean()
                        ? pay(call, "Ourpay") : refused("Ourpay can't pay this basket");
            }
            String methodId = call.string("paymentMethodID");
            JsonObject method = methodId == null ? null : find(basket(call.customer()).paymentMethods, "ID", methodId);
            if (methodId != null && method == null) {
                throw new ShopException(404, "No such payment method: " + methodId);
            }
            if (method == null) {
                call.required("paymentMethodNonce");
            }
            return pay(call, method == null ? "Card" : method.get("CardType").getAsString());
        });
        shop.on("createPaymentTransactionVco", call -> {
            call.required("callID");
            return pay(call, "VisaCheckout");
        });
        shop.on("getOurpayPaymentPlans", call -> {
            JsonObject plan = shop.seed.getAsJsonObject("Ourpay").getAsJsonObject("Plan");
            JsonObject range = plan.getAsJsonObject("AmountRange");
            JsonArray plans = new JsonArray();
            for (int n = plan.get("MinInstalments").getAsInt(); n <= plan.get("MaxInstalments").getAsInt(); n++) {
                plans.add(obj("Instalments", n, "Frequency", plan.getAsJsonObject("Frequency").get("Label"),
                        "MinAmount", range.get("Min"), "MaxAmount", range.get("Max")));
            }
            return ok("List", plans);
        });
        shop.on("getOurpayScheduledPlans", call -> ok("List", instalments(call.customer(), false)));
        shop.on("getOurpayPastPayments", call -> ok("List", instalments(call.customer(), true)));
        shop.on("getOurpayDeliveryService", call -> {
            call.customer();
            return ok("List", packages);
        });
        shop.on("masterPassPayment", call -> {
            Basket basket = basket(call.customer());
            payable(basket);
            JsonObject card = find(basket.paymentMethods, "IsDefault", "true");
            if (card == null) {
                return refused("Your Masterpass wallet has no card");
            }
            JsonObject details = call.customer().details;
            shop.accounts.sentCodes.put(details.get("Phone").getAsString(), String.format("%06d", random.nextInt(1000000)));
            return ok("Value", obj("CardType", card.get("CardType"), "CardNumber", card.get("MaskedNumber"),
                    "CardHolder", details.get("FirstName").getAsString() + " " + details.get("LastName").getAsString()));
        });
        shop.on("masterPassPostTransaction", call -> {
            String phone = call.customer().details.get("Phone").getAsString();
            String code = shop.accounts.sentCodes.get(phone);
            if (!digits(call.required("mobileNo")).endsWith(digits(phone).replaceFirst("^0", ""))
                    || !call.customer().password.equals(call.string("password")) || code == null || !code.equals(call.string("authCode"))) {
                return refused("Masterpass did not authorise the payment");
            }
            shop.accounts.sentCodes.remove(phone);
            return pay(call, "Masterpass");
        });
    }

    private Basket basket(Customer customer) {
        return baskets.computeIfAbsent(customer, Basket::new);
    }

    private static JsonObject own(Basket basket, JsonObject voucher) {
        JsonObject owned = voucher.deepCopy();
        owned.addProperty("IsUsed", false);
        basket.vouchers.add(owned);
        return owned;
    }

    private static void inStock(JsonObject size, int quantity) {
        int stock = size.get("Stock").getAsInt();
        if (quantity > stock) {
            throw new ShopException(400, stock == 0 ? "Sold out" : "Only " + stock + " left");
        }
    }

    private JsonObject current(Basket basket) {
        boolean valid = basket.lines.size() > 0;
        for (JsonElement line : basket.lines) {
            String id = line.getAsJsonObject().get("ID").getAsString();
            valid &= line.getAsJsonObject().get("Quantity").getAsInt()
                    <= CatalogueArea.size(shop.catalogue.item(id), id).get("Stock").getAsInt();
        }
        return ok("IsValid", valid, "Value", order(basket));
    }

    /** The basket as the backend answers it, with its totals worked out. */
    private JsonObject order(Basket basket) {
        double subtotal = 0;
        for (JsonElement line : basket.lines) {
            subtotal += line.getAsJsonObject().get("Price").getAsDouble() * line.getAsJsonObject().get("Quantity").getAsInt();
        }
        double delivery = basket.delivery == null ? 0 : basket.delivery.get("Price").getAsDouble();
        double vouchers = 0;
        JsonArray applied = new JsonArray();
        for (JsonElement voucher : basket.applied) {
            vouchers += voucher.getAsJsonObject().get("Amount").getAsDouble();
            applied.add(obj("ID", voucher.getAsJsonObject().get("Code"), "Description", voucher.getAsJsonObject().get("Description")));
        }
        double discount = Math.min(vouchers, subtotal + delivery);
        double total = money(subtotal + delivery - discount);
        return obj("ID", "basket", "Items", basket.lines, "DeliveryAddress", basket.address, "Vouchers", applied,
                "DeliveryOptions", packages, "DeliveryServicePackageDetail", basket.delivery,
                "Summary", obj("Subtotal", money(subtotal), "Delivery", money(delivery), "Discount", money(discount),
                        "Tax", 0, "Total", total), "Ourpay", ourpayPlan(total), "MyPayDetails", myPayDetails(basket.customer, total),
                "PhoneVerification", obj("IsRequired", basket.customer.ourpayPhone == null));
    }

    /**
     * Whether Ourpay takes the total, and the amounts it takes: out of them, or over the customer's
     * limit with what they still owe Ourpay, it gives its reason instead.
     */
    private JsonObject myPayDetails(Customer customer, double total) {
        JsonObject ourpay = shop.seed.getAsJsonObject("Ourpay");
        JsonObject range = ourpay.getAsJsonObject("Plan").getAsJsonObject("AmountRange");
        double owed = 0;
        for (JsonElement instalment : instalments(customer, false)) {
            owed += instalment.getAsJsonObject().get("Amount").getAsDouble();
        }
        String reason = total < range.get("Min").getAsDouble() || total > range.get("Max").getAsDouble() ? "mypay_payment_amount_out_of_range"
                : owed + total > ourpay.get("DebtLimit").getAsDouble() ? "mypay_customer_exceeded_debt_limit" : null;
        return obj("Enabled", reason == null, "ReasonCode", reason, "PaymentConditions",
                obj("MinAmountThreshold", range.get("Min"), "MaxAmountThreshold", range.get("Max")));
    }

    /**
     * The total in Ourpay's instalments when the plan takes it: the plan's most, a fortnight apart
     * from today; else null.
     */
    private JsonObject ourpayPlan(double total) {
        JsonObject plan = shop.seed.getAsJsonObject("Ourpay").getAsJsonObject("Plan");
        JsonObject range = plan.getAsJsonObject("AmountRange");
        if (total < range.get("Min").getAsDouble() || total > range.get("Max").getAsDouble()) {
            return null;
        }
        int count = plan.get("MaxInstalments").getAsInt();
        JsonArray instalments = new JsonArray();
        for (int i = 0; i < count; i++) {
            instalments.add(obj("Date", "/Date(" + (System.currentTimeMillis() + i * 14L * 24 * 3600 * 1000) + ")/",
                    "Status", 1, "Amount", instalment(total, count, i)));
        }
        return obj("PlannedTransactions", instalments);
    }

    /** The i-th of count instalments of the total: the last takes what the others leave. */
    private static double instalment(double total, int count, int i) {
        double each = money(total / count);
        return i < count - 1 ? each : money(total - each * (count - 1));
    }

    /** Refuses a basket that can't be paid: empty, without address or delivery, beyond stock. */
    private void payable(Basket basket) {
        if (basket.lines.size() == 0) {
            throw new ShopException(400, "Your basket is empty");
        }
        if (basket.address == null || basket.delivery == null) {
            throw new ShopException(400, basket.address == null ? "Choose a delivery address" : "Choose a delivery option");
        }
        for (JsonElement line : basket.lines) {
            String id = line.getAsJsonObject().get("ID").getAsString();
            inStock(CatalogueArea.size(shop.catalogue.item(id), id), line.getAsJsonObject().get("Quantity").getAsInt());
        }
    }

    /**
     * The instalments of the customer's orders paid with Ourpay: the plan's most, as the checkout
     * showed them, a fortnight apart from the order's day; those whose day has come are paid
     * (status 2).
     */
    private JsonArray instalments(Customer customer, boolean paid) {
        JsonObject plan = shop.seed.getAsJsonObject("Ourpay").getAsJsonObject("Plan");
        int count = plan.get("MaxInstalments").getAsInt();
        JsonArray instalments = new JsonArray();
        for (JsonObject order : shop.orders.of(customer)) {
            if (!"Ourpay".equals(order.get("Payment").getAsString())) {
                continue;
            }
            long day = Long.parseLong(order.get("Date").getAsString().replaceAll("[^0-9]", ""));
            for (int i = 0; i < count; i++) {
                long date = day + i * 14L * 24 * 3600 * 1000;
                if ((date <= System.currentTimeMillis()) == paid) {
                    instalments.add(obj("Date", "/Date(" + date + ")/", "Status", paid ? 2 : 1,
                            "Amount", instalment(order.get("CardAmount").getAsDouble(), count, i)));
                }
            }
        }
        return instalments;
    }

    /** An address as one line: its parts that are filled, in the form's order. */
    private String addressText(JsonObject address) {
        StringBuilder text = new StringBuilder();
        for (JsonElement field : shop.seed.getAsJsonArray("AddressForm")) {
            JsonElement value = address.get(field.getAsJsonObject().get("Name").getAsString());
            if (value != null && !value.getAsString().isEmpty()) {
                text.append(text.length() == 0 ? "" : ", ").append(value.getAsString());
            }
        }
        return text.toString();
    }

    private static String digits(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    /** Pays the basket: checks it, takes the pieces out of stock, places the order, empties it. */
    private JsonObject pay(Call call, String payment) {
        Basket basket = basket(call.customer());
        payable(basket);
        JsonObject order = order(basket);
        for (JsonElement line : basket.lines) {
            String id = line.getAsJsonObject().get("ID").getAsString();
            JsonObject size = CatalogueArea.size(shop.catalogue.item(id), id);
            size.addProperty("Stock", size.get("Stock").getAsInt() - line.getAsJsonObject().get("Quantity").getAsInt());
        }
        for (JsonElement voucher : basket.applied) {
            voucher.getAsJsonObject().addProperty("IsUsed", true);
        }
        JsonObject summary = order.getAsJsonObject("Summary");
        String code = shop.orders.place(call.customer(), order.getAsJsonArray("Items"), addressText(basket.address), payment,
                summary.get("Discount").getAsDouble(), summary.get("Total").getAsDouble());
        basket.lines = new JsonArray();
        basket.applied = new JsonArray();
        basket.delivery = null;
        return ok("Value", obj("OrderCode", code, "Amount", summary.get("Total").getAsDouble()));
    }
}
