/*
 * Fetches one return's details by its ID and hands them to an attached view. loadReturnDetails
 * wraps the ID in a request and runs the data-manager call on the io scheduler. Results come back
 * on the ui scheduler, where progress is hidden before either the response body or an error
 * message is shown. The subscription joins the CompositeDisposable inherited from BasePresenter,
 * so disposing that container cancels a pending request.
 */
package au.com.pelriro.ui.controller.returns.returndetails;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailRequest;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ReturnDetailsPresenter<V extends ReturnDetailsMvpView> extends BasePresenter<V>
        implements ReturnDetailsMvpPresenter<V> {

    @Inject
    public ReturnDetailsPresenter(DataManager dataManager,
                                  SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadReturnDetails(String returnID) {
        // The request object carries only the ID passed in; the ID is not checked here.
        GetReturnDetailRequest getReturnDetailRequest = new GetReturnDetailRequest(returnID);
        // subscribeOn moves the network call off the main thread, and observeOn brings both
        // callbacks back to the UI thread, where view methods are called.
        getCompositeDisposable().add(
                getDataManager().getReturnDetail(getReturnDetailRequest)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                getReturnDetailsResponse -> {
                                    // The response can arrive after the view has detached, so each
                                    // view call is guarded; with no view attached the result is
                                    // dropped and hideProgress is not called.
                                    if (isViewAttached()) {
                                        getMvpView().hideProgress();
                                        getMvpView().showReturnDetails(getReturnDetailsResponse.getBody());
                                    }
                                }, throwable -> {
                                    if (isViewAttached()) {
                                        getMvpView().hideProgress();
                                        getMvpView().showErrorMessage(throwable.getMessage());
                                        // Network-library errors also go to the base handler after
                                        // the generic message is shown; any other throwable only
                                        // shows its message.
                                        if (throwable instanceof ANError) {
                                            handleApiError((ANError) throwable);
                                        }
                                    }
                                }
                        )
        );
    }
}
