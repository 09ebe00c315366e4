/*
 * The shop stand-in's settings (see ShopServer): per-country server, app, mobile-app and consent
 * settings (the settings calls send the country id), the countries served, template (legal)
 * texts, and the sample screen's texts.
 */
package au.com.pelriro.stub.shop;

import static au.com.pelriro.stub.shop.ShopServer.obj;
import static au.com.pelriro.stub.shop.ShopServer.ok;

import au.com.pelriro.stub.shop.ShopServer.Call;
import au.com.pelriro.stub.shop.ShopServer.ShopException;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class SettingsArea {

    SettingsArea(ShopServer shop) {
        JsonObject countries = shop.seed.getAsJsonObject("Countries");
        JsonObject templates = shop.seed.getAsJsonObject("Templates");
        JsonObject samples = shop.seed.getAsJsonObject("Samples");

        for (String method : new String[] {"getServerSettings", "getAppSettings", "getAppSettingsValue"}) {
            String part = method.equals("getServerSettings") ? "Server" : "App";
            shop.on(method, call -> ok("Value", country(countries, call).get(part)));
        }
        for (String method : new String[] {"getAppSettingsSection", "getAppSettingsSectionValue"}) {
            shop.on(method, call -> ok("Value", obj("MobileApp", country(countries, call).get("MobileApp"))));
        }
        for (String method : new String[] {"getAppSettingsConsent", "getAppSettingsConsentValue"}) {
            shop.on(method, call -> ok("Value", obj("Consent", country(countries, call).get("Consent"))));
        }
        shop.on("getConfigString", call -> {
            JsonArray served = new JsonArray();
            for (Map.Entry<String, JsonElement> country : countries.entrySet()) {
                served.add(obj("ID", country.getKey(), "Name",
                        country.getValue().getAsJsonObject().getAsJsonObject("Server").get("SiteFullName")));
            }
            return ShopServer.GSON.toJson(ok("Value", served));
        });
        shop.on("getTemplateText", call -> ok("Text", text(templates, call.required("templateKey"))));
        shop.on("getTemplateTexts", call -> {
            JsonObject texts = new JsonObject();
            for (JsonElement key : call.body.getAsJsonArray("templateKeys")) {
                texts.addProperty(key.getAsString(), text(templates, key.getAsString()));
            }
            return ok("Value", obj("Texts", texts));
        });
        shop.on("fetchSample", call -> ok("Value", text(samples, call.required("key"))));
    }

    private static JsonObject country(JsonObject countries, Call call) {
        String id = call.required("countryID");
        if (!countries.has(id)) {
            throw new ShopException(404, "Not served in country " + id);
        }
        return countries.getAsJsonObject(id);
    }

    private static String text(JsonObject texts, String key) {
        if (!texts.has(key)) {
            throw new ShopException(404, "No text for " + key);
        }
        return texts.get(key).getAsString();
    }
}
