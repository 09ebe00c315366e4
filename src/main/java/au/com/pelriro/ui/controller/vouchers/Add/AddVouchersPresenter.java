/*
 * Runs the three voucher actions for an account against the server. Each method shows progress on
 * the view and builds a request holding the account id and the access token read from DataManager.
 * It then passes the resulting call and a callback to the inherited subscribe. On success, the
 * callback casts the response to that action's type and hands it to the matching show method on
 * the view.
 */
package au.com.pelriro.ui.controller.vouchers.Add;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.vouchers.AddAndApplyVoucherByKeyRequest;
import au.com.pelriro.data.network.model.vouchers.AddAndApplyVoucherByKeyResponse;
import au.com.pelriro.data.network.model.vouchers.ApplyVouchersRequest;
import au.com.pelriro.data.network.model.vouchers.ApplyVouchersResponse;
import au.com.pelriro.data.network.model.vouchers.ClearVouchersRequest;
import au.com.pelriro.data.network.model.vouchers.ClearVouchersResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class AddVouchersPresenter<V extends AddVouchersMvpView> extends BasePresenter<V>
        implements AddVouchersMvpPresenter<V> {

    @Inject
    public AddVouchersPresenter(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void applyVouchers(final int accountId, List<String> voucherCodes) {

        // All three actions show the progress before the request is sent.
        getMvpView().showProgress();
        // The access token is read on each call, so a token that changes between calls is used by
        // the next request.
        ApplyVouchersRequest request = new ApplyVouchersRequest(voucherCodes, accountId, getDataManager().getAccessToken());
        subscribe(
                getDataManager().applyVouchers(request), new AppApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The base callback's handling runs before the view is updated.
                        super.onSuccess(response);
                        // This cast relies on applyVouchers emitting an ApplyVouchersResponse; any
                        // other type throws ClassCastException here.
                        getMvpView().showApplyVouchersResponse((ApplyVouchersResponse) response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showApplyError();
                    }
                }
        );
    }

    @Override
    public void clearVouchers(int accountId) {

        getMvpView().showProgress();
        ClearVouchersRequest request = new ClearVouchersRequest(accountId, getDataManager().getAccessToken());
        subscribe(
                getDataManager().clearVouchers(request), new AppApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        getMvpView().showClearVouchersResponse((ClearVouchersResponse) response);
                    }
                }
        );
    }

    @Override
    public void addAndApplyVoucherByKey(int accountId, String voucherCode) {

        getMvpView().showProgress();
        AddAndApplyVoucherByKeyRequest request = new AddAndApplyVoucherByKeyRequest(voucherCode, accountId, getDataManager().getAccessToken());
        subscribe(
                getDataManager().addAndApplyVoucherByKey(request), new AppApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        getMvpView().showAddAndApplyVoucherResponse((AddAndApplyVoucherByKeyResponse) response);
                    }
                }
        );
    }
}
