/*
 * The shop stand-in's contact (customer service) area (see ShopServer): subjects, the orders one
 * can write about, contacts (cases) with their messages, and replies.
 */
package au.com.pelriro.stub.shop;

import static au.com.pelriro.stub.shop.ShopServer.find;
import static au.com.pelriro.stub.shop.ShopServer.now;
import static au.com.pelriro.stub.shop.ShopServer.obj;
import static au.com.pelriro.stub.shop.ShopServer.ok;

import au.com.pelriro.stub.shop.AccountArea.Customer;
import au.com.pelriro.stub.shop.ShopServer.ShopException;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class ContactArea {

    /** Each customer's contacts: "ID", "Subject", "OrderCode", "Date" and their "Messages". */
    private final Map<Customer, JsonArray> contacts = new HashMap<>();
    private int contactIds;

    ContactArea(ShopServer shop) {
        JsonArray subjects = shop.seed.getAsJsonArray("ContactSubjects");

        shop.on("getContactSubjects", call -> ok("List", subjects));
        shop.on("getContactOrders", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : shop.orders.of(call.customer())) {
                list.add(obj("TitleLabel", "Order", "TitleValue", order.get("OrderCode")));
            }
            return ok("List", list);
        });
        shop.on("createContact", call -> {
            String subject = call.required("subject");
            if (!subjects.contains(ShopServer.GSON.toJsonTree(subject))) {
                throw new ShopException(400, "Unknown subject: " + subject);
            }
            JsonObject contact = obj("ID", "C" + ++contactIds, "Subject", subject, "OrderCode", call.string("orderCode"),
                    "Date", now(), "Messages", new JsonArray());
            contact.getAsJsonArray("Messages").add(message(call.required("message"), true));
            of(call.customer()).add(contact);
            return ok("Value", contact.get("ID").getAsString());
        });
        shop.on("getContacts", call -> {
            String code = call.string("orderCode");
            JsonArray list = new JsonArray();
            for (JsonElement element : of(call.customer())) {
                JsonObject contact = element.getAsJsonObject().deepCopy();
                contact.remove("Messages");
                boolean customersOwn = code == null || code.isEmpty() || code.equals(String.valueOf(call.customer().id));
                JsonElement orderCode = contact.get("OrderCode");
                if (customersOwn || !orderCode.isJsonNull() && orderCode.getAsString().equals(code)) {
                    list.add(contact);
                }
            }
            return ok("List", list);
        });
        shop.on("getContactHistory", call -> ok("List", contact(call.customer(), call.required("contactID")).get("Messages")));
        shop.on("replyContact", call -> {
            JsonObject contact = contact(call.customer(), call.required("contactID"));
            JsonObject message = message(call.required("message"), true);
            contact.getAsJsonArray("Messages").add(message);
            return ok("Value", obj("ContactID", contact.get("ID"), "Message", message.get("Message"), "MessageDate", message.get("MessageDate")));
        });
    }

    private JsonArray of(Customer customer) {
        return contacts.computeIfAbsent(customer, c -> new JsonArray());
    }

    private JsonObject contact(Customer customer, String id) {
        JsonObject contact = find(of(customer), "ID", id);
        if (contact == null) {
            throw new ShopException(404, "No such contact: " + id);
        }
        return contact;
    }

    private static JsonObject message(String text, boolean fromCustomer) {
        return obj("MessageDate", now(), "Message", text, "FromCustomer", fromCustomer);
    }
}
