package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.AddedToCartEvent;

import java.util.HashMap;

/**
 * This is the actual adding of item to cart handler that will call the {@link ActionTracker#trackAddToCart}
 */
final class AddedToCartHandler extends AddedToCartEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // A missing SOURCE becomes the text "null"; ATTEMPTS must be a non-null Integer or the
        // unboxing throws.
        ActionTracker.trackAddToCart(String.valueOf(data.get("SOURCE")), (Integer) data.get("ATTEMPTS"));
    }
}
