package au.com.pelriro.ui.controller.dashboard.paymentplans;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The Ourpay dashboard's payment plans page, as its factory builds it; the dashboard's presenter loads its
 * data.
 */
public class PaymentPlansPresenter<V extends PaymentPlansMvpView> extends BasePresenter<V> implements PaymentPlansMvpPresenter<V> {

    @Inject
    public PaymentPlansPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
