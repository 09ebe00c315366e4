/*
 * Reports four browsing events to the shop's event endpoints. The constructor registers a handler
 * under "name.genie" for the category, sale, product and search events. Each handler reads one id
 * from the event's values, wraps it in the matching request and hands the DataManager call to
 * send. isRegistered and sendEvent rebuild the same key from an event name.
 */
package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.model.events.CategoryRequest;
import au.com.pelriro.data.network.model.events.ProductViewRequest;
import au.com.pelriro.data.network.model.events.SaleEventRequest;
import au.com.pelriro.data.network.model.events.SearchEventRequest;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.core.LoggingService;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.service.event.GenieEventServiceInterface;
import au.com.pelriro.utils.AppLogger;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Reports the shop's browsing events (a category or a sale entered, a product viewed, a search)
 * to the shop's event endpoints, one request per event logged through DataCollector.
 */
public class GenieEventService implements GenieEventServiceInterface {
    private static final String PROVIDER = "genie";

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;

    @Inject
    public GenieEventService(DataManager dataManager, SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        mDataManager = dataManager;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = compositeDisposable;
        // String.valueOf turns a missing entry into the text "null", so the request is still sent
        // with that id. The handlers read CATEGORY_ID, SALE_ID, ITEM_ID and SEARCH_TERM.
        register(Events.ViewProductCategory, data ->
                send(mDataManager.getCategoryData(new CategoryRequest(String.valueOf(data.get("CATEGORY_ID"))))));
        register(Events.CVItemList, data ->
                send(mDataManager.getSaleEventData(new SaleEventRequest(String.valueOf(data.get("SALE_ID"))))));
        register(Events.CVItemDetails, data ->
                send(mDataManager.getProductViewData(new ProductViewRequest(String.valueOf(data.get("ITEM_ID"))))));
        register(Events.Search, data ->
                send(mDataManager.getSearchEventData(new SearchEventRequest(String.valueOf(data.get("SEARCH_TERM"))))));
    }

    /**
     * Builds the "name.vendor" key, e.g. "Search.genie", so it matches what isRegistered and
     * sendEvent look up.
     */
    private static void register(Events event, LoggingService handler) {
        DataCollector.EventRegistry.register(FacebookEventService.buildEventName(event, PROVIDER), event, handler);
    }

    /**
     * Runs the request on the io scheduler and logs either the response text or the error message;
     * the subscription joins the shared disposable.
     */
    private void send(Observable<String> request) {
        mCompositeDisposable.add(request
                .subscribeOn(mSchedulerProvider.io())
                .subscribe(AppLogger::log, error -> AppLogger.log(error.getMessage())));
    }

    @Override
    public boolean isRegistered(String key) {
        // Holds only for keys registered under "genie", e.g. "CVItemList" gives
        // "CVItemList.genie".
        return DataCollector.EventRegistry.contains(key + "." + PROVIDER);
    }

    @Override
    public void sendEvent(String eventName, HashMap<String, Object> parms) {
        DataCollector.EventRegistry.post(eventName + "." + PROVIDER, parms);
    }
}
