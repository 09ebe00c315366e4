/*
 * Declares what a presenter can ask the sale-item details screen to do. It can render details with
 * or without a payment-option panel, toggle loading, show errors, show or hide the add-to-cart
 * timer and read its value, and display the current order.
 */
package au.com.pelriro.ui.controller.saleitemdetails;

import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;
import au.com.pelriro.data.network.model.saleitemdetails.GetSaleItemDetailsResponse;
import au.com.pelriro.service.ourpay.Ourpay;
import au.com.pelriro.ui.base.MvpView;

public interface SaleItemDetailsMvpView extends MvpView {
    void showSaleItemDetails(GetSaleItemDetailsResponse details);
    void showSaleItemDetailsWithOurpay(GetSaleItemDetailsResponse details, Ourpay ourpay);
    void setLoading(boolean bool);
    void showError(String errorMessage);
    /**
     * The sale's page (HTML) that loadSaleItemDetails fetched.
     */
    void showSaleDescription(String html);
    void showAddToCartTimer();
    void hideTimer();
    int getTimerValue();

    void showCurrentOrder(Value order);
}
