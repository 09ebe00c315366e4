/*
 * The shop stand-in's catalogue (see ShopServer): the category tree, sales (each ends its
 * DurationHours after the server started) and their banners, sale items with sizes and stock,
 * found by category, sale, words, filters (categories, brands, price range) and sorted, sorting
 * options, shop links and the Ourpay plan offer.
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
    /** When the server started: the sales run from then for their DurationHours. */
    private final long started = System.currentTimeMillis();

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
            List<String> categoryIds = strings(call.body.get("categoryIDs"));
            List<String> facets = strings(call.body.get("facets"));
            double minPrice = Double.MAX_VALUE, maxPrice = 0;
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                String text = (item.get("Name").getAsString() + " " + item.get("Brand").getAsString()).toLowerCase(Locale.ROOT);
                String categoryId = find(sales, "ID", saleId(item)).get("CategoryID").getAsString();
                if ((call.string("saleID") == null || call.string("saleID").equals(saleId(item)))
                        && within(categoryId, call.string("categoryID"))
                        && (categoryIds.isEmpty() || categoryIds.stream().anyMatch(id -> within(categoryId, id)))
                        && (facets.isEmpty() || facets.contains(item.get("Brand").getAsString()))
                        && (query == null || text.contains(query.toLowerCase(Locale.ROOT)))) {
                    double price = item.get("Price").getAsDouble();
                    minPrice = Math.min(minPrice, price);
                    maxPrice = Math.max(maxPrice, price);
                    if ((call.integer("minPrice") == 0 || price >= call.integer("minPrice"))
                            && (call.integer("maxPrice") == 0 || price <= call.integer("maxPrice"))) {
                        found.add(item);
                    }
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
                JsonObject item = found.get(i);
                brands.add(item.get("Brand").getAsString());
                if (i >= call.integer("page") * size && i < (call.integer("page") + 1) * size) {
                    page.add(obj("ID", item.get("ID"), "Name", item.get("Name"), "Price", item.get("Price"), "Brand", item.get("Brand"),
                            "ImageURL", item.getAsJsonArray("Images").get(0), "Featured", item.has("Featured") && item.get("Featured").getAsBoolean()));
                }
            }
            JsonObject sale = call.string("saleID") == null ? null : find(sales, "ID", call.string("saleID"));
            return ok("List", page, "TotalCount", found.size(), "Facets", new Object[] {obj("Name", "Brand", "Values", brands)},
                    "MinPrice", maxPrice == 0 ? 0 : minPrice, "MaxPrice", maxPrice,
                    "SaleEndDate", sale == null ? null : "/Date(" + (started + sale.get("DurationHours").getAsLong() * 3600000L) + ")/");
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

    private static List<String> strings(JsonElement array) {
        List<String> strings = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(element -> strings.add(element.getAsString()));
        }
        return strings;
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
