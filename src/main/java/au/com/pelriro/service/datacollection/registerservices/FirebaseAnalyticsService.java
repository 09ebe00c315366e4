/*
 * Forwards every Events value to the shop's server. The constructor registers one handler per enum
 * value under the provider "firebase". Each handler copies the event's values, adds the event's
 * name under "EventName" and posts the result. isRegistered and sendEvent rebuild the same
 * "name.firebase" key, so sendEvent("Search", values) reaches the Search handler.
 */
package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.service.event.FirebaseEventServiceInterface;
import au.com.pelriro.utils.AppLogger;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Records every event the app logs through DataCollector: its name under "EventName" with its
 * values, posted to the shop's server.
 */
public class FirebaseAnalyticsService implements FirebaseEventServiceInterface {
    /**
     * Vendor part of every key this service registers and looks up.
     */
    private static final String PROVIDER = "firebase";

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;

    @Inject
    public FirebaseAnalyticsService(DataManager dataManager, SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        mDataManager = dataManager;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = compositeDisposable;
        // event is a fresh final variable on each pass, so each lambda posts its own enum name,
        // e.g. "PurchaseEvent".
        for (final Events event : Events.values()) {
            DataCollector.EventRegistry.register(FacebookEventService.buildEventName(event, PROVIDER), event,
                    data -> post(event.toString(), data));
        }
    }

    private void post(String eventName, HashMap<String, Object> data) {
        // The copy leaves the caller's map unchanged; an "EventName" entry already in data is
        // overwritten.
        HashMap<String, Object> body = new HashMap<>(data);
        body.put("EventName", eventName);
        // Subscribed on the io scheduler with no observeOn, so both callbacks run there; clearing
        // the shared disposable cancels posts still in flight.
        mCompositeDisposable.add(mDataManager.postData(body)
                .subscribeOn(mSchedulerProvider.io())
                .subscribe(response -> AppLogger.log(response.toString()),
                        error -> AppLogger.log(error.getMessage())));
    }

    @Override
    public boolean isRegistered(String key) {
        return DataCollector.EventRegistry.contains(key + "." + PROVIDER);
    }

    @Override
    public void sendEvent(String eventName, HashMap<String, Object> parms) {
        DataCollector.EventRegistry.post(eventName + "." + PROVIDER, parms);
    }
}
