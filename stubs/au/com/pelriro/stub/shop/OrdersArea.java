/*
 * The shop stand-in's orders and returns (see ShopServer): the orders that payments placed
 * (BasketArea), how each was paid, and returns of paid pieces, each with its number and return
 * authorisation (RAN); a line can't be returned beyond what was bought.
 */
package au.com.pelriro.stub.shop;

import static au.com.pelriro.stub.shop.ShopServer.find;
import static au.com.pelriro.stub.shop.ShopServer.money;
import static au.com.pelriro.stub.shop.ShopServer.now;
import static au.com.pelriro.stub.shop.ShopServer.obj;
import static au.com.pelriro.stub.shop.ShopServer.ok;

import au.com.pelriro.stub.shop.AccountArea.Customer;
import au.com.pelriro.stub.shop.ShopServer.ShopException;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OrdersArea {

    /** A paid order: "OrderCode", "InvoiceNo", "Date", "Items", "Payment", "VoucherAmount", "CardAmount". */
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> returns = new ArrayList<>();
    private final List<Customer> owners = new ArrayList<>();
    private final List<Customer> returnOwners = new ArrayList<>();

    OrdersArea(ShopServer shop) {
        shop.on("getPaymentsList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : of(call.customer())) {
                list.add(obj("OrderCode", order.get("OrderCode"), "Date", order.get("Date"),
                        "Amount", order.get("VoucherAmount").getAsDouble() + order.get("CardAmount").getAsDouble(), "Status", "Paid"));
            }
            return ok("List", list);
        });
        shop.on("getOrderPaymentDetails", call -> {
            JsonObject order = order(call.customer(), "OrderCode", call.required("orderCode"));
            double total = order.get("VoucherAmount").getAsDouble() + order.get("CardAmount").getAsDouble();
            double subtotal = 0;
            for (JsonElement line : order.getAsJsonArray("Items")) {
                subtotal += line.getAsJsonObject().get("Price").getAsDouble() * line.getAsJsonObject().get("Quantity").getAsInt();
            }
            return ok("Value", obj("OrderCode", order.get("OrderCode"), "Payment", order.get("Payment"),
                    "IsVoucherPayment", order.get("VoucherAmount").getAsDouble() > 0,
                    "IsCreditCardPayment", order.get("CardAmount").getAsDouble() > 0,
                    "VoucherAmount", order.get("VoucherAmount"), "CardAmount", order.get("CardAmount"),
                    "DeliveryPrice", money(total - subtotal), "Total", money(total), "DeliveryAddress", order.get("DeliveryAddress"),
                    "ApprovedDate", order.get("Date"), "Items", order.get("Items")));
        });
        shop.on("getReturnOrders", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : of(call.customer())) {
                if (returnable(order).size() > 0) {
                    list.add(obj("InvoiceNo", order.get("InvoiceNo"), "Name", "Order " + order.get("OrderCode").getAsString()));
                }
            }
            return ok("List", list);
        });
        shop.on("getNewReturnOrderDetail", call -> {
            JsonObject order = order(call.customer(), "InvoiceNo", String.valueOf(call.integer("invoiceNo")));
            return ok("InvoiceNo", order.get("InvoiceNo"), "Items", returnable(order));
        });
        shop.on("createReturn", call -> {
            JsonObject order = order(call.customer(), "InvoiceNo", String.valueOf(call.integer("invoiceNo")));
            JsonObject line = find(returnable(order), "ID", call.required("itemID"));
            int quantity = call.integer("quantity");
            if (line == null || quantity <= 0 || quantity > line.get("Quantity").getAsInt()) {
                throw new ShopException(400, "These pieces can't be returned");
            }
            int id = returns.size() + 1;
            JsonObject request = obj("ReturnID", id, "RequestNumber", 1000 + id, "RAN", "RAN" + (1000 + id),
                    "InvoiceNo", order.get("InvoiceNo"), "ItemID", line.get("ID"), "ProductName", line.get("Name"),
                    "ImageUrl", "/img/" + line.get("ID").getAsString() + ".png", "Quantity", quantity, "Size", line.get("Size"), "Price", line.get("Price"),
                    "Reason", call.string("reason"), "RequestedDate", now(), "IsApproved", null, "Status", "Requested");
            returns.add(request);
            returnOwners.add(call.customer());
            return ok("ReturnID", id, "RAN", request.get("RAN"));
        });
        shop.on("getCurrentReturn", call -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < returns.size(); i++) {
                if (returnOwners.get(i) == call.customer()) {
                    list.add(returns.get(i));
                }
            }
            return ok("List", list);
        });
        shop.on("getReturnDetail", call -> {
            String id = call.required("returnID");
            for (int i = 0; i < returns.size(); i++) {
                if (returnOwners.get(i) == call.customer() && returns.get(i).get("ReturnID").getAsString().equals(id)) {
                    JsonObject detail = ok().getAsJsonObject("d");
                    returns.get(i).entrySet().forEach(pair -> detail.add(pair.getKey(), pair.getValue()));
                    return obj("d", detail);
                }
            }
            throw new ShopException(404, "No such return: " + id);
        });
    }

    /** Places a paid order; returns its code. */
    String place(Customer customer, JsonArray items, String address, String payment, double voucherAmount, double cardAmount) {
        int invoiceNo = 5000 + orders.size() + 1;
        orders.add(obj("OrderCode", "ORD" + invoiceNo, "InvoiceNo", invoiceNo, "Date", now(), "Items", items.deepCopy(),
                "DeliveryAddress", address, "Payment", payment, "VoucherAmount", money(voucherAmount), "CardAmount", money(cardAmount)));
        owners.add(customer);
        return "ORD" + invoiceNo;
    }

    /** The customer's orders, newest first. */
    List<JsonObject> of(Customer customer) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (owners.get(i) == customer) {
                mine.add(orders.get(i));
            }
        }
        return mine;
    }

    private JsonObject order(Customer customer, String key, String value) {
        for (JsonObject order : of(customer)) {
            if (order.get(key).getAsString().equals(value)) {
                return order;
            }
        }
        throw new ShopException(404, "No such order: " + value);
    }

    /** The order's lines with the pieces not yet asked back. */
    private JsonArray returnable(JsonObject order) {
        JsonArray lines = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("Items")) {
            JsonObject line = element.getAsJsonObject();
            int left = line.get("Quantity").getAsInt();
            for (JsonObject request : returns) {
                if (request.get("InvoiceNo").equals(order.get("InvoiceNo")) && request.get("ItemID").equals(line.get("ID"))) {
                    left -= request.get("Quantity").getAsInt();
                }
            }
            if (left > 0) {
                lines.add(obj("ID", line.get("ID"), "Name", line.get("Name"), "Size", line.get("Size"), "Quantity", left, "Price", line.get("Price")));
            }
        }
        return lines;
    }
}
