package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.AddToCartJourneyViewCartEvent;

import java.util.HashMap;

/**
 * This is the actual View Cart actions handler class that will call {@link ActionTracker#trackViewCart()}
 */
final class AddToCartJourneyViewCartHandler extends AddToCartJourneyViewCartEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // The data map is ignored; only the first call while the view-cart flag is unset logs
        // anything.
        ActionTracker.trackViewCart();
    }
}
