package au.com.pelriro.ui.controller.checkout.checkouthost;

import au.com.pelriro.ui.base.MvpView;

/**
 * View of the basket tab's host presenter.
 */
public interface CheckoutHostMvpView extends MvpView {
}
