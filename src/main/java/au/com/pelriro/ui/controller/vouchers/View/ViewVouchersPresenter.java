/*
 * Fetches a logged-in user's vouchers from two services and passes the combined result to the
 * view. Both requests use one locale-based request object and subscribe on the IO scheduler. Their
 * responses are zipped into a pair, which reaches the view on the UI scheduler. The subscription
 * goes into the presenter's shared CompositeDisposable.
 */
package au.com.pelriro.ui.controller.vouchers.View;

import android.support.v4.util.Pair;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.model.vouchers.GetUserVoucherResponse;
import au.com.pelriro.data.network.model.vouchers.GetUserVouchersRequest;
import au.com.pelriro.data.network.model.vouchers.GetVouchersResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

public class ViewVouchersPresenter <V extends ViewVouchersMvpView>  extends BasePresenter<V> implements ViewVouchersMvpPresenter<V>  {
    @Inject
    public ViewVouchersPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadVouchers() {
        // When no user is logged in, the method returns at once: no progress is shown and the view
        // gets no callback.
        if (getDataManager().isLoggedIn()) {
            GetUserVouchersRequest getUserVoucherRequest = new GetUserVouchersRequest(getDataManager().getLocale());
            // subscribeOn only sets where the request will run; no call is made until the zipped
            // observable is subscribed below.
            Observable<GetUserVoucherResponse> getVoucherObservable =
                    applyIoScheduler(getDataManager().getUserVoucher(getUserVoucherRequest));

            Observable<GetVouchersResponse> getVouchersResponseObservable =
                    applyIoScheduler(getDataManager().getVouchers(getUserVoucherRequest));

            // Combine both responses into a pair of the user's vouchers and the full voucher response
            Observable<Pair<List<GetUserVoucherResponse.Voucher>, GetVouchersResponse>> mergedObservable = Observable.zip(getVoucherObservable, getVouchersResponseObservable, new BiFunction<GetUserVoucherResponse, GetVouchersResponse, Pair<List<GetUserVoucherResponse.Voucher>, GetVouchersResponse>>() {
                // zip waits for one response from each source before calling this function. If
                // either source fails, the error handler receives that failure and the success
                // path does not run.
                @Override
                public Pair<List<GetUserVoucherResponse.Voucher>, GetVouchersResponse> apply(@NonNull GetUserVoucherResponse response1, @NonNull GetVouchersResponse response2) throws Exception {
                    // Only the voucher list is taken from the first response, while the second
                    // response is passed on whole. An exception thrown here, such as from a null
                    // vouchers field, also ends in the error handler.
                    return new Pair<>(response1.vouchers.getVouchers(), response2);
                }
            });

            // The progress shows until both answers are in.
            getMvpView().showProgress();
            // observeOn moves both callbacks onto the UI scheduler. The isViewAttached checks skip
            // the view if it detached while the requests were running.
            getCompositeDisposable().add(mergedObservable.observeOn(getSchedulerProvider().ui()).subscribe(vouchersPair -> {
                if (isViewAttached()) {
                    getMvpView().hideProgress();
                    getMvpView().showVouchers(vouchersPair);
                }
            }, (e) -> {
                if (isViewAttached()) {
                    getMvpView().hideProgress();

                    // Only the error's cause is tested. In those network cases showNetworkError is
                    // called in addition to showErrorMessage, not in its place.
                    if (e.getCause() instanceof SocketTimeoutException
                            || e.getCause() instanceof UnknownHostException) {
                        getMvpView().showNetworkError();
                    }
                    getMvpView().showErrorMessage(e.getMessage());
                }
            }));
        }
    }

    /**
     * Used for both requests so they share the same IO scheduler.
     */
    private <T> Observable<T> applyIoScheduler(Observable<T> observable) {
        return observable.subscribeOn(getSchedulerProvider().io());
    }
}
