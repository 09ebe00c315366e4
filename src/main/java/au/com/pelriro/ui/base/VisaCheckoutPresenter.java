/*
 * Drives Visa Checkout for a screen in steps. onVisaLogin fetches the country's settings and, when
 * they enable the wallet, builds the profile and shows the login step. setAmount builds the
 * purchase from the basket's amount and the stored currency, and onVisaPay shows the pay step with
 * it. The wallet answers with a payment summary or a nonce; each becomes a payment transaction
 * handled by the same callback. loginWithVisa signs the wallet's customer in.
 */
package au.com.pelriro.ui.base;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.checkout.CreatePaymentTransaction;
import au.com.pelriro.data.network.model.checkout.CreatePaymentTransactionVco;
import au.com.pelriro.data.network.model.login.LoginVisa;
import au.com.pelriro.utils.CartUtil;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.braintreepayments.api.models.VisaCheckoutNonce;
import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;
import com.pelvinex.checkout.VisaPaymentSummary;
import com.torrezo.genie.utility.config.api.GetAppSettings;
import com.torrezo.genie.utility.config.model.getappsettings.VisaCheckout;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * Visa Checkout beside a screen: the wallet's profile from the country's payment settings, the
 * purchase of the basket's amount, the payment with the summary or nonce the wallet gives, and
 * the sign-in with the wallet's customer.
 */
public class VisaCheckoutPresenter<V extends VisaCheckoutMvpView> extends BasePresenter<V>
        implements VisaCheckoutMvpPresenter<V> {

    /**
     * Set only by onVisaLogin, when the settings enable the wallet; isVisaCheckoutReady tests it.
     */
    private Profile mProfile;
    /**
     * Set by setAmount and cleared by onVisaCancel, so setAmount must run before each onVisaPay.
     */
    private PurchaseInfo.PurchaseInfoBuilder mPurchaseInfoBuilder;

    @Inject
    public VisaCheckoutPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The wallet's profile, when the country's payment settings enable it.
     */
    @Override
    public void onVisaLogin() {
        subscribe(getDataManager().getAppSettings(getDataManager().getCountryId()), new AppApiCallback<GetAppSettings.ResponseValue>() {
            @Override
            public void onSuccess(GetAppSettings.ResponseValue settings) {
                VisaCheckout visaCheckout = settings.d.getValue().getPayments().getVisaCheckout();
                // Boolean.TRUE.equals treats a null flag as off. With no wallet settings, or with
                // the flag off, nothing is shown and the profile stays as it was.
                if (visaCheckout != null && Boolean.TRUE.equals(visaCheckout.getVisaCheckoutEnabled())) {
                    mProfile = new Profile.ProfileBuilder(visaCheckout.getVisaCheckoutApiKey(),
                            visaCheckout.getVisaCheckoutApiUrl()).build();
                    getMvpView().showProfile(mProfile);
                    getMvpView().onCheckoutStep(VisaCheckoutMvpView.VISA_CHECKOUT_LOGIN);
                }
            }
        });
    }

    @Override
    public boolean isVisaCheckoutReady() {
        return mProfile != null;
    }

    @Override
    public void setAmount(Double amount) {
        // BigDecimal.valueOf goes through the double's shortest text, so 49.95 becomes exactly
        // 49.95 rather than its binary expansion. A null amount throws on unboxing.
        mPurchaseInfoBuilder = new PurchaseInfo.PurchaseInfoBuilder(BigDecimal.valueOf(amount), getDataManager().getCurrency());
        getMvpView().onPurchaseInfoBuilt(mPurchaseInfoBuilder);
    }

    @Override
    public void onVisaPay() {
        // Throws if setAmount has not built a purchase since the last cancel.
        getMvpView().showPurchaseInfo(mPurchaseInfoBuilder.build());
        getMvpView().onCheckoutStep(VisaCheckoutMvpView.VISA_CHECKOUT_PAY);
    }

    @Override
    public void onVisaCancel() {
        mPurchaseInfoBuilder = null;
    }

    @Override
    public void onPaymentSummary(VisaPaymentSummary paymentSummary) {
        // On the summary path, the wallet's call id alone identifies the payment.
        subscribe(getDataManager().createPaymentTransactionVco(new CreatePaymentTransactionVco.RequestValue(paymentSummary.getCallId())),
                new PaymentCallback());
    }

    @Override
    public void onNonceReceived(VisaCheckoutNonce nonce) {
        // The card's last two digits and its type are shown before the payment request returns.
        getMvpView().showCardInfo(nonce.getLastTwo(), nonce.getCardType());
        // The nonce path sends null as the first value and passes only the nonce.
        subscribe(getDataManager().createPaymentTransaction(new CreatePaymentTransaction.RequestValue(null, nonce.getNonce())),
                new PaymentCallback());
    }

    /**
     * A paid basket is empty; the view is told the order's number, or why the shop refused.
     */
    private class PaymentCallback extends AppApiCallback<CreatePaymentTransaction.ResponseValue> {
        @Override
        public void onSuccess(CreatePaymentTransaction.ResponseValue response) {
            // A successful payment sets the basket's quantity to zero and shows the order code. A
            // refusal passes the shop's message to showVisaError with no title.
            if (response.getStatus().isSuccess()) {
                CartUtil.setQuantity(0);
                getMvpView().showMessage(response.getStatus().getTransaction().getOrderCode());
            } else {
                getMvpView().showVisaError(null, response.getStatus().getMessage());
            }
        }
    }

    /**
     * Signs in (or up) with the wallet's customer.
     */
    @Override
    public void loginWithVisa(LoginVisa.RequestValue.Data data, String onSignInHeader) {
        subscribe(getDataManager().loginVisa(new LoginVisa.RequestValue(data)), new AppApiCallback<LoginVisa.ResponseValue>() {
            @Override
            public void onSuccess(LoginVisa.ResponseValue response) {
                if (response.isSuccess()) {
                    getDataManager().setCustomer(response.getCustomer());
                    // On refusal, showVisaError receives the header text as its message.
                    getMvpView().showLoginSuccess(data, true, onSignInHeader);
                } else {
                    getMvpView().showVisaError(null, onSignInHeader);
                }
            }
        });
    }
}
