/*
 * Presenter for the home screen that answers cart and login queries from shared state and
 * refreshes the cart count from the data layer. refreshCart fetches the basket quantity on the io
 * scheduler, then on the ui scheduler writes it into CartUtil and asks the view to redraw its
 * badge. isCartEmpty therefore reflects the last successful refresh.
 */
package au.com.pelriro.ui.controller.home;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.CartUtil;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class HomePresenter<V extends HomeMvpView> extends BasePresenter<V>
        implements HomeMvpPresenter<V> {

    @Inject
    public HomePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
    
    // request current state of the cart
    // if successful update the cart state and cart badge
    @Override
    public void refreshCart() {
        // Adding the subscription to the composite disposable lets it be disposed together with
        // the presenter's other subscriptions.
        getCompositeDisposable().add(getDataManager()
                .getBasketQuantity()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(basketQuantityResponse -> {
                    // A response that arrives after the view has detached is dropped, so CartUtil
                    // is not updated in that case either.
                    if (isViewAttached()) {
                        // update the cart state and cart badge
                        CartUtil.updateCart(basketQuantityResponse.getData());
                        getMvpView().updateCartBadge();
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideProgress();

                    // Only ANError failures reach handleApiError; any other throwable ends once
                    // the progress indicator is hidden.
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    }
                }));
    }

    @Override
    public boolean isUserLoggedIn() {
        return getDataManager().isLoggedInInMemory();
    }

    @Override
    public boolean isCartEmpty() {
        // Reads the shared CartUtil quantity: a quantity of 3 gives false, and 0 gives true.
        return CartUtil.getQuantity() == 0;
    }

    /*
    set consent given to false
     */
    @Override
    public void clearPendingState() {
        getDataManager().setConsentGiven(false);
    }
}
