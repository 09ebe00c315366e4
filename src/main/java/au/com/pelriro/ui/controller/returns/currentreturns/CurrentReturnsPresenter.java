/*
 * Loads current returns and single-return details through DataManager and hands each result to the
 * view. setFilter echoes its values back to the view without making a request. Both fetches go
 * through the base presenter's subscribe with an AppApiCallback that overrides only onSuccess, so
 * failures get the base callback's handling alone.
 */
package au.com.pelriro.ui.controller.returns.currentreturns;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.returns.currentreturn.CurrentReturnResponseBody;
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailRequest;
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailsResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CurrentReturnsPresenter<V extends CurrentReturnsMvpView> extends BasePresenter<V> implements CurrentReturnsMvpPresenter<V> {

    @Inject
    public CurrentReturnsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchCurrentReturns() {
        subscribe(getDataManager().getCurrentReturn(), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The base callback runs first. The cast then requires getCurrentReturn to emit a
                // CurrentReturnResponseBody, or it throws ClassCastException.
                super.onSuccess(response);
                getMvpView().showCurrentReturns((CurrentReturnResponseBody) response);
            }
        });
    }

    @Override
    public void fetchReturnDetails(GetReturnDetailRequest request) {
        subscribe(getDataManager().getReturnDetail(request), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // Details arrive wrapped in a response, and only getBody() reaches the view.
                GetReturnDetailsResponse detailsResponse = (GetReturnDetailsResponse) response;
                getMvpView().showReturnDetails(detailsResponse.getBody());
            }
        });
    }

    @Override
    public void setFilter(int page, int pageSize, String query, String status, String startDate, String endDate, String sortBy, String sortDir) {
        // Nothing is stored or checked here; the view receives the same eight values in the same
        // order.
        getMvpView().showFilter(page, pageSize, query, status, startDate, endDate, sortBy, sortDir);
    }
}
