package au.com.pelriro.ui.controller.home;

import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

/**
 * An interface for Presenter
 *
 */

public interface HomeMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    // check if the cart is empty
    boolean isCartEmpty();

    // refresh the state of the cart
    void refreshCart();

    /**
     * HomePresenter resets this by setting consent given to false.
     */
    void clearPendingState();

    // check for user logged in state
    boolean isUserLoggedIn();
}
