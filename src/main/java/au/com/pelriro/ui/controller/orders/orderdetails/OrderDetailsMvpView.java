/*
 * View contract for order details: receives the loaded payment details for display.
 */
package au.com.pelriro.ui.controller.orders.orderdetails;

import au.com.pelriro.data.network.model.orders.GetOrderPaymentDetails;
import au.com.pelriro.ui.base.MvpView;

public interface OrderDetailsMvpView extends MvpView {

    void showOrderPaymentDetails(GetOrderPaymentDetails.ResponseValue responseValue);

}
