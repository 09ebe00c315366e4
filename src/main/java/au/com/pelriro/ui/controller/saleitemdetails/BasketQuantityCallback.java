/*
 * Handles the reply to the basket-quantity request made after an add-to-cart succeeds. On success
 * it stores the returned quantity through CartUtil and has the presenter's view show the
 * add-to-cart timer. On error it shows the message on the view and passes ANError failures to the
 * presenter's handleApiError.
 */
package au.com.pelriro.ui.controller.saleitemdetails;

import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.checkout.BasketQuantityResponse;
import au.com.pelriro.utils.CartUtil;

import com.androidnetworking.error.ANError;

/**
 * Updates the stored basket quantity and starts the add-to-cart timer, for the presenter whose
 * add-to-cart succeeded.
 */
class BasketQuantityCallback extends AppApiCallback {
    /**
     * Set once in the constructor; the view is read from it at callback time, not when the
     * callback is built.
     */
    SaleItemDetailsPresenter presenter;

    BasketQuantityCallback(SaleItemDetailsPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(Object basket) {
        super.onSuccess(basket);
        // The cast expects a BasketQuantityResponse; any other payload type throws
        // ClassCastException here.
        CartUtil.setQuantity(((BasketQuantityResponse) basket).getQuantity());
        ((SaleItemDetailsMvpView)presenter.getMvpView()).showAddToCartTimer();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getMvpView().showErrorMessage(e.getMessage());

        if (e instanceof ANError) {
            ANError error = (ANError)e;
            presenter.handleApiError(error);
        }
    }
}
