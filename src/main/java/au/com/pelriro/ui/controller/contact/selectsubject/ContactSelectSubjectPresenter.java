/*
 * Loads the contact subjects and relays a chosen subject back to the view. fetchSubjects shows
 * progress, builds a request from the data manager's session key and locale, and passes the API
 * call and a callback to subscribe. On success the callback casts the response to ContactSubjects
 * and hands its subject list to the view. The view must be attached before either method runs,
 * since both call getMvpView directly.
 */
package au.com.pelriro.ui.controller.contact.selectsubject;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.contactsubject.ContactSubjects;
import au.com.pelriro.data.network.model.contactsubject.ContactSubjectsRequest;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ContactSelectSubjectPresenter<V extends ContactSelectSubjectMvpView>
        extends BasePresenter<V> implements ContactSelectSubjectMvpPresenter<V> {

    @Inject
    public ContactSelectSubjectPresenter(DataManager dataManager,
                                         SchedulerProvider schedulerProvider,
                                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchSubjects() {
        getMvpView().showProgress();
        // Session key and locale are read when the request is built, so each fetch uses the values
        // current at that moment.
        ContactSubjectsRequest request = new ContactSubjectsRequest(getDataManager().getSessionKey(), getDataManager().getLocale());
        subscribe(getDataManager().getContactSubjects(request), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The base callback's onSuccess runs first, before the subject list is shown.
                super.onSuccess(response);
                // Assumes the response object is a ContactSubjects; any other type throws
                // ClassCastException here.
                ContactSubjects contactSubjects = (ContactSubjects) response;
                getMvpView().showSubjects(contactSubjects.getData().getSubjects());
            }
        });
    }

    @Override
    public void selectSubject(String selectedSubject) {
        // Forwards the value unchanged with no network call.
        getMvpView().showSelectedSubject(selectedSubject);
    }
}
