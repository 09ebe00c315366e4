/*
 * Contract for orders-screen presenters, where fetchPayments starts loading the payment list.
 */
package au.com.pelriro.ui.controller.orders.orders;

import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface OrdersMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    public void fetchPayments();
}
