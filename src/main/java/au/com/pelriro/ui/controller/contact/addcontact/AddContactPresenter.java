/*
 * Sends a create-contact request through the DataManager and hands the typed response to the
 * attached view. createContact shows progress, then passes the DataManager's result and a callback
 * to the inherited subscribe. The callback's success path casts the response and calls
 * onContactCreated.
 */
package au.com.pelriro.ui.controller.contact.addcontact;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.createcontact.CreateContactRequest;
import au.com.pelriro.data.network.model.createcontact.CreateContactResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AddContactPresenter<V extends AddContactMvpView> extends BasePresenter<V> implements AddContactMvpPresenter<V> {

	@Inject
	public AddContactPresenter(final DataManager dataManager, final SchedulerProvider schedulerProvider, final CompositeDisposable compositeDisposable) {
		super(dataManager, schedulerProvider, compositeDisposable);
	}

	@Override
	public void createContact(final CreateContactRequest createContactRequest) {
		// Progress shows while the request runs; subscribe() hides it when the answer comes.
		getMvpView().showProgress();

		// AppApiCallback is subclassed anonymously so that only onSuccess is overridden; other
		// outcomes keep the base callback's behaviour.
		subscribe(getDataManager().createContact(createContactRequest),
					new AppApiCallback() {
						@Override
						public void onSuccess(Object response) {
							// The base onSuccess runs before the view is notified.
							super.onSuccess(response);

							// The cast expects createContact's result to be a
							// CreateContactResponse; any other type throws ClassCastException
							// here.
							CreateContactResponse createContactResponse = (CreateContactResponse) response;
							// AddContactPresenter.this reaches the presenter's getMvpView from
							// inside the callback, so the view is fetched when the response
							// arrives, not when the request starts.
							AddContactPresenter.this.getMvpView().onContactCreated(createContactResponse);
						}
					});
	}
}
