/*
 * The shop stand-in's catalogue (see ShopServer): the category tree, sales and their banners,
 * sale items with sizes and stock, sorting options, shop links and the Ourpay plan offer.
 * Seeded from shop-seed.json; stock goes down as orders are paid (BasketArea).
 */
package au.com.pelriro.stub.shop;

import static au.com.pelriro.stub.shop.ShopServer.find;
import static au.com.pelriro.stub.shop.ShopServer.obj;
import static au.com.pelriro.stub.shop.ShopServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

final class CatalogueArea {

    private final JsonArray categories;
    private final JsonArray sales;
    private final JsonArray items;

    CatalogueArea(ShopServer shop) {
        categories = shop.seed.getAsJsonArray("Categories");
        sales = shop.seed.getAsJsonArray("Sales");
        items = shop.seed.getAsJsonArray("Items").deepCopy();
        JsonObject ourpay = shop.seed.getAsJsonObject("Ourpay");

        shop.on("getCategoryTree", call -> categories);
        shop.on("getSortingOptions", call -> shop.seed.get("SortingOptions"));
        shop.on("getBanner", call -> {
            boolean images = call.body.has("isImage") && call.body.get("isImage").getAsBoolean();
            JsonArray banners = new JsonArray();
            for (JsonElement element : sales) {
                JsonObject sale = element.getAsJsonObject();
                if (within(sale.get("CategoryID").getAsString(), call.string("category"))) {
                    banners.add(obj("ID", sale.get("ID").getAsString(), "Title", sale.get("Title").getAsString(),
                            "SaleID", sale.get("ID").getAsString(), "ImageURL", images ? sale.get("ImageURL").getAsString() : null));
                }
            }
            return ok("List", banners);
        });
        shop.on("getSaleItems", call -> {
            List<JsonObject> found = new ArrayList<>();
            String query = call.string("query");
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                String text = (item.get("Name").getAsString() + " " + item.get("Brand").getAsString()).toLowerCase(Locale.ROOT);
                if ((call.string("saleID") == null || call.string("saleID").equals(saleId(item)))
                        && within(find(sales, "ID", saleId(item)).get("CategoryID").getAsString(), call.string("categoryID"))
                        && (query == null || text.contains(query.toLowerCase(Locale.ROOT)))) {
                    found.add(item);
                }
            }
            String sortBy = call.string("sortBy");
            if (sortBy != null) {
                Comparator<JsonObject> order = "name".equals(sortBy)
                        ? Comparator.comparing(item -> item.get("Name").getAsString())
                        : Comparator.comparingDouble(item -> item.get("Price").getAsDouble());
                found.sort("price-desc".equals(sortBy) ? order.reversed() : order);
            }
            TreeSet<String> brands = new TreeSet<>();
            JsonArray page = new JsonArray();
            int size = call.integer("pageSize") > 0 ? call.integer("pageSize") : found.size();
            for (int i = 0; i < found.size(); i++) {
                brands.add(found.get(i).get("Brand").getAsString());
                if (i >= call.integer("page") * size && i < (call.integer("page") + 1) * size) {
                    page.add(obj("ID", found.get(i).get("ID"), "Name", found.get(i).get("Name"), "Price", found.get(i).get("Price")));
                }
            }
            return ok("List", page, "TotalCount", found.size(), "Facets", new Object[] {obj("Name", "Brand", "Values", brands)});
        });
        shop.on("getSaleItemDetails", call -> details(call.required("id")));
        shop.on("getSaleItemDetailsFor", call -> details(call.required("saleItemID")));
        shop.on("fetchRawData", call -> {
            String id = call.required("uri");
            JsonObject thing = find(sales, "ID", id) != null ? find(sales, "ID", id) : item(id);
            if (thing == null) {
                throw new ShopServer.ShopException(404, "Nothing found for " + id);
            }
            String title = thing.has("Title") ? thing.get("Title").getAsString() : thing.get("Name").getAsString();
            return "<html><body><h1>" + title + "</h1><p>" + thing.get("Description").getAsString() + "</p></body></html>";
        });
        shop.on("getDeepLinkData", call -> {
            String[] parts = call.required("url").replaceAll("^.*?//[^/]+", "").replaceAll("^/+", "").split("/");
            String type = parts[0].toLowerCase(Locale.ROOT);
            String id = parts.length > 1 ? parts[1] : "";
            boolean known = "category".equals(type) ? category(categories, id) != null
                    : "sale".equals(type) ? find(sales, "ID", id) != null
                    : "product".equals(type) && item(id) != null;
            if (!known) {
                throw new ShopServer.ShopException(404, "Nothing at this link");
            }
            return ok("Type", Character.toUpperCase(type.charAt(0)) + type.substring(1), "ID", id);
        });
        shop.on("getOurpayData", call -> {
            Double.parseDouble(call.required("amount"));
            return ourpay;
        });
    }

    /** The item with this id, or the item of the size with this inventory id; null if none. */
    JsonObject item(String id) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("ID").getAsString().equals(id) || size(item, id) != null) {
                return item;
            }
        }
        return null;
    }

    static JsonObject size(JsonObject item, String inventoryId) {
        return find(item.getAsJsonArray("Sizes"), "InventoryID", inventoryId);
    }

    static String saleId(JsonObject item) {
        return item.get("SaleID").getAsString();
    }

    /** Whether a category is the given one or below it (no category given: any). */
    private boolean within(String categoryId, String ancestorId) {
        if (ancestorId == null) {
            return true;
        }
        JsonObject ancestor = category(categories, ancestorId);
        JsonArray subtree = new JsonArray();
        subtree.add(ancestor);
        return ancestor != null && category(subtree, categoryId) != null;
    }

    private static JsonObject category(JsonArray tree, String id) {
        for (JsonElement element : tree) {
            JsonObject node = element.getAsJsonObject();
            JsonObject found = node.get("ID").getAsString().equals(id) ? node : category(node.getAsJsonArray("Children"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private JsonObject details(String id) {
        JsonObject item = item(id);
        if (item == null) {
            throw new ShopServer.ShopException(404, "No such item: " + id);
        }
        JsonObject value = item.deepCopy();
        value.add("Price", obj("Amount", String.format(Locale.ROOT, "%.2f", item.get("Price").getAsDouble()), "Currency", "AUD"));
        return ok("Value", value);
    }
}
