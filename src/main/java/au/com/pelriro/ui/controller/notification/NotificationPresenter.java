/*
 * Implements the notification presenter by passing the setting straight to DataManager.
 * setNotificationEnabled writes it through setSubscribed, and isNotificationEnabled reads it back
 * through isSubscribed. Nothing is cached here and no scheduler is used.
 */
package au.com.pelriro.ui.controller.notification;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class NotificationPresenter<V extends NotificationMvpView> extends BasePresenter<V> implements NotificationMvpPresenter<V> {

    @Inject
    public NotificationPresenter(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {

        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setNotificationEnabled(boolean enableGuestMode) {
        // Since no copy is kept, the next isNotificationEnabled call asks DataManager again.
        getDataManager().setSubscribed(enableGuestMode);
    }

    @Override
    public boolean isNotificationEnabled() {
        return getDataManager().isSubscribed();
    }
}
