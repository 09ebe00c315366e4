/*
 * Supplies ActionTracker instances for dependency injection. Each get() builds a new ActionTracker
 * from the DataManager that its provider returns. So each call also registers the handlers again
 * and replaces the shared static Answers and DataManager. create wraps a provider in such a
 * factory, and the null assertion only runs when assertions are enabled.
 */
package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionTracker_Factory implements Factory<ActionTracker> {
    private final Provider<DataManager> dataManagerProvider;

    public ActionTracker_Factory(
            Provider<DataManager> dataManagerProvider) {
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ActionTracker get() {
        return newInstance();
    }

    public ActionTracker newInstance() {
        return new ActionTracker(
                dataManagerProvider.get());
    }

    public static Factory<ActionTracker> create(
            Provider<DataManager> dataManagerProvider) {
        return new ActionTracker_Factory(dataManagerProvider);
    }
}
