/*
 * The shop stand-in's tracking endpoints (see ShopServer): the category, product view, sale and
 * search events and the posted data are recorded in order, for ShopServer.events().
 */
package au.com.pelriro.stub.shop;

import static au.com.pelriro.stub.shop.ShopServer.obj;
import static au.com.pelriro.stub.shop.ShopServer.ok;

import com.google.gson.JsonArray;

final class EventsArea {

    private final JsonArray received = new JsonArray();

    EventsArea(ShopServer shop) {
        for (String method : new String[] {"getCategoryData", "getProductViewData", "getSaleEventData", "getSearchEventData"}) {
            shop.on(method, call -> {
                received.add(obj("Method", method, "Body", call.body));
                return ShopServer.GSON.toJson(ok("Value", received.size()));
            });
        }
        shop.on("postData", call -> {
            received.add(obj("Method", "postData", "Body", call.body));
            return ok("Value", received.size());
        });
    }

    JsonArray received() {
        return received.deepCopy();
    }
}
