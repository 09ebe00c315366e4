/*
 * Forwards the app's commerce and sign-up events to the Facebook app-events SDK.
 * registerEventHandlers adds six entries to the shared DataCollector.EventRegistry, each keyed
 * "<event>.facebook" and holding a LoggingService wrapper around a callback. sendEvent later posts
 * a parameter map under the same key. The callback unpacks that map by fixed keys such as "PRICE"
 * and "COUNTRY_ID" and calls a static log method, which builds a Bundle and hands it to an
 * AppEventsLogger. sendEvent can only reach a handler after registerEventHandlers has run, and the
 * constructor runs it.
 */
package au.com.pelriro.service.datacollection.registerservices;

import android.os.Bundle;

import au.com.pelriro.service.datacollection.core.DataCollectionService;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.core.LoggingService;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.service.datacollection.events.AddPaymentInfoEvent;
import au.com.pelriro.service.datacollection.events.AddedToCartEvent;
import au.com.pelriro.service.datacollection.events.InitiateCheckOutEvent;
import au.com.pelriro.service.datacollection.events.ItemDetailsDataEvent;
import au.com.pelriro.service.datacollection.events.PurchaseDataEvent;
import au.com.pelriro.service.datacollection.events.RegistrationDataEvent;
import au.com.pelriro.utils.CurrencyUtil;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;

/**
 * Every registry key is suffixed with the provider name, so one Events value can sit under a
 * different key for each provider in the same registry.
 */
public class FacebookEventService implements DataCollectionService {

    private static FacebookEventService instance;

    /**
     * The constructor is private, so instances come only from inside the class; creating one
     * registers all six handlers as a side effect.
     */
    private FacebookEventService() {
        registerEventHandlers();
    }

    /**
     * buildEventName, isRegistered and sendEvent all append this suffix to registry keys, so it
     * ties registration and lookup together.
     */
    public static String getProviderName() {
        return "facebook";
    }

    /**
     * Each handler casts map values directly, so "PRICE" must be a boxed Double and
     * "NUMBER_OF_ITEMS" a boxed Integer. Otherwise the cast throws ClassCastException, or
     * NullPointerException if the key is absent. String values go through String.valueOf(Object),
     * so a missing "ITEM_ID" becomes the text "null" rather than failing.
     */
    public static void registerEventHandlers() {
        DataCollector.EventRegistry.register(buildEventName(Events.AddedToCartEvent, getProviderName()), Events.AddedToCartEvent, new LoggingService.LogAddedToCart(new AddedToCartEvent() {
            @Override
            public void onEvent(HashMap<String, Object> params) {
                // Reads item id, name, price and country, the same four keys the content-view
                // handler reads.
                FacebookEventService.logAddToCart(
                        String.valueOf(params.get("ITEM_ID")),
                        String.valueOf(params.get("ITEM_NAME")),
                        (double)params.get("PRICE"),
                        String.valueOf(params.get("COUNTRY_ID"))
                );
            }
        }));

        DataCollector.EventRegistry.register(buildEventName(Events.PurchaseEvent, getProviderName()), Events.PurchaseEvent, new LoggingService.LogPurchase(new PurchaseDataEvent() {
            @Override
            public void onEvent(HashMap<String, Object> params) {
                // Reads payment type, item count, price and country. logPurchase turns the country
                // into a Currency, so "COUNTRY_ID" must map to a valid ISO 4217 code.
                FacebookEventService.logPurchase(
                        String.valueOf(params.get("PAYMENT_METHOD_TYPE")),
                        (int)params.get("NUMBER_OF_ITEMS"),
                        (double)params.get("PRICE"),
                        String.valueOf(params.get("COUNTRY_ID"))
                );
            }
        }));

        DataCollector.EventRegistry.register(buildEventName(Events.CompleteRegistration, getProviderName()), Events.CompleteRegistration, new LoggingService.LogRegistration(new RegistrationDataEvent() {
            @Override
            public void onEvent(HashMap<String, Object> params) {
                // Only "METHOD" is read; any other entries in the map are ignored.
                FacebookEventService.logCompleteRegistration(
                        String.valueOf(params.get("METHOD"))
                );
            }
        }));

        DataCollector.EventRegistry.register(buildEventName(Events.AddPaymentInfo, getProviderName()), Events.AddPaymentInfo, new LoggingService.LogAddPaymentInfo(new AddPaymentInfoEvent() {
            @Override
            public void onEvent(HashMap<String, Object> params) {
                // Only the payment type is forwarded; no price or currency is sent for this event.
                FacebookEventService.logAddPaymentInfo(
                        String.valueOf(params.get("PAYMENT_METHOD_TYPE"))
                );
            }
        }));

        DataCollector.EventRegistry.register(buildEventName(Events.InitiateCheckout, getProviderName()), Events.InitiateCheckout, new LoggingService.LogInitiateCheckout(new InitiateCheckOutEvent() {
            @Override
            public void onEvent(HashMap<String, Object> params) {
                FacebookEventService.logInitiateCheckout(
                        String.valueOf(params.get("PAYMENT_METHOD_TYPE")),
                        (int)params.get("NUMBER_OF_ITEMS"),
                        (double)params.get("PRICE"),
                        String.valueOf(params.get("COUNTRY_ID"))
                );
            }
        }));

        DataCollector.EventRegistry.register(buildEventName(Events.CVItemDetails, getProviderName()), Events.CVItemDetails, new LoggingService.LogItemDetails(new ItemDetailsDataEvent() {
            @Override
            public void onEvent(HashMap<String, Object> params) {

                FacebookEventService.logContentView(
                        String.valueOf(params.get("ITEM_ID")),
                        String.valueOf(params.get("ITEM_NAME")),
                        (double)params.get("PRICE"),
                        String.valueOf(params.get("COUNTRY_ID"))
                );
            }
        }));
    }

    /**
     * Joins the event's string form and the vendor with a dot. For example, Events.PurchaseEvent
     * with "facebook" gives "PurchaseEvent.facebook" if the enum keeps its default toString.
     */
    public static String buildEventName(Events events, String vendor) {
        return events + "." + vendor;
    }

    /**
     * A new logger is built from the SDK's application context on every call, so this relies on
     * the SDK having that context when an event arrives. The method is sent as the
     * registration-method parameter.
     */
    public static void logCompleteRegistration(String method) {
        AppEventsLogger logger = AppEventsLogger.newLogger(FacebookSdk.getApplicationContext());
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    /**
     * Logs a viewed-content event with price as the value to sum and a currency code derived from
     * the country. The content type is always "phone".
     */
    public static void logContentView(String item_id, String item_name, double price, String countryID) {
        AppEventsLogger logger = AppEventsLogger.newLogger(FacebookSdk.getApplicationContext());
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, item_id);
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, item_name);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "phone");
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, CurrencyUtil.getCurrencyCode(countryID));
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, params);
    }

    /**
     * Builds the same bundle as logContentView but logs it under the added-to-cart event name.
     */
    public static void logAddToCart(String item_id, String item_name, double price, String countryID) {
        AppEventsLogger logger = AppEventsLogger.newLogger(FacebookSdk.getApplicationContext());
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, item_id);
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, item_name);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "phone");
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, CurrencyUtil.getCurrencyCode(countryID));
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params);
    }

    /**
     * Puts the payment type in the description parameter, as logInitiateCheckout and logPurchase
     * also do.
     */
    public static void logAddPaymentInfo(String payment_type) {
        AppEventsLogger logger = AppEventsLogger.newLogger(FacebookSdk.getApplicationContext());
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, payment_type);
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, params);
    }

    /**
     * Price goes in as the event's value to sum, and CurrencyUtil maps the country to a currency
     * code that is stored in the bundle.
     */
    public static void logInitiateCheckout(String payment_type, int num_of_items, double price, String countryID) {
        AppEventsLogger logger = AppEventsLogger.newLogger(FacebookSdk.getApplicationContext());
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, payment_type);
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, num_of_items);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, CurrencyUtil.getCurrencyCode(countryID));
        logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, price, params);
    }

    /**
     * Uses the SDK's purchase call rather than logEvent, which takes the amount and a Currency as
     * arguments instead of bundle entries. The bundle carries only the description and the item
     * count.
     */
    public static void logPurchase(String payment_type, int num_of_items, double price, String countryID) {
        AppEventsLogger logger = AppEventsLogger.newLogger(FacebookSdk.getApplicationContext());
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, payment_type);
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, num_of_items);
        // BigDecimal.valueOf goes through Double.toString, so a price of 19.99 becomes exactly
        // 19.99 rather than its long binary expansion. Currency.getInstance throws
        // IllegalArgumentException for an unknown code and NullPointerException for null.
        logger.logPurchase(
                BigDecimal.valueOf(price),
                Currency.getInstance(CurrencyUtil.getCurrencyCode(countryID)),
                params);
    }

    @Override
    public boolean isRegistered(String key) {
        // Joins the key by hand with the same "." as buildEventName, so key must be the event's
        // string form, e.g. "PurchaseEvent", for the lookup to match a registered handler.
        return DataCollector.EventRegistry.contains(key + "." + getProviderName());
    }

    /**
     * Appends the provider suffix and posts the map. The map must carry the keys and boxed types
     * that the matching handler in registerEventHandlers expects.
     */
    @Override
    public void sendEvent(String eventName, HashMap<String, Object> parms) {
        // log user events
        DataCollector.EventRegistry.post(eventName + "." + getProviderName(), parms);
    }

}
