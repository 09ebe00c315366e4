/*
 * Declares the checkout presenter's operations for a view of type V. They cover loading the
 * current order, choosing or removing payment values, selecting Ourpay, setting the delivery
 * option, changing item quantities, and paying. The boolean queries report whether an address is
 * present, which payment providers are enabled, whether Ourpay is selected and whether payment can
 * proceed.
 */
package au.com.pelriro.ui.controller.checkout.checkout;

import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;
import au.com.pelriro.ui.custom.ProductQuantityLayout;

public interface CheckoutMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void loadCheckout();

    boolean hasAddress();

    void selectValue(Value value);

    boolean isOurpayEnabled();

    boolean isPaypalEnabled();

    boolean isMasterpassEnabled();

    /**
     * Ourpay ("mypay") pays the basket instead of the saved payment method, when it takes it.
     */
    void selectOurpay();

    boolean isOurpaySelected();

    void removeValue(Value value);

    boolean canPay();

    void onPayClicked();

    void setDeliveryOption(SetDeliveryOption.OptionParameters option);

    void applyQuantity(String sku, String cartItemId, ProductQuantityLayout productQuantityLayout);

    void updateItem(String itemId, int quantity, double price);
}
