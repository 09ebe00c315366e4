/*
 * Checkout screen, normally opened inside the basket's tab. The presenter is attached in
 * onCreateView. setupViews wires each section's tap to a child screen, then starts both the
 * checkout load and the Visa Checkout login. The presenter answers section by section through the
 * show callbacks, and showValue stores the whole basket in mValue, which the voucher, PayPal,
 * Ourpay, success and Visa Checkout paths read later. Paying goes through the presenter's
 * onPayClicked and ends in showStatus. The Visa Checkout callbacks set up its SDK, fill the
 * purchase info from mValue, and start its screen.
 */
package au.com.pelriro.ui.controller.checkout.checkout;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.address.DecorationInfoList;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryAddress;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryOption;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryServicePackageDetail;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Item;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Summary;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Voucher;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.data.network.model.login.LoginVisa;
import au.com.pelriro.service.ourpay.Ourpay;
import au.com.pelriro.service.ourpay.OurpayGraph;
import au.com.pelriro.service.ourpay.OurpayState;
import au.com.pelriro.ui.base.VisaCheckoutMvpView;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressController;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressController;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentController;
import au.com.pelriro.ui.controller.checkout.checkout.adapter.CheckoutItemAdapter;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsController;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationController;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController;
import au.com.pelriro.ui.controller.masterpass.MasterpassController;
import au.com.pelriro.ui.controller.visacheckout.VisaCheckoutController;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersController;
import au.com.pelriro.utils.BundleBuilder;
import au.com.pelriro.utils.CurrencyUtil;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;
import com.pelvinex.checkout.VisaCheckoutSdk;
import com.pelvinex.checkout.widget.VisaCheckoutButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The checkout beside the basket's lines: the delivery address, the delivery option, the
 * payment method, the vouchers, the totals and the ways to pay (the saved card, Masterpass,
 * Ourpay, Visa Checkout). Its screens open over the basket's tab.
 */
public class CheckoutController extends VisaCheckoutController implements CheckoutMvpView {

    /** The request code of the Visa Checkout screen; MainActivity takes its result. */
    public static final int REQUEST_VISA_CHECKOUT = 0x7A01;

    @Inject
    CheckoutMvpPresenter<CheckoutMvpView> mPresenter;

    @BindView(R.id.controller_checkout_recyclerview_items)
    RecyclerView mRecyclerView;
    @BindView(R.id.partial_checkout_address_container_layout)
    ViewGroup mAddressContainerLayout;
    @BindView(R.id.partial_checkout_payment_container_layout)
    ViewGroup mPaymentContainerLayout;
    @BindView(R.id.partial_checkout_voucher_container_layout)
    ViewGroup mVoucherContainerLayout;
    @BindView(R.id.partial_checkout_address_new_address)
    ViewGroup mAddNewAddressLayout;
    @BindView(R.id.partial_checkout_payment_new_payment)
    ViewGroup mAddNewPaymentLayout;
    @BindView(R.id.partial_checkout_voucher_new_code)
    ViewGroup mAddNewVoucherLayout;
    @BindView(R.id.partial_checkout_summary_subtotal)
    TextView mSummarySubtotalTextView;
    @BindView(R.id.partial_checkout_summary_voucher)
    TextView mSummaryVoucherTextView;
    @BindView(R.id.partial_checkout_summary_shipping_fee)
    TextView mSummaryShippingFeeTextView;
    @BindView(R.id.partial_checkout_summary_shipping_fee_container)
    ViewGroup mSummaryShippingFeeContainer;
    @BindView(R.id.partial_checkout_summary_tax)
    TextView mSummaryTaxTextView;
    @BindView(R.id.partial_checkout_summary_tax_container)
    ViewGroup mSummaryTaxContainer;
    @Nullable
    @BindView(R.id.partial_checkout_summary_ourpay_select_price)
    TextView mSummaryOurpaySelectPriceTextView;
    @Nullable
    @BindView(R.id.partial_checkout_summary_ourpay_select_container)
    ViewGroup mSummaryOurpaySelectContainer;
    @BindView(R.id.partial_checkout_summary_voucher_container)
    ViewGroup mVoucherValueContainer;
    @BindView(R.id.partial_checkout_voucher_value_text_view)
    TextView mVoucherValueTextView;
    @Nullable
    @BindView(R.id.partial_checkout_voucher_promo_code_text_view)
    TextView mVoucherPromoCodeTextView;
    @BindView(R.id.partial_checkout_address_container)
    ViewGroup mAddressLayout;
    @BindView(R.id.partial_checkout_payment_container)
    ViewGroup mPaymentLayout;
    @BindView(R.id.partial_checkout_summary_container)
    ViewGroup mSummaryLayout;
    @BindView(R.id.partial_checkout_summary_total)
    TextView mSummaryTotalTextView;
    @BindView(R.id.partial_checkout_address_change)
    View mAddressChangeView;
    @BindView(R.id.partial_checkout_payment_change)
    View mPaymentChangeView;
    @BindView(R.id.partial_checkout_button_holder)
    View mButtonHolder;
    @BindView(R.id.partial_checkout_button_pay)
    Button mPayButton;
    @BindView(R.id.partial_checkout_button_paypal)
    RelativeLayout mPaypalButton;
    @BindView(R.id.partial_checkout_button_paypal_credit)
    RelativeLayout mPaypalCreditButton;
    @BindView(R.id.partial_checkout_button_masterpass)
    RelativeLayout mMasterpassButton;
    @BindView(R.id.partial_checkout_ourpay_panel_holder)
    LinearLayout mOurpayHolder;
    @Nullable
    @BindView(R.id.controller_checkout_orders_label)
    TextView mOrdersLabel;
    @Nullable
    @BindView(R.id.no_cart_items_layout)
    RelativeLayout mNoCartItemsLayout;
    @BindView(R.id.controller_checkout_container)
    ViewGroup mCheckoutContainer;
    @BindView(R.id.partial_toolbar_left_view)
    View mToolbarLeftButton;
    @BindView(R.id.partial_toolbar_title)
    TextView mTitleTextView;
    @BindView(R.id.partial_toolbar_right_view)
    ImageButton mToolbarRightButton;
    @BindView(R.id.checkout_scrollview)
    NestedScrollView mNestedScrollView;
    @Nullable
    @BindView(R.id.delivery_option_root_layout)
    ViewGroup mDeliveryOptionRootLayout;
    @Nullable
    @BindView(R.id.delivery_option_non_ourpay_text_view)
    TextView mDeliveryOptionTypeText;
    @Nullable
    @BindView(R.id.delivery_option_ourpay_select_container)
    ViewGroup mDeliveryOptionTypeOurPay;
    @Nullable
    @BindView(R.id.delivery_option_price_text_view)
    TextView mDeliveryOptionPriceTextView;
    @Nullable
    @BindView(R.id.delivery_option_ourpay_select_description_text_view)
    TextView mDeliveryOptionOurpaySelectDescriptionTextView;

    /**
     * Looked up by id in setupViews rather than bound, and made visible by showProfile once the
     * SDK reports success.
     */
    private VisaCheckoutButton mVisaCheckoutButton;
    /**
     * Created in setupViews, so isCartEmpty and the item callbacks rely on the view having been
     * created.
     */
    private CheckoutItemAdapter mAdapter;
    /** The basket as last shown, for Visa Checkout. */
    private Value mValue;
    /** The form of a new address, when the basket has none. */
    private List<DecorationInfoList> mAddressForm;

    public static CheckoutController newInstance() {
        return new CheckoutController(new BundleBuilder(new Bundle()).build());
    }

    public CheckoutController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_checkout, container, false);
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
        // The adapter gets the presenter itself, so actions on a row go straight to it.
        mAdapter = new CheckoutItemAdapter(mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mVisaCheckoutButton = view.findViewById(R.id.checkout_visa_checkout_button);
        // Every section opens through open, so its screen stacks over the basket's tab rather than
        // inside this one.
        mPaymentChangeView.setOnClickListener(v -> open(PaymentSelectController.newInstance()));
        mAddNewPaymentLayout.setOnClickListener(v -> open(AddPaymentController.newInstance()));
        mAddressChangeView.setOnClickListener(v -> open(new ViewAddressController()));
        // A new address can be added only once showAddress has supplied the form's fields; until
        // then the tap does nothing. This screen is set as the form's target controller, so the
        // form can reach back to it.
        mAddNewAddressLayout.setOnClickListener(v -> {
            if (mAddressForm != null) {
                Controller form = AddNewAddressController.newInstance(mAddressForm);
                form.setTargetController(this);
                open(form);
            }
        });
        // Passes the basket's current vouchers, as last stored by showValue.
        mAddNewVoucherLayout.setOnClickListener(v -> open(AddVouchersController.newInstance(mValue.getVouchers())));
        mMasterpassButton.setOnClickListener(v -> open(MasterpassController.newInstance()));
        // Both PayPal buttons send the basket's total as a string and differ only in the boolean:
        // false here, true for the credit button.
        mPaypalButton.setOnClickListener(v -> mActivity.payWithPayPal(String.valueOf(mValue.getSummary().getTotal()), false));
        mPaypalCreditButton.setOnClickListener(v -> mActivity.payWithPayPal(String.valueOf(mValue.getSummary().getTotal()), true));
        mOurpayHolder.setOnClickListener(v -> {
            // When the basket needs the phone verified, the SMS screen opens first; otherwise the
            // presenter selects Ourpay at once.
            if (mValue.getPhoneVerification().isRequired()) {
                open(OurpaySMSVerificationController.newInstance());
            } else {
                mPresenter.selectOurpay();
            }
        });
        mPayButton.setOnClickListener(v -> mPresenter.onPayClicked());
        // The delivery block exists only in some layouts. Where it is present, it opens the
        // options with this screen as their target, so the choice can come back here.
        if (mDeliveryOptionRootLayout != null) {
            mDeliveryOptionRootLayout.setOnClickListener(v -> {
                Controller deliveryOptions = DeliveryOptionsController.newInstance();
                deliveryOptions.setTargetController(this);
                open(deliveryOptions);
            });
        }
        // The checkout load and the Visa login start together, and their answers can come in
        // either order, so showValue and onCheckoutStep each set the amount when the other has
        // already arrived.
        mPresenter.loadCheckout();
        mVcoPresenter.onVisaLogin();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * Opens a screen over the basket's tab (this screen's host), or over this one when alone.
     */
    private void open(Controller controller) {
        // Pushing onto the parent's router puts the new screen on the tab's own stack, so going
        // back returns to the whole basket; without a parent, this controller's router is used.
        Router router = getParentController() != null ? getParentController().getRouter() : getRouter();
        router.pushController(RouterTransaction.with(controller));
    }

    /**
     * The empty basket's button, where a layout of this screen has it: back to the shop's tab.
     */
    void shopNow() {
        mActivity.selectTab(0);
    }

    @Override
    public void showItems(List<Item> items) {
        // Setting the items makes the checkout container visible again after an earlier showEmpty.
        updateItems(items);
        mCheckoutContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateItems(List<Item> items) {
        mAdapter.setItems(items);
    }

    @Override
    public void showAddress(DeliveryAddress address, List<DecorationInfoList> decorationInfoList) {
        // A null form keeps the one from an earlier call, so a refresh without it does not stop
        // new addresses from being added.
        if (decorationInfoList != null) {
            mAddressForm = decorationInfoList;
        }
        // The container is cleared first, so repeated calls replace the address instead of
        // stacking copies of it.
        mAddressContainerLayout.removeAllViews();
        if (address != null) {
            List<String> lines = new ArrayList<>();
            // Empty parts are skipped and the rest go one per line, e.g. name "Home", no address
            // lines, city "Perth" and postcode "6000" give three lines.
            for (String line : new String[] {address.getName(), address.getAddressLines(), address.getCity(), address.getPostcode()}) {
                if (!TextUtils.isEmpty(line)) {
                    lines.add(line);
                }
            }
            addText(mAddressContainerLayout, TextUtils.join("\n", lines));
        }
        // With an address, only the change link shows; without one, only the add-address entry
        // shows. The presenter's hasAddress, not this view, is what validateState checks.
        mAddressChangeView.setVisibility(address == null ? View.GONE : View.VISIBLE);
        mAddNewAddressLayout.setVisibility(address == null ? View.VISIBLE : View.GONE);
    }

    private static void addText(ViewGroup container, String text) {
        TextView textView = new TextView(container.getContext());
        textView.setText(text);
        container.addView(textView);
    }

    @Override
    public void showVouchers(List<Voucher> vouchers) {
        List<String> codes = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();
        // A null list counts as empty, which hides the voucher section.
        for (Voucher voucher : vouchers == null ? Collections.<Voucher>emptyList() : vouchers) {
            codes.add(voucher.getId());
            descriptions.add(voucher.getDescription());
        }
        if (mVoucherPromoCodeTextView != null) {
            // Codes go on one line separated by commas, while descriptions go one per line.
            mVoucherPromoCodeTextView.setText(TextUtils.join(", ", codes));
        }
        mVoucherValueTextView.setText(TextUtils.join("\n", descriptions));
        mVoucherContainerLayout.setVisibility(codes.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDeliveryOptions(List<DeliveryOption> deliveryOptions, DeliveryServicePackageDetail packageDetail) {
        if (mDeliveryOptionTypeText != null) {
            // Without a chosen package, the prompt to choose delivery shows and the price text is
            // cleared to null.
            mDeliveryOptionTypeText.setText(packageDetail == null ? getString(R.string.checkout_choose_delivery) : packageDetail.getName());
        }
        if (mDeliveryOptionPriceTextView != null) {
            mDeliveryOptionPriceTextView.setText(packageDetail == null ? null : CurrencyUtil.format(String.valueOf(packageDetail.getPrice())));
        }
    }

    @Override
    public void showSummary(Summary summary) {
        // Each amount goes through String.valueOf and then CurrencyUtil.format, e.g. a subtotal of
        // 19.95 is passed as "19.95".
        mSummarySubtotalTextView.setText(CurrencyUtil.format(String.valueOf(summary.getSubtotal())));
        mSummaryShippingFeeTextView.setText(CurrencyUtil.format(String.valueOf(summary.getDelivery())));
        // The discount gets a leading minus sign, and its row shows only for a positive discount,
        // as the tax row does for positive tax; the delivery fee's row is not toggled here.
        mSummaryVoucherTextView.setText("-" + CurrencyUtil.format(String.valueOf(summary.getDiscount())));
        mVoucherValueContainer.setVisibility(summary.getDiscount() > 0 ? View.VISIBLE : View.GONE);
        mSummaryTaxTextView.setText(CurrencyUtil.format(String.valueOf(summary.getTax())));
        mSummaryTaxContainer.setVisibility(summary.getTax() > 0 ? View.VISIBLE : View.GONE);
        mSummaryTotalTextView.setText(CurrencyUtil.format(String.valueOf(summary.getTotal())));
    }

    /**
     * Ourpay is offered, when the country has it, below the ways to pay: its message's and terms'
     * words, with the basket's instalments unless Ourpay refuses the basket. Chosen to pay, it has
     * its lines in the delivery option and the summary.
     */
    @Override
    public void showPayment(Value creditCard, Ourpay ourpay) {
        // DISABLED hides the whole panel, and any other state offers it.
        boolean offered = ourpay.getState() != OurpayState.DISABLED;
        mOurpayHolder.setVisibility(offered ? View.VISIBLE : View.GONE);
        // The first child is kept and everything after it is removed, so each call rebuilds the
        // message, graph and terms instead of appending more.
        while (mOurpayHolder.getChildCount() > 1) {
            mOurpayHolder.removeViewAt(1);
        }
        if (offered) {
            addText(mOurpayHolder, mActivity.getTemplateText(ourpay.getMessageKey()));
            // The state is tested as bit flags: the graph of planned instalments is left out when
            // the ERROR bit is set or when the basket carries no Ourpay data. When the graph is
            // added, it sits between the message and the terms.
            if ((ourpay.getState() & OurpayState.ERROR) == 0 && creditCard.getOurpay() != null) {
                mOurpayHolder.addView(new OurpayGraph().createPlannedTransactionsView(getActivity(),
                        creditCard.getOurpay().getPlannedTransactions(), false));
            }
            addText(mOurpayHolder, mActivity.getTemplateText(ourpay.getTerms()));
        }
        // The lines for a selected Ourpay follow the presenter's choice, separately from whether
        // Ourpay is offered at all.
        int selected = mPresenter.isOurpaySelected() ? View.VISIBLE : View.GONE;
        if (mDeliveryOptionTypeOurPay != null) {
            mDeliveryOptionTypeOurPay.setVisibility(selected);
            mDeliveryOptionOurpaySelectDescriptionTextView.setText(mActivity.getTemplateText(ourpay.getMessageKey()));
        }
        if (mSummaryOurpaySelectContainer != null) {
            mSummaryOurpaySelectContainer.setVisibility(selected);
            mSummaryOurpaySelectPriceTextView.setText(CurrencyUtil.format(String.valueOf(ourpay.getAmount())));
        }
    }

    /**
     * The method that pays: the customer's default saved one.
     */
    @Override
    public void showPaymentMethod(PaymentMethod paymentMethod) {
        // The container is cleared first. Without a saved method, the add-payment entry replaces
        // the change link, and validateState reads that link's visibility to decide whether a
        // payment exists.
        mPaymentContainerLayout.removeAllViews();
        if (paymentMethod != null) {
            addText(mPaymentContainerLayout, paymentMethod.getMaskedNumber());
        }
        mPaymentChangeView.setVisibility(paymentMethod == null ? View.GONE : View.VISIBLE);
        mAddNewPaymentLayout.setVisibility(paymentMethod == null ? View.VISIBLE : View.GONE);
        // Both this and showValue set the button from the presenter's current canPay, so whichever
        // answer comes last decides it.
        mPayButton.setEnabled(mPresenter.canPay());
    }

    /**
     * Left empty: only the default method from showPaymentMethod is displayed here.
     */
    @Override
    public void showPaymentMethods(List<PaymentMethod> paymentMethods) {
    }

    /**
     * The basket as a whole: what can pay it, and its amount for Visa Checkout.
     */
    @Override
    public void showValue(Value value) {
        // Each button follows the presenter's flags every time the basket arrives, so a later
        // basket can hide them again.
        mPayButton.setEnabled(mPresenter.canPay());
        mPaypalButton.setVisibility(mPresenter.isPaypalEnabled() ? View.VISIBLE : View.GONE);
        mPaypalCreditButton.setVisibility(mPresenter.isPaypalEnabled() ? View.VISIBLE : View.GONE);
        mMasterpassButton.setVisibility(mPresenter.isMasterpassEnabled() ? View.VISIBLE : View.GONE);
        // The voucher, PayPal, Ourpay, success and purchase-info paths read this later, so they
        // assume showValue has run at least once.
        mValue = value;
        // If Visa Checkout is not ready yet, onCheckoutStep sets the amount when its login step
        // arrives.
        if (mVcoPresenter.isVisaCheckoutReady()) {
            mVcoPresenter.setAmount(value.getSummary().getTotal());
        }
    }

    /**
     * The payment's outcome: a placed order opens its success screen over the basket's tab.
     */
    @Override
    public void showStatus(String status, boolean isValid) {
        if (isValid) {
            // The navigation is refreshed before the success screen opens, and Ourpay's details go
            // along only when Ourpay was the chosen way to pay.
            mActivity.refreshNavigation();
            open(PaymentSuccessController.newInstance(status, mPresenter.isOurpaySelected() ? mValue.getOurpay() : null));
        } else {
            showErrorMessage(status);
        }
    }

    /**
     * What is missing before the basket can be paid is said; true when nothing is.
     */
    @Override
    public boolean validateState(boolean isDelivery) {
        // Checked in order, and the first gap wins: address, then delivery, then payment. A
        // payment counts as present when the change link is visible or Ourpay is selected.
        // Example: with an address, a delivery and Ourpay selected but no card, missing stays 0
        // and true is returned.
        int missing = !mPresenter.hasAddress() ? R.string.checkout_choose_address
                : !isDelivery ? R.string.checkout_choose_delivery
                : mPaymentChangeView.getVisibility() != View.VISIBLE && !mPresenter.isOurpaySelected() ? R.string.checkout_add_payment : 0;
        // 0 stands for nothing missing, so no message is shown in that case.
        if (missing != 0) {
            showErrorMessage(getString(missing));
        }
        return missing == 0;
    }

    @Override
    public void refreshCart() {
        mActivity.refreshNavigation();
    }

    @Override
    public void showEmpty() {
        // Only the checkout container is hidden, and showItems makes it visible again.
        mCheckoutContainer.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        // A retry is offered through the base class's network error view.
        showNetworkError();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public boolean isCartEmpty() {
        // The count comes from the adapter's rows, so it reflects the items last passed to
        // setItems.
        return mAdapter.getItemCount() == 0;
    }

    @Override
    public CheckoutMvpPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Visa Checkout is set up for the country: its button shows, for the basket's amount.
     */
    @Override
    public void showProfile(Profile profile) {
        // 0 is the SDK's "success": its button shows once the merchant, version and device checks
        // pass (also when an earlier screen made them).
        VisaCheckoutSdk.init(getActivity(), profile, (errorCode, errorMsg) -> {
            // Any other code is reported through showVisaError, with the number as its code text
            // and the SDK's message as its description.
            if (errorCode == 0) {
                mVisaCheckoutButton.setVisibility(View.VISIBLE);
            } else {
                showVisaError(String.valueOf(errorCode), errorMsg);
            }
        });
    }

    @Override
    public void onCheckoutStep(int step) {
        // Only the login step is handled, and it sets the amount from the last basket if one has
        // arrived.
        if (step == VisaCheckoutMvpView.VISA_CHECKOUT_LOGIN) {
            if (mValue != null) {
                mVcoPresenter.setAmount(mValue.getSummary().getTotal());
            }
        }
    }

    @Override
    public void onPurchaseInfoBuilt(PurchaseInfo.PurchaseInfoBuilder purchaseInfoBuilder) {
        // mValue must already hold the basket from showValue, because every amount and the order
        // id come from it.
        Summary summary = mValue.getSummary();
        // The order's parts; the wallet's review screen continues back to this screen's payment,
        // and the merchant's settings say whether it asks for a shipping address.
        purchaseInfoBuilder.setOrderId(mValue.getId())
                .setSubtotal(BigDecimal.valueOf(summary.getSubtotal()))
                .setShippingHandling(BigDecimal.valueOf(summary.getDelivery()))
                .setDiscount(BigDecimal.valueOf(summary.getDiscount()))
                .setReviewAction("Continue")
                .setUsesMerchantConfig(true);
        // The button's checkout listener is attached only once the purchase info has its amounts,
        // so a tap continues through onVisaPay.
        mVisaCheckoutButton.setCheckoutListener(() -> mVcoPresenter.onVisaPay());
    }

    @Override
    public void showPurchaseInfo(PurchaseInfo purchaseInfo) {
        VisaCheckoutSdk.checkout(getActivity(), purchaseInfo, REQUEST_VISA_CHECKOUT);
    }

    @Override
    public void showVisaError(String code, String description) {
        // Only the description reaches the user, and the code is dropped.
        showErrorMessage(description);
    }

    /**
     * The order Visa Checkout paid.
     */
    @Override
    public void showMessage(String s) {
        // Treated as a valid status, so it opens the success screen like any other placed order.
        showStatus(s, true);
    }

    @Override
    public void showCardInfo(String lastFour, String cardBrand) {
        mPaymentContainerLayout.removeAllViews();
        // Replaces whatever payment is shown with the brand and the last four digits, joined by a
        // space, e.g. "Brand 1234".
        addText(mPaymentContainerLayout, cardBrand + " " + lastFour);
    }

    @Override
    public void showLoginSuccess(LoginVisa.RequestValue.Data data, boolean b, String password) {
    }
}
