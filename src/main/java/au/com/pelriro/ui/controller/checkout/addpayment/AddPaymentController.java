/*
 * Screen for entering a new card during checkout. It extends VisaCheckoutController, so it also
 * implements that base's wallet callbacks, most of them left empty here. The presenter is attached
 * in onCreateView and supplies the basket through showPayment. setupViews hides the wallet
 * buttons, makes every card field required, and on each validity change hands the holder's name
 * and expiry to the presenter's check. The pay button is enabled only when the form and that check
 * both pass, and a tap passes the card to the activity.
 */
package au.com.pelriro.ui.controller.checkout.addpayment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;
import au.com.pelriro.data.network.model.login.LoginVisa;
import au.com.pelriro.service.ourpay.Ourpay;
import au.com.pelriro.ui.controller.visacheckout.VisaCheckoutController;
import au.com.pelriro.utils.BundleBuilder;
import au.com.pelriro.utils.CurrencyUtil;

import butterknife.BindView;

import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.cardform.view.CardForm;
import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;

import javax.inject.Inject;

/**
 * A new card for the basket: the card form and the basket's ways to pay. The pay button is
 * enabled once the form holds a valid card; it pays the basket with the card, which MainActivity
 * has the payment provider tokenize.
 */
public class AddPaymentController extends VisaCheckoutController implements AddPaymentMvpView {

    @Inject
    AddPaymentMvpPresenter<AddPaymentMvpView> mPresenter;

    @BindView(R.id.card_form)
    CardForm mCardForm;
    @BindView(R.id.partial_checkout_button_holder)
    View mButtonHolder;
    @BindView(R.id.partial_checkout_button_pay)
    Button mPayButton;
    @BindView(R.id.partial_checkout_button_paypal_text)
    TextView mTextPaypal;
    @BindView(R.id.partial_checkout_button_paypal)
    RelativeLayout mPaypalButton;
    @BindView(R.id.partial_checkout_button_paypal_credit)
    RelativeLayout mPaypalCreditButton;
    @BindView(R.id.partial_checkout_button_masterpass)
    RelativeLayout mMasterpassButton;
    @BindView(R.id.partial_checkout_ourpay_panel_holder)
    LinearLayout mOurpayHolder;
    @BindView(R.id.add_payment_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.partial_toolbar_title)
    TextView mViewAddressToolarTitle;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mViewAddressRightOption;

    /**
     * Nothing is passed in, so the argument Bundle stays empty.
     */
    public static AddPaymentController newInstance() {
        return new AddPaymentController(new BundleBuilder(new Bundle()).build());
    }

    public AddPaymentController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_add_payment, container, false);
        // The component must fill mPresenter before onAttach is called on it.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        setupViews(view);
    }

    @Override
    protected void setupViews(View view) {
        mViewAddressToolarTitle.setText(getString(R.string.add_payment_title));
        mViewAddressRightOption.setVisibility(View.GONE);
        // Only the card form pays on this screen, so the wallet buttons that the shared checkout
        // layout holds are hidden.
        mPaypalButton.setVisibility(View.GONE);
        mPaypalCreditButton.setVisibility(View.GONE);
        mMasterpassButton.setVisibility(View.GONE);
        // The button starts disabled and is switched only by the validity listener below.
        mPayButton.setEnabled(false);
        // The card is read from the form's fields at the moment of the tap, not from the values
        // checked when the form last turned valid.
        mPayButton.setOnClickListener(v -> mActivity.payWithCard(new CardBuilder().cardNumber(mCardForm.getCardNumber())
                .expirationMonth(mCardForm.getExpirationMonth()).expirationYear(mCardForm.getExpirationYear())
                .cvv(mCardForm.getCvv()).cardholderName(mCardForm.getCardholderName())));
        // Card number, expiry, CVV and cardholder name are all required; setup binds the form to
        // the activity.
        mCardForm.cardRequired(true).expirationRequired(true).cvvRequired(true)
                .cardholderName(CardForm.FIELD_REQUIRED).setup(mActivity);
        // The listener receives the form's validity. The presenter rechecks only when the form is
        // valid, and otherwise its last answer stays as it was.
        mCardForm.setOnCardFormValidListener(valid -> {
            if (valid) {
                // Example: month "07" and year "27" reach addPayment as 7 and 2027.0, because the
                // year goes through expiryYear first.
                mPresenter.addPayment(mCardForm.getCardholderName(), Integer.parseInt(mCardForm.getExpirationMonth()),
                        Double.parseDouble(expiryYear(mCardForm.getExpirationYear())));
            }
            // Both must hold: with an invalid form the button is off, whatever the presenter last
            // decided.
            mPayButton.setEnabled(valid && mPresenter.isFormValid());
        });
    }

    /** The form gives the year in two or four digits. */
    private static String expiryYear(String year) {
        // Only two-digit years are widened into this century, so "29" becomes "2029"; any other
        // length, such as "2029", is returned unchanged.
        return year.length() == 2 ? "20" + year : year;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * The basket's amount on the pay button; Ourpay's panel when the basket may pay with it.
     */
    @Override
    public void showPayment(Value value, Ourpay ourpay) {
        // Without a basket or a summary, the button keeps its current text.
        if (value != null && value.getSummary() != null) {
            // The total is formatted from its string form, e.g. a total of 42.5 reaches
            // CurrencyUtil.format as "42.5".
            mPayButton.setText(getResources().getString(R.string.add_payment_pay,
                    CurrencyUtil.format(String.valueOf(value.getSummary().getTotal()))));
        }
        // A null ourpay hides the panel, and the presenter always passes null.
        mOurpayHolder.setVisibility(ourpay == null ? View.GONE : View.VISIBLE);
    }

    void onBackPressed() {
        getRouter().popController(this);
    }

    /**
     * Reads the card with the camera, where the device can.
     */
    void launchCamera() {
        // Scanning is attempted only where the form reports it available; otherwise the tap does
        // nothing.
        if (mCardForm.isCardScanningAvailable()) {
            mCardForm.scanCard(mActivity);
        }
    }

    /**
     * The Visa Checkout login, profile, purchase and card-info steps have nothing to show on this
     * screen, so these overrides are empty.
     */
    @Override
    public void showLoginSuccess(LoginVisa.RequestValue.Data data, boolean b, String password) {
    }

    @Override
    public void showProfile(Profile profile) {
    }

    @Override
    public void onPurchaseInfoBuilt(PurchaseInfo.PurchaseInfoBuilder purchaseInfoBuilder) {
    }

    @Override
    public void showPurchaseInfo(PurchaseInfo purchaseInfo) {
    }

    @Override
    public void showVisaError(String code, String description) {
        // Only the description is shown, and the code is dropped.
        showErrorMessage(description);
    }

    @Override
    public void showMessage(String s) {
        // Messages appear as a toast through the activity rather than in the screen.
        mActivity.showToast(s);
    }

    @Override
    public void showCardInfo(String lastFour, String cardBrand) {
    }

    @Override
    public void onCheckoutStep(int step) {
    }
}
