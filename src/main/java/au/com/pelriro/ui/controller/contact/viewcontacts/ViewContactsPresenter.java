/*
 * Presenter for the contacts screen, built on BasePresenter's data manager, scheduler provider and
 * composite disposable. loadContacts requests the current user's contacts and passes the
 * response's body to the view's showResponse. onContactListReceived forwards a list to
 * showContacts.
 */
package au.com.pelriro.ui.controller.contact.viewcontacts;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.contactitem.GetContactsResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ViewContactsPresenter<V extends ViewContactsMvpView> extends BasePresenter<V> implements
        ViewContactsMvpPresenter<V> {

    @Inject
    public ViewContactsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadContacts() {
        // The user id is read from the data manager at call time, so a change of user shows up in
        // the next request.
        subscribe(getDataManager().getContacts(getDataManager().getCurrentUserId()),
                new AppApiCallback<GetContactsResponse>() {
                    @Override
                    public void onSuccess(GetContactsResponse response) {
                        // The base callback's onSuccess runs before the view is updated.
                        super.onSuccess(response);
                        ViewContactsMvpView baseView = getMvpView();
                        baseView.showResponse(response.getResponse());
                    }
                });
    }

    @Override
    public void onContactListReceived(GetContactsResponse.ContactList contacts) {
        // Skips the update when no view is attached, so a list that arrives after the view has
        // gone is dropped.
        if (isViewAttached()) {
            ViewContactsMvpView baseView = getMvpView();
            baseView.showContacts(contacts);
        }
    }
}
