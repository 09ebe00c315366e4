/*
 * Presenter contract for the order details screen: a single call that loads an order's payment
 * details from request values.
 */
package au.com.pelriro.ui.controller.orders.orderdetails;

import au.com.pelriro.data.network.model.orders.GetOrderPaymentDetails;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface OrderDetailsMvpPresenter <V extends MvpView> extends MvpPresenter<V> {

    void fetchOrderPaymentDetails(GetOrderPaymentDetails.RequestValues requestValues);

}
