/*
 * Declares the checkout screen callbacks that the presenter drives. These cover showing vouchers,
 * address, payment, items, summary and delivery options, and switching between loading, empty and
 * retry states. The view also answers queries for validation, cart emptiness and its presenter.
 */
package au.com.pelriro.ui.controller.checkout.checkout;

import au.com.pelriro.data.network.model.address.DecorationInfoList;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryAddress;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryOption;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryServicePackageDetail;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Item;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Summary;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Voucher;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.service.ourpay.Ourpay;
import au.com.pelriro.ui.base.MvpView;

import java.util.List;

public interface CheckoutMvpView extends MvpView {
    /**
     * Interface constants are implicitly public static final, so every implementer shares this
     * tag.
     */
    String TAG = "CheckoutController";

    void showVouchers(List<Voucher> vouchers);

    void showAddress(DeliveryAddress address, List<DecorationInfoList> decorationInfoList);

    /**
     * Takes both the card value and the Ourpay object, matching the add-payment view's showPayment
     * signature.
     */
    void showPayment(Value creditCard, Ourpay ourpay);

    void showPaymentMethod(PaymentMethod paymentMethod);

    void showStatus(String status, boolean isValid);

    void updateItems(List<Item> items);

    void showItems(List<Item> items);

    void showSummary(Summary summary);

    void showPaymentMethods(List<PaymentMethod> paymentMethods);

    void showDeliveryOptions(List<DeliveryOption> deliveryOptions, DeliveryServicePackageDetail packageDetail);

    void refreshCart();

    void showValue(Value value);

    /**
     * The flag tells the implementation whether to validate for delivery; the boolean result
     * reports whether the screen's state passed.
     */
    boolean validateState(boolean isDelivery);

    void showEmpty();

    void showRetry();

    void setLoading(boolean isLoading);

    boolean isCartEmpty();

    /**
     * Returns the raw presenter type, so callers get no compile-time check of its view type
     * parameter.
     */
    CheckoutMvpPresenter getPresenter();
}
