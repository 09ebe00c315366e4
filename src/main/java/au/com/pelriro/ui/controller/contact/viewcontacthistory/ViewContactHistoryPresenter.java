/*
 * Loads a contact's message history and sends replies through the DataManager, then reports the
 * results to the attached view. Both methods show progress, pass the request's observable to the
 * base subscribe with an AppApiCallback, and on success cast the untyped response to the expected
 * model before calling the view.
 */
package au.com.pelriro.ui.controller.contact.viewcontacthistory;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.contacthistory.GetContactHistoryRequest;
import au.com.pelriro.data.network.model.contacthistory.GetContactHistoryResponse;
import au.com.pelriro.data.network.model.contactreply.ReplyContactRequest;
import au.com.pelriro.data.network.model.contactreply.ReplyContactResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ViewContactHistoryPresenter<V extends ViewContactHistoryMvpView> extends BasePresenter<V>
        implements ViewContactHistoryMvpPresenter<V>{

    @Inject
    public ViewContactHistoryPresenter(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchContactHistory(final GetContactHistoryRequest request) {
        // Progress shows while the request runs; subscribe() hides it when the answer comes.
        getMvpView().showProgress();

       subscribe(getDataManager().getContactHistory(request), new AppApiCallback() {
           @Override
           public void onSuccess(Object response) {
               super.onSuccess(response);
               // The cast expects getContactHistory to emit a
               // GetContactHistoryResponse.ResponseValue; any other type throws ClassCastException
               // here.
               final GetContactHistoryResponse.ResponseValue responseValue =
                       ((GetContactHistoryResponse.ResponseValue) response);
               // A null or empty list returns early, so showContactHistory is never called without
               // entries and the view keeps whatever it showed before.
               if (responseValue.getList() == null || responseValue.getList().isEmpty()) {
                   return;
               }

               getMvpView().showContactHistory(responseValue.getList());
           }
       });
    }

    @Override
    public void replyToContact(final ReplyContactRequest replyContactRequest) {
        // Same order as the history fetch: progress shows first and the reply reaches the view
        // on success.
        getMvpView().showProgress();

        subscribe(getDataManager().replyContact(replyContactRequest), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                final ReplyContactResponse responseValue = ((ReplyContactResponse) response);

                // The view receives the payload from getData(), not the wrapping response.
                getMvpView().showContactReply(responseValue.getData());
            }
        });
    }
}
