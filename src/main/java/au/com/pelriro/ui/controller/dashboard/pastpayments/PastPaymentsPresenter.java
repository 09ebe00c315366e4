package au.com.pelriro.ui.controller.dashboard.pastpayments;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The Ourpay dashboard's past payments page, as its factory builds it; the dashboard's presenter loads its
 * data.
 */
public class PastPaymentsPresenter<V extends PastPaymentsMvpView> extends BasePresenter<V> implements PastPaymentsMvpPresenter<V> {

    @Inject
    public PastPaymentsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
