/*
 * Handles post-payment decisions from values stored through DataManager: a running count that
 * triggers a shopping prompt, a login check before the rating popup, and a flag that disables it.
 */
package au.com.pelriro.ui.controller.checkout.paymentsuccess;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PaymentSuccessPresenter<V extends PaymentSuccessMvpView> extends BasePresenter<V> implements PaymentSuccessMvpPresenter<V> {

    public static final int countToShowRatePopup = 2;

    @Inject
    public PaymentSuccessPresenter(DataManager dataManager,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onPaymentCompleted() {
        // The stored count rises by one on every completed payment and is saved back after the
        // check; with countToShowRatePopup at 2, the prompt shows at counts 2, 4, 6 and so on.
        int cartItemCount = getDataManager().getCartItemCount() + 1;

        if(cartItemCount % countToShowRatePopup == 0) {
            getMvpView().showShoppingPrompt();
        }

        getDataManager().setCartCount(cartItemCount);
    }

    @Override
    public void maybeShowRatePopup() {
        if (!getDataManager().isLoggedIn()) return;
        getMvpView().showRatePopup();
    }

    @Override
    public void setRatePopupDisabled(boolean disabled) {
        getDataManager().setVerified(disabled);
    }

    @Override
    public boolean isRatePopupEnabled() {
        // Enabled is the inverse of the flag saved by setRatePopupDisabled, so disabling stores
        // true and this then returns false.
        return !getDataManager().isVerified();
    }
}
