package au.com.pelriro.ui.controller.dashboard.details;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The Ourpay dashboard's payment details page, as its factory builds it; the dashboard's presenter loads its
 * data.
 */
public class PaymentDetailsPresenter<V extends PaymentDetailsMvpView> extends BasePresenter<V> implements PaymentDetailsMvpPresenter<V> {

    @Inject
    public PaymentDetailsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
