package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.service.datacollection.events.AddToCartJourneyViewProductCategoryEvent;

import java.util.HashMap;

/**
 * This is the actual View Product Category actions handler class that will call {@link ActionTracker#trackViewProductCategory()}
 */
final class AddToCartJourneyViewProductCategoryHandler extends AddToCartJourneyViewProductCategoryEvent {

    @Override
    public void onEvent(final HashMap<String, Object> data) {
        // The data map is ignored; the journey step is logged only once while the
        // view-product-category flag stays set.
        ActionTracker.trackViewProductCategory();
    }
}
