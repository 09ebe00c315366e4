/*
 * Logged holds the shared logic, and the six subclasses differ only in their label and in which
 * event class their constructor accepts, so each such event class must itself implement
 * LoggingService. Logging comes first, so a line is written even when the wrapped handler then
 * throws.
 */
package au.com.pelriro.service.datacollection.core;

import au.com.pelriro.service.datacollection.events.AddPaymentInfoEvent;
import au.com.pelriro.service.datacollection.events.AddedToCartEvent;
import au.com.pelriro.service.datacollection.events.InitiateCheckOutEvent;
import au.com.pelriro.service.datacollection.events.ItemDetailsDataEvent;
import au.com.pelriro.service.datacollection.events.PurchaseDataEvent;
import au.com.pelriro.service.datacollection.events.RegistrationDataEvent;
import au.com.pelriro.utils.AppLogger;

import java.util.HashMap;

/**
 * What the registry hands an event's values to. The nested types wrap a handler for one kind of
 * event and write each event they pass on to the app's log.
 */
public interface LoggingService {

    void onEvent(HashMap<String, Object> data);

    abstract class Logged implements LoggingService {
        private final String name;
        private final LoggingService handler;

        /**
         * Package-private, so only types in this package can subclass Logged.
         */
        Logged(String name, LoggingService handler) {
            this.name = name;
            this.handler = handler;
        }

        @Override
        public void onEvent(HashMap<String, Object> data) {
            // String concatenation uses the map's toString, so the label "Purchase" with a map
            // holding total=10 logs "Purchase {total=10}", and a null map logs "Purchase null".
            AppLogger.log(name + " " + data);
            // A null handler throws NullPointerException here, after the log line has been
            // written.
            handler.onEvent(data);
        }
    }

    class LogAddedToCart extends Logged {
        public LogAddedToCart(AddedToCartEvent event) {
            super("AddedToCart", event);
        }
    }

    class LogPurchase extends Logged {
        public LogPurchase(PurchaseDataEvent event) {
            super("Purchase", event);
        }
    }

    class LogRegistration extends Logged {
        public LogRegistration(RegistrationDataEvent event) {
            super("Registration", event);
        }
    }

    class LogAddPaymentInfo extends Logged {
        public LogAddPaymentInfo(AddPaymentInfoEvent event) {
            super("AddPaymentInfo", event);
        }
    }

    class LogInitiateCheckout extends Logged {
        public LogInitiateCheckout(InitiateCheckOutEvent event) {
            super("InitiateCheckout", event);
        }
    }

    class LogItemDetails extends Logged {
        public LogItemDetails(ItemDetailsDataEvent event) {
            super("ItemDetails", event);
        }
    }
}
