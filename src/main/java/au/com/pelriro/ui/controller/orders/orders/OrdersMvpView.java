/*
 * View contract for the orders screen, where showPayments receives the payment items loaded by the
 * presenter.
 */
package au.com.pelriro.ui.controller.orders.orders;

import au.com.pelriro.data.network.model.orders.GetPaymentsList;
import au.com.pelriro.ui.base.MvpView;

import java.util.ArrayList;

public interface OrdersMvpView extends MvpView {

    void showPayments(ArrayList<GetPaymentsList.ResponseValue.PaymentItem> paymentsList);
}
