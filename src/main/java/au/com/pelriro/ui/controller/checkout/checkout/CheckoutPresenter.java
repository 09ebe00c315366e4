package au.com.pelriro.ui.controller.checkout.checkout;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.address.GetAddresses;
import au.com.pelriro.data.network.model.checkout.AdjustOrderItem;
import au.com.pelriro.data.network.model.checkout.CreatePaymentTransaction;
import au.com.pelriro.data.network.model.checkout.GetCurrentOrder;
import au.com.pelriro.data.network.model.checkout.GetUserPaymentMethods;
import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryAddress;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Item;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.data.network.model.vouchers.MyPayDetails;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.service.ourpay.Ourpay;
import au.com.pelriro.service.ourpay.OurpayState;
import au.com.pelriro.service.ourpay.OurpayStateManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.ui.custom.ProductQuantityLayout;
import au.com.pelriro.utils.CartUtil;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.torrezo.genie.utility.config.api.GetAppSettings;
import com.torrezo.genie.utility.config.api.GetServerSettings;
import com.torrezo.genie.utility.config.model.getappsettings.Payments;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The basket on its way to an order: its lines and their quantities, the delivery address and
 * option, the vouchers and totals, the saved payment method the pay button uses, and the
 * country's payment options. A payment's outcome reaches the view through showStatus: the
 * order's code when it was placed, else the shop's reason.
 */
public class CheckoutPresenter<V extends CheckoutMvpView> extends BasePresenter<V> implements CheckoutMvpPresenter<V> {

    private Value mValue;
    private Payments mPayments;
    private PaymentMethod mPaymentMethod;
    private Ourpay mOurpay;
    /** Set while Ourpay is chosen to pay, instead of the saved payment method. */
    private boolean mOurpaySelected;
    /** The country's ISO code, which the purchase events carry. */
    private String mCountryIso;
    /** Numbers the basket's requests in the order sent, and the baskets handed over by another screen. */
    private int mSent;
    /** The number of the request (or handed-over basket) whose basket is shown. */
    private int mShown;

    @Inject
    public CheckoutPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The basket, the country's payment options and code and the customer's saved payment
     * methods. Only a signed-in customer has a basket.
     */
    @Override
    public void loadCheckout() {
        if (!getDataManager().isLoggedInInMemory()) {
            removeValue(mValue);
            return;
        }
        getMvpView().setLoading(true);
        subscribe(getDataManager().getAppSettings(getDataManager().getCountryId()), new AppApiCallback<GetAppSettings.ResponseValue>() {
            @Override
            public void onSuccess(GetAppSettings.ResponseValue settings) {
                mPayments = settings.d.getValue().getPayments();
                if (mValue != null) {
                    getMvpView().showPayment(mValue, getOurpay(mValue));
                    getMvpView().showValue(mValue);
                }
            }
        });
        subscribe(getDataManager().getServerSettings(getDataManager().getCountryId()), new AppApiCallback<GetServerSettings.ResponseValue>() {
            @Override
            public void onSuccess(GetServerSettings.ResponseValue settings) {
                mCountryIso = settings.d.getValue().getCountry().getIso();
            }
        });
        subscribe(getDataManager().getCurrentOrder(new GetCurrentOrder.RequestValue(getDataManager().getCountryId(),
                getDataManager().getLanguageId())), new OrderCallback());
        subscribe(getDataManager().getUserPaymentMethods(new GetUserPaymentMethods.RequestValue()),
                new AppApiCallback<GetUserPaymentMethods.ResponseValue>() {
                    @Override
                    public void onSuccess(GetUserPaymentMethods.ResponseValue response) {
                        List<PaymentMethod> methods = response.getPaymentMethods();
                        mPaymentMethod = null;
                        for (PaymentMethod method : methods) {
                            if (mPaymentMethod == null || method.isDefault()) {
                                mPaymentMethod = method;
                            }
                        }
                        getMvpView().showPaymentMethods(methods);
                        getMvpView().showPaymentMethod(mPaymentMethod);
                    }
                });
    }

    /**
     * The basket as the shop answered it; a refused answer leaves the one shown, and so does an
     * answer to a request sent before the one whose basket is shown, or before a basket handed over.
     */
    private class OrderCallback extends AppApiCallback<GetCurrentOrder.ResponseValue> {
        private final int mNumber = ++mSent;

        @Override
        public void onSuccess(GetCurrentOrder.ResponseValue response) {
            getMvpView().setLoading(false);
            if (mNumber < mShown) {
                return;
            }
            if (response.getResult().isSuccess()) {
                mShown = mNumber;
                showBasket(response.getResult().getValue());
            } else {
                getMvpView().showErrorMessage(response.getResult().getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            getMvpView().setLoading(false);
            getMvpView().showRetry();
        }
    }

    @Override
    public boolean hasAddress() {
        return mValue != null && mValue.getDeliveryAddress() != null;
    }

    /**
     * Shows this basket whole (another screen may hand it over after changing it); an empty one
     * shows the empty view. An answer to a request sent before then is no longer shown.
     */
    @Override
    public void selectValue(Value value) {
        mShown = ++mSent;
        showBasket(value);
    }

    private void showBasket(Value value) {
        mValue = value;
        int pieces = 0;
        for (Item item : value.getItems()) {
            pieces += item.getQuantity();
        }
        CartUtil.setQuantity(pieces);
        getMvpView().refreshCart();
        if (pieces == 0) {
            getMvpView().showEmpty();
            return;
        }
        getMvpView().showItems(value.getItems());
        showAddress(value.getDeliveryAddress());
        getMvpView().showVouchers(value.getVouchers());
        getMvpView().showDeliveryOptions(value.getDeliveryOptions(), value.getDeliveryServicePackageDetail());
        getMvpView().showSummary(value.getSummary());
        getMvpView().showPayment(value, getOurpay(value));
        getMvpView().showValue(value);
    }

    /**
     * The basket's delivery address; without one, the form of a new address follows.
     */
    private void showAddress(DeliveryAddress address) {
        getMvpView().showAddress(address, null);
        if (address == null) {
            subscribe(getDataManager().getAddresses(new GetAddresses.RequestValues(getDataManager().getLocale())),
                    new AppApiCallback<GetAddresses.ResponseValue>() {
                        @Override
                        public void onSuccess(GetAddresses.ResponseValue response) {
                            getMvpView().showAddress(null, response.getStatus().getDecorationInfoList());
                        }
                    });
        }
    }

    /**
     * Ourpay for this basket's total as the shop answers it (available, or its error code, and
     * the amounts it takes), in the state and with the message the checkout shows; disabled where
     * the country does not offer it.
     */
    private Ourpay getOurpay(Value value) {
        MyPayDetails details = value.getMyPayDetails();
        mOurpay = new Ourpay();
        mOurpay.setState(OurpayState.ONCART);
        mOurpay.setAmount(String.valueOf(value.getSummary().getTotal()));
        mOurpay.setAvailable(Boolean.TRUE.equals(details.getEnabled()));
        mOurpay.setMessage(details.getReasonCode());
        mOurpay.setMinAmount(details.getPaymentConditions().getMinAmountThreshold());
        mOurpay.setMaxAmount(details.getPaymentConditions().getMaxAmountThreshold());
        OurpayStateManager.applyPaymentState(mOurpay, isOurpayEnabled());
        mOurpaySelected &= mOurpay.isAvailable();
        return mOurpay;
    }

    @Override
    public void selectOurpay() {
        mOurpaySelected = mOurpay.isAvailable();
        getMvpView().showPayment(mValue, mOurpay);
        getMvpView().showValue(mValue);
    }

    @Override
    public boolean isOurpaySelected() {
        return mOurpaySelected;
    }

    @Override
    public boolean isOurpayEnabled() {
        return mPayments != null && mPayments.getMyPay() != null && Boolean.TRUE.equals(mPayments.getMyPay().getEnabled());
    }

    @Override
    public boolean isPaypalEnabled() {
        return mPayments != null && mPayments.getPayPal() != null && Boolean.TRUE.equals(mPayments.getPayPal().getEnabled());
    }

    @Override
    public boolean isMasterpassEnabled() {
        return mPayments != null && mPayments.getMasterPass() != null && Boolean.TRUE.equals(mPayments.getMasterPass().getEnabled());
    }

    /**
     * The basket is gone (paid, or no customer): the empty view shows.
     */
    @Override
    public void removeValue(Value value) {
        if (value == mValue) {
            mValue = null;
            CartUtil.setQuantity(0);
            getMvpView().refreshCart();
            getMvpView().showEmpty();
        }
    }

    /**
     * A basket with lines, an address, a delivery option and a payment method (or Ourpay) can be
     * paid.
     */
    @Override
    public boolean canPay() {
        return mValue != null && !mValue.getItems().isEmpty() && hasAddress()
                && mValue.getDeliveryServicePackageDetail() != null && (mPaymentMethod != null || mOurpaySelected);
    }

    /**
     * Pays the basket with the saved payment method, or with Ourpay when chosen, once the view
     * finds nothing missing.
     */
    @Override
    public void onPayClicked() {
        if (!getMvpView().validateState(mValue != null && mValue.getDeliveryServicePackageDetail() != null) || !canPay()) {
            return;
        }
        final HashMap<String, Object> params = new HashMap<>();
        int pieces = 0;
        for (Item item : mValue.getItems()) {
            pieces += item.getQuantity();
        }
        final String paymentType = mOurpaySelected ? OurpayStateManager.PAYMENT_TYPE_MYPAY : mPaymentMethod.getCardType();
        params.put("PAYMENT_METHOD_TYPE", paymentType);
        params.put("NUMBER_OF_ITEMS", pieces);
        params.put("PRICE", mValue.getSummary().getTotal());
        params.put("COUNTRY_ID", mCountryIso);
        logEvent(Events.InitiateCheckout, params);

        CreatePaymentTransaction.RequestValue request = new CreatePaymentTransaction.RequestValue(mOurpaySelected ? null : mPaymentMethod.getId(), null);
        request.paymentType = paymentType;
        getMvpView().setLoading(true);
        subscribe(getDataManager().createPaymentTransaction(request),
                new AppApiCallback<CreatePaymentTransaction.ResponseValue>() {
                    @Override
                    public void onSuccess(CreatePaymentTransaction.ResponseValue response) {
                        getMvpView().setLoading(false);
                        boolean placed = response.getStatus().isSuccess();
                        params.put("PAYMENT_OPTION", paymentType);
                        params.put("IS_NEW_USER", Boolean.FALSE);
                        params.put("RESULT", placed);
                        logEvent(Events.PurchaseEvent, params);
                        if (placed) {
                            removeValue(mValue);
                            getMvpView().showStatus(response.getStatus().getTransaction().getOrderCode(), true);
                        } else {
                            getMvpView().showStatus(response.getStatus().getMessage(), false);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        getMvpView().setLoading(false);
                    }
                });
    }

    /**
     * The checkout's events need the country's code they carry; without it they are not sent (a
     * payment asked for before the country's settings came carries none).
     */
    private void logEvent(Events event, HashMap<String, Object> params) {
        if (params.get("COUNTRY_ID") != null) {
            DataCollector.logEvent(event, params);
        }
    }

    @Override
    public void setDeliveryOption(SetDeliveryOption.OptionParameters option) {
        SetDeliveryOption request = new SetDeliveryOption();
        request.setSessionKey(getDataManager().getSessionKey());
        request.setLocale(getDataManager().getLocale());
        request.setOptionType(0);
        request.setOptionParameters(option);
        getMvpView().setLoading(true);
        subscribe(getDataManager().setDeliveryOption(request), new OrderCallback());
    }

    /**
     * The line takes the quantity its chooser shows.
     */
    @Override
    public void applyQuantity(String sku, String cartItemId, ProductQuantityLayout productQuantityLayout) {
        double price = 0;
        for (Item item : mValue.getItems()) {
            if (item.getId().equals(cartItemId)) {
                price = item.getPrice();
            }
        }
        updateItem(cartItemId, productQuantityLayout.getQuantity(), price);
    }

    /**
     * Sets a line's quantity (0 takes it out); if the shop refuses, the lines show as they were.
     */
    @Override
    public void updateItem(String itemId, int quantity, double price) {
        getMvpView().setLoading(true);
        final int number = ++mSent;
        subscribe(getDataManager().adjustOrderItem(itemId, new AdjustOrderItem.RequestValue(quantity)),
                new AppApiCallback<GetCurrentOrder.ResponseValue>() {
                    @Override
                    public void onSuccess(GetCurrentOrder.ResponseValue response) {
                        getMvpView().setLoading(false);
                        if (!response.getResult().isSuccess()) {
                            getMvpView().updateItems(mValue.getItems());
                            getMvpView().showErrorMessage(response.getResult().getMessage());
                        } else if (number > mShown) {
                            mShown = number;
                            showBasket(response.getResult().getValue());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        getMvpView().setLoading(false);
                        getMvpView().updateItems(mValue.getItems());
                    }
                });
    }
}
