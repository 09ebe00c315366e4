package au.com.pelriro.ui.controller.checkout.checkouthost;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The basket tab's host presenter, as its factory builds it; the host itself works through the
 * checkout presenter.
 */
public class CheckoutHostPresenter<V extends CheckoutHostMvpView> extends BasePresenter<V> {

    @Inject
    public CheckoutHostPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
