/*
 * Turns details-screen requests into DataManager calls and reports the results through
 * DetailsMvpView. Each call is subscribed with BasePresenter.subscribe and an AppApiCallback. The
 * callback's onSuccess first runs the base handling and then casts the untyped response to the
 * type expected for that call. Locale, session key and consent values are all read from
 * DataManager.
 */
package au.com.pelriro.ui.controller.details;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.gdpr.savereceivesales.SaveReceiveSalesRequest;
import au.com.pelriro.data.network.model.gdpr.savereceivesales.SaveReceiveSalesResponse;
import au.com.pelriro.data.network.model.userdetails.GetUserDetailsResponse;
import au.com.pelriro.data.network.model.userdetails.SetUserDetailsRequest;
import au.com.pelriro.data.network.model.userdetails.SetUserDetailsResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DetailsPresenter<V extends DetailsMvpView> extends BasePresenter<V> implements DetailsMvpPresenter<V> {

    @Inject
    public DetailsPresenter(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getUserDetails(final SetUserDetailsRequest userDetailsRequest) {
        // Fetching requires an in-memory login. Without one, no request is made and the view's
        // progress is only hidden.
        if (getDataManager().isLoggedInInMemory()) {
            subscribe(getDataManager().fetchUserDetails(userDetailsRequest), new AppApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    // The cast assumes fetchUserDetails emits a GetUserDetailsResponse. Any other
                    // type throws ClassCastException here.
                    getMvpView().showUserDetails((GetUserDetailsResponse) response);
                }
            });
        } else {
            getMvpView().hideProgress();
        }
    }

    @Override
    public void saveUserDetails(final SetUserDetailsRequest detailsRequest) {
        // The locale is written onto the caller's request object, so the request passed in is
        // modified before it is sent.
        detailsRequest.setLocale(getDataManager().getLocale());
        subscribe(getDataManager().setUserDetails(detailsRequest), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // A response that arrives normally can still carry a failure status. In that case
                // the server's message is shown through showErrorMessage2 instead of the success
                // view.
                if (((SetUserDetailsResponse) response).getStatus().isSuccess()) {
                    getMvpView().showSaveSuccess();
                } else {
                    getMvpView().showErrorMessage2(((SetUserDetailsResponse) response).getStatus().getMessage());
                }
            }
        });
    }

    @Override
    public void saveReceiveSales(boolean receiveSales) {
        // The request combines the stored session key and locale with the chosen flag.
        SaveReceiveSalesRequest saveReceiveSalesRequest = new SaveReceiveSalesRequest(getDataManager().getSessionKey(),
                getDataManager().getLocale(),
                receiveSales);
        // The empty view is shown before the request is subscribed.
        getMvpView().showEmptyView();
        subscribe(getDataManager().saveReceiveSales(saveReceiveSalesRequest), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                getMvpView().showReceiveSalesSaved((SaveReceiveSalesResponse) response);
            }
        });
    }

    /**
     * Returns the string stored under the consent id.
     */
    @Override
    public String getConsent(String consentId) {
        return getDataManager().getStringValue(consentId);
    }

    /**
     * Checks only that the key exists, not what value it holds.
     */
    @Override
    public boolean hasConsent(String consentId) {
        return getDataManager().hasKey(consentId);
    }
}
